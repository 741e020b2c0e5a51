/*
 * Stand-in for JPush's vendor-channel registration (cn.jpush.android, not served by any registry):
 * there is no vendor channel on this machine, so it registers through JPushInterface.init.
 */
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {

    public static void registerToken(Context context, String appId, String appKey, String appSecret,
                                     UPSRegisterCallBack callBack) {
        JPushInterface.init(context);
    }
}
