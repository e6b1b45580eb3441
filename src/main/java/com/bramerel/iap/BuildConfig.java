package com.bramerel.iap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bramerel.iap";
  public static final String BUILD_TYPE = "release";
}
