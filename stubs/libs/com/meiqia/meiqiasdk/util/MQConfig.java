/*
 * Stand-in for the Meiqia customer-service SDK's set-up (com.meiqia.meiqiasdk, not served by any
 * registry; the chat service is not rebuilt): keeps the app key it is given.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

public class MQConfig {

    static String appKey;

    public static void init(Context context, String appKey) {
        MQConfig.appKey = appKey;
    }
}
