/*
 * Builds a simple dialog entirely in code: a centered title, a message and a row of two buttons
 * that stay hidden until set. The setters return the dialog, so calls chain before show(), for
 * example new CallDialog(c).setTipTitle(t).setMessage(m).setRightButton(ok, l).show().
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with a title, a message and up to two buttons; a button runs its listener (if any) and
 * closes the dialog. A button without text stays hidden.
 */
public class CallDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btLeft;
    private final Button btRight;

    public CallDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are pixels, while the 17 passed to setTextSize is in scaled sp.
        root.setPadding(48, 48, 48, 24);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvMessage = new TextView(context);
        tvMessage.setPadding(0, 24, 0, 24);
        LinearLayout buttons = new LinearLayout(context);
        btLeft = new Button(context);
        btRight = new Button(context);
        btLeft.setVisibility(View.GONE);
        btRight.setVisibility(View.GONE);
        // Both buttons have width 0 and weight 1, so two shown buttons share the row equally and a
        // lone shown one fills it; GONE buttons take no space.
        buttons.addView(btLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tvTitle);
        root.addView(tvMessage);
        root.addView(buttons);
        setContentView(root);
    }

    public CallDialog setTipTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CallDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CallDialog setLeftButton(String text, View.OnClickListener listener) {
        return setButton(btLeft, text, listener);
    }

    public CallDialog setRightButton(String text, View.OnClickListener listener) {
        return setButton(btRight, text, listener);
    }

    /**
     * Makes the button visible even for empty text, and calling it again replaces the text and
     * listener. The listener runs first, then the dialog always closes, even with a null listener.
     */
    private CallDialog setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }
}
