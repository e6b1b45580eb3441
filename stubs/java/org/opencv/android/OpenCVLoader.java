// Stand-in for OpenCV's Android loader org.opencv.android.OpenCVLoader: on this JVM build the
// natives come from org.openpnp:opencv, whose jar carries them for Linux x86_64 and ARMv8 (and
// other systems); nu.pattern.OpenCV.loadLocally() unpacks and loads the one for this machine.
package org.opencv.android;

public class OpenCVLoader {

    private static Boolean loaded;

    /** Loads the OpenCV natives once; true when they are loaded. */
    public static synchronized boolean initDebug() {
        if (loaded == null) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                loaded = false;
            }
        }
        return loaded;
    }
}
