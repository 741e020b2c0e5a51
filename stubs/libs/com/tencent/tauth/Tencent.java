/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry; QQ sign-in and
 * sharing are a service that is not rebuilt): QQ is not installed here, so every QQ result the app
 * hands on is reported to its listener as an error saying so.
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -4;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        return true;
    }
}
