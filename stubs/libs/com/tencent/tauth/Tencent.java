/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry; QQ sign-in and
 * sharing are a service that is not rebuilt): a share is handed to QQ's (or QZone's) package,
 * started for a result with request code 10103 (10104); the result QQ gives back is reported to the
 * listener: OK as done, cancelled as cancelled, anything else as an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -4;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "com.tencent.mobileqq", 10103);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "com.qzone", 10104);
    }

    private void share(Activity activity, Bundle params, IUiListener listener, String app, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage(app).putExtras(params), requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) return false;
        if (resultCode == Activity.RESULT_OK) listener.onComplete(data == null ? null : data.getExtras());
        else if (resultCode == Activity.RESULT_CANCELED) listener.onCancel();
        else listener.onError(new UiError(resultCode, "QQ answered " + resultCode, null));
        return true;
    }
}
