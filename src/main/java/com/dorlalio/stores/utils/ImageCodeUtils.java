/*
 * Builds the picture-code popup in code on each call, with new views and a new PopupWindow every
 * time. The picture comes from the server's verify address via Glide, and tapping it loads a new
 * one. OK passes the trimmed text to the listener, which is expected to send the SMS request with
 * it.
 */
package com.dorlalio.stores.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.dorlalio.stores.net.Api;

/**
 * The picture-code popup shown before an SMS code is sent: the server's picture (a tap loads a new
 * one), a field for its code, and OK, which hands the code to the listener.
 */
public class ImageCodeUtils {
    public interface SandSmsCodeListener {
        /**
         * The listener receives the code typed by the user, already trimmed and never empty.
         */
        void SendSmsCode(String imgCode);
    }

    private final Activity activity;
    private final SandSmsCodeListener listener;

    public ImageCodeUtils(Activity activity, SandSmsCodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void loadImage(ImageView image) {
        // The millisecond timestamp makes every URL different, so Glide's cache keyed by URL
        // cannot return the old picture and each tap shows a fresh one.
        Glide.with(activity).load(Api.PREFIX + Api.BASE_URL_NOHTTP + "/magic/verify?t=" + System.currentTimeMillis()).into(image);
    }

    public void ShowImageCodePoouWindow(View anchor) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Padding and the 160 picture height below are raw pixels, not dp, so their size differs
        // by screen density.
        layout.setPadding(40, 40, 40, 40);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.LTGRAY);
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
        EditText code = new EditText(activity);
        layout.addView(code);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        layout.addView(ok);

        // Focusable, so the EditText can take the keyboard.
        PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background must be set for outside touches to close the popup; transparent leaves the
        // layout's white showing.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadImage(image);
        image.setOnClickListener(v -> loadImage(image));
        ok.setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            // Blank or empty input does nothing, and the popup stays open.
            if (!TextUtils.isEmpty(text)) {
                // The popup closes first, then the listener gets the code.
                window.dismiss();
                listener.SendSmsCode(text);
            }
        });
        // Centred on the screen; the anchor only lends its window for the popup to attach to.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
