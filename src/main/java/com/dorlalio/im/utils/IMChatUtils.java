/*
 * Small helpers for the chat screens: finding the Activity behind a Context, toasts, dialing,
 * pixel sizes and avatar loading, with toasts and avatars going through configuration held in
 * IMManager and IMChatHelper. Toasts and dialing do nothing for a null context or empty text.
 */
package com.dorlalio.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.helper.IMChatHelper;

public class IMChatUtils {

    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; an application or service
        // context ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean activityIsDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Through the app's toast when it has handed one in, else a plain Toast.
     */
    public static void showMessageToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (IMManager.sAdapterImpl != null) {
            IMManager.sAdapterImpl.showMessageToast(context, msg);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessageToast(Context context, int msgRes) {
        if (context != null) {
            showMessageToast(context, context.getString(msgRes));
        }
    }

    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5 gives
        // 26.75, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void displayHead(ImageView imageView, String url) {
        displayHead(imageView, url, 0);
    }

    public static void displayHead(ImageView imageView, String url, int defaultRes) {
        // Without a configured image module nothing is loaded, and the view keeps whatever
        // drawable it already had.
        if (IMChatHelper.sIMDefaultConfig == null || IMChatHelper.sIMDefaultConfig.mIMImageDisplayModule == null) {
            return;
        }
        // A defaultRes of 0 means the configured default head image is used.
        int res = defaultRes != 0 ? defaultRes : IMChatHelper.sIMDefaultConfig.mDefaultHeadRes;
        IMChatHelper.sIMDefaultConfig.mIMImageDisplayModule.displayImage(imageView, url, res, null);
    }

    public static int stringToInt(String value) {
        try {
            // Null, blank or non-numeric text, or a number outside int range, gives 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
