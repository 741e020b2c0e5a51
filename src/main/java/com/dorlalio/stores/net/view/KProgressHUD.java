/*
 * Wraps a plain Dialog holding a ProgressBar behind a small chained API: create, then show, later
 * dismiss. Only dismiss closes it, since it cannot be cancelled.
 */
package com.dorlalio.stores.net.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A small modal loading spinner shown over the screen while an old request runs.
 */
public class KProgressHUD {
    /**
     * The only style, and setStyle ignores its argument, so the spinner always looks the same.
     */
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back and outside taps do not close it, so callers must call dismiss.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves just the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Guarded, so dismissing twice or before show does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
