package com.bramerel.handler;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bramerel.handler";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gp";
    public static final String EDITOR_PACKAGE_NAME = "com.bramerel.sitcker.editor";
}
