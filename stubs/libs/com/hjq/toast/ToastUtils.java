/*
 * Stand-in for Toaster's ToastUtils (com.hjq.toast, not served by any registry): shows a message
 * in an android.widget.Toast whose text view is drawn with the style set here.
 */
package com.hjq.toast;

import android.app.Application;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.WhiteToastStyle;

@SuppressWarnings("deprecation")
public final class ToastUtils {

    private static Application application;
    private static WhiteToastStyle style = new WhiteToastStyle();

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(WhiteToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) return;
        TextView view = new TextView(application);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                application.getResources().getDisplayMetrics());
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize(application));
        view.setTextColor(style.getTextColor(application));
        view.setBackground(style.getBackgroundDrawable(application));
        view.setText(text);
        // The toast is built and shown on the calling thread, whereas Toaster hands the toast to
        // the main thread so that show can be called from any thread.
        Toast toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
