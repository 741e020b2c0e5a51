package com.dorlalio.stores.net;

import com.dorlalio.stores.BuildConfig;

/**
 * Addresses and operation names of the old single RPC endpoint (see HttpRequestUtil), plus the
 * session values the old screens share. Host names come from BuildConfig.
 */
public class Api {
    public static final String PREFIX = "https://";
    /** Host of the store backend without its scheme. */
    public static final String BASE_URL_NOHTTP = BuildConfig.API.replaceFirst("^https?://", "");
    /** The one URL every old request is posted to; the operation travels in the "API" form part. */
    public static final String BASE_URL = PREFIX + BASE_URL_NOHTTP + "/api.php";
    public static final String UPLOAD_TOKEN = "";
    public static final String E_GETS_DOWNLOAD_URL = BuildConfig.PROTOCOL_BASE_URL + "/download";
    public static final String Agreement = BuildConfig.PROTOCOL_BASE_URL + "/page/protocolbiz.html";
    public static final String IDENTIFY = PREFIX + BASE_URL_NOHTTP + "/page/identify";
    public static final String MORE_HELP = PREFIX + BASE_URL_NOHTTP + "/page/help";
    /** Map kind of MyApplication.MAP. */
    public static final String GOOGLE = "google";
    /** H5 page where the shop marks its position. */
    public static String MAP = PREFIX + BASE_URL_NOHTTP + "/page/map";

    public static String TOKEN = "";
    public static String LANGUAGE = "cn";
    public static String apiType = "";
    public static double LAT;
    public static double LNG;
    public static double USER_LAT;
    public static double USER_LNG;

    /** H5 business pages, filled by appInfo from the server's site addresses. */
    public static String ACTIVITYCENTER;
    public static String DISTRIBUTIONCOOPERATION;
    public static String RECONCILIATION;
    public static String SUPPLYCHAIN;

    public static final String APP_INFO = "magic/appinfo";
    public static final String API_INTERFACE_TYPE = "magic/apitype";
    public static final String GOOGLE_GEOCODE = "magic/google/geocode";
    public static final String GOOGLE_PLACE_AUTOCOMPLETE = "magic/google/autocomplete";
    public static final String GOOGLE_PLACE_DETAIL = "magic/google/detail";
    public static final String PRINTER_ITEMS = "biz/printer/items";
    public static final String PRINTER_CREATE = "biz/printer/create";
    public static final String PRINTER_EDIT = "biz/printer/edit";
    public static final String PRINTER_DELETE = "biz/printer/delete";
    public static final String PRINTER_SET_STATUS = "biz/printer/set_status";
    public static final String PRINTER_SET_TYPE = "biz/printer/set_type";
    public static final String PRINTER_CLOSE_ALL = "biz/printer/close_all";
    public static final String PRINTER_CLEAR = "biz/printer/clear";

    public static void appInfo(String siteurl, String wmbizurl, String attachurl, String supplierUrl) {
        ACTIVITYCENTER = wmbizurl + "/activity";
        DISTRIBUTIONCOOPERATION = wmbizurl + "/distribution";
        RECONCILIATION = wmbizurl + "/reconciliation";
        SUPPLYCHAIN = supplierUrl;
    }
}
