package com.telmeno.pspsyhelper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telmeno.pspsyhelper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "master";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "2.1.4";
}
