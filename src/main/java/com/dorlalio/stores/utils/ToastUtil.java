package com.dorlalio.stores.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts of the old screens. One toast is shown at a time: a new one replaces the last.
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(Context context, CharSequence text) {
        reset();
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(CharSequence text) {
        show(Utils.getApp(), text);
    }

    public static void show(int resId) {
        show(Utils.getApp(), Utils.getApp().getString(resId));
    }

    public static void showCenter(Context context, CharSequence text) {
        reset();
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** A centred toast with an icon above the text; returned so the caller may change it. */
    public static Toast showToastWithImg(CharSequence text, int imgRes) {
        reset();
        Context context = Utils.getApp();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(imgRes);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(image);
        layout.addView(textView);
        toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /** Cancels the toast on screen, if any. */
    public static void reset() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
