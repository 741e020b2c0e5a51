/*
 * Holds SDK-wide static state: the selected environment, the init params, and values kept through
 * IMSPUtils under fixed string keys. Save methods write tokens, the app id and HTTP and log
 * settings, get methods read them back with defaults, and endChat removes the session tokens.
 */
package com.dorlalio.im.common;

import android.text.TextUtils;

import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.bean.IMTokenInfo;
import com.dorlalio.im.config.IMEnvironment;
import com.dorlalio.im.sp.IMSPUtils;

public class IMDataManager {

    /**
     * This field is public and mutable; getBaseUrl and isRelease read it on each call, so a change
     * takes effect on their next call.
     */
    public static IMEnvironment sIMEnvironment = IMEnvironment.HK;

    private final static String IM_APP_ID = "IM_APP_ID";
    private final static String IM_HTTPS_TOKEN = "IM_HTTPS_TOKEN";
    private final static String IM_HTTPS_REFRESH_TOKEN = "IM_HTTPS_REFRESH_TOKEN";
    private final static String IM_SOCKET_TOKEN = "IM_SOCKET_TOKEN";
    /**
     * Stays null until assigned elsewhere; getClientType then falls back to "CLIENT".
     */
    public static IMInitParams imInitParams;
    private final static String IM_HTTP_CONNECTION_TIME = "IM_HTTP_CONNECTION_TIME";
    private final static String IM_HTTP_WRITE_TIME = "IM_HTTP_WRITE_TIME";
    private final static String IM_PRINT_LOG = "IM_PRINT_LOG";


    /**
     * Drops the init params and removes the HTTP and socket tokens; the refresh token, app id and
     * saved settings stay stored.
     */
    public static void endChat() {
        imInitParams = null;
        IMDataManager.clear();
    }

    /**
     * RELEASE and DEV each get their own host; every other value, HK and null included, gets the
     * last host.
     */
    public static String getBaseUrl() {
        if (sIMEnvironment == IMEnvironment.RELEASE) {
            return "https://api.example";
        } else if (sIMEnvironment == IMEnvironment.DEV) {
            return "https://dev-api.example";
        } else {
            return "https://test-api.example";
        }
    }

    public static boolean isRelease() {
        // A null environment counts as release here, while getBaseUrl sends null to its last
        // branch.
        if (sIMEnvironment == null) {
            return true;
        } else {
            return sIMEnvironment == IMEnvironment.RELEASE;
        }
    }

    public static void clear() {
        IMSPUtils.getInstance().remove(IM_HTTPS_TOKEN);
        IMSPUtils.getInstance().remove(IM_SOCKET_TOKEN);
    }

    public static void saveTokenInfo(IMTokenInfo imTokenInfo) {
        // A null info leaves the stored tokens as they were; otherwise both the access token and
        // the refresh token are written.
        if (imTokenInfo == null) {
            return;
        }
        saveHttpToken(imTokenInfo.token);
        saveHttpRefreshToken(imTokenInfo.refresh_token);
    }

    public static void saveHttpToken(String httpToken) {
        IMSPUtils.getInstance().put(IMDataManager.IM_HTTPS_TOKEN, httpToken);
    }

    public static String getHttpToken() {
        return IMSPUtils.getInstance().getString(IM_HTTPS_TOKEN, null);
    }

    public static void saveHttpRefreshToken(String httpToken) {
        IMSPUtils.getInstance().put(IMDataManager.IM_HTTPS_REFRESH_TOKEN, httpToken);
    }

    public static String getHttpRefreshToken() {
        return IMSPUtils.getInstance().getString(IM_HTTPS_REFRESH_TOKEN);
    }


    public static String getSocketToken() {
        return IMSPUtils.getInstance().getString(IM_SOCKET_TOKEN, null);
    }

    public static void saveSocketToken(String socketToken) {
        IMSPUtils.getInstance().put(IM_SOCKET_TOKEN, socketToken);
    }

    public static void saveAppId(String appId) {
        IMSPUtils.getInstance().put(IM_APP_ID, appId);
    }

    public static String getAppId() {
        return IMSPUtils.getInstance().getString(IM_APP_ID, "");
    }


    /**
     * The getters below fall back to false and 30000 for any key this method has not written.
     */
    public static void saveConfig(boolean isPrintLog, long connectTime, long writeTime) {
        IMSPUtils.getInstance().put(IM_PRINT_LOG, isPrintLog);
        IMSPUtils.getInstance().put(IM_HTTP_CONNECTION_TIME, connectTime);
        IMSPUtils.getInstance().put(IM_HTTP_WRITE_TIME, writeTime);
    }

    public static boolean isPrintLog() {
        return IMSPUtils.getInstance().getBoolean(IM_PRINT_LOG, false);
    }

    public static long getConnectTimeout() {
        return IMSPUtils.getInstance().getLong(IM_HTTP_CONNECTION_TIME, 30000L);
    }

    public static long getWriteTimeout() {
        return IMSPUtils.getInstance().getLong(IM_HTTP_WRITE_TIME, 30000L);
    }

    public static String getClientType() {
        if (imInitParams != null) {
            return imInitParams.getClientType();
        } else {
            return "CLIENT";
        }
    }

    /**
     * This is an exact, case-sensitive match on "STORE"; with no init params the type is "CLIENT",
     * so the result is false.
     */
    public static boolean isStoreClient() {
        return TextUtils.equals("STORE", IMDataManager.getClientType());
    }
}
