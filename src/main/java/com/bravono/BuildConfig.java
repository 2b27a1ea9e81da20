package com.bravono;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravono";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mi_local";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BUILD_NUMBER = "1802261602";
  public static final String API_BASE_URL = "https://api.mall.example";
  public static final String PASSPORT_BASE_URL = "https://passport.mall.example";
  public static final boolean IS_PREVIEW = false;
  public static final String API_BASE_URL_BACKUP = "https://api2.mall.example";
  public static final String PASSPORT_BASE_URL_BACKUP = "https://passport2.mall.example";
}
