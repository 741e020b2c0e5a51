package com.dorlalio.stores;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorlalio.stores";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DorlaLio";
  public static final int VERSION_CODE = 23042715;
  public static final String VERSION_NAME = "3.2.5.20230427.1";
  public static final String API = "https://biz.shop.example";
  public static final String API_DEV = "";
  public static final String API_PROMO = "https://promo.shop.example";
  public static final String CLIENT_API = "https://api.shop.example";
  public static final String CLIENT_API_DEV = "";
  public static final String DATA_BOARD_API = "https://databoard.shop.example";
  public static final String DATA_BOARD_API_DEV = "";
  public static final String DISPLAY_VERSION_NAME = "3.2.5";
  public static final String PROTOCOL_BASE_URL = "https://takeaway.shop.example";
  public static final String UPLOAD_FILE_API = "https://img.shop.example";
  public static final String USER_CENTER_API = "https://my.shop.example";
  public static final String USER_CENTER_API_DEV = "";
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String QQ_APPID = "YOUR_QQ_APP_ID";
}
