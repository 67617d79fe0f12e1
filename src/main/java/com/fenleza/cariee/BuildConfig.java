package com.fenleza.cariee;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenleza.teleHealth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "teleHealth";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "0.5";
}
