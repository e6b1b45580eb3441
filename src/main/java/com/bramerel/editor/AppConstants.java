/*
 * Fixed values for this variant: main and secondary package names, distribution channel, debug
 * flag and build type.
 */
package com.bramerel.editor;

/**
 * Constants of the build variant.
 */
public final class AppConstants {

    public static final String PACKAGE_NAME = "com.bramerel.editor";
    public static final String SECONDARY_PACKAGE_NAME = "com.bramerel.sitcker.editor";
    public static final String CHANNEL = "gp";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
