package com.draronix.mobile.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draronix.mobile.ui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 214;
  public static final String VERSION_NAME = "8.42";
  public static final String IS_PRODUCTION = "1";
  public static final String STORE_MODE_ON = "0";
  public static final String ENV = "";
  public static final String CM_APP_CATEGORY_ANDROID = "ANDROID_APP";
  public static final String CM_APP_CATEGORY_APPLE = "APPLE_APP";
  public static final String APP_ID = "ExampleShop";
  public static final String APPID_IOS = "";
  public static final String APPID_ANDROID = "";
  public static final String CODEPUSH_KEY = "";
}
