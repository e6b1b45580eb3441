/*
 * Holds compile-time build constants: version name 1.0 and code 1, release type, debug off, and
 * two configuration strings.
 */
package galvovia;

public final class BuildInfo {
    public static final String VERSION_NAME = "1.0";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final boolean DEBUG = false;

    public static final String ENCRYPTOR_PACKAGE = "com.bytedance.frameworks.encryptor";

    public static final String SANITIZER_MODE = "noasan";
}
