/*
 * Collects a free-text reason in a multi-line field above cancel and ok buttons. The caller wires
 * both buttons, reads the text with getContent when ok is pressed, and must dismiss the dialog
 * itself.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks why a refund is refused; getContent gives the reason typed.
 */
public class RefuseDialog extends Dialog {
    private final EditText etContent;
    private final Button btNo;
    private final Button btOk;

    public RefuseDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        etContent = new EditText(context);
        // Makes the box at least three lines tall even while empty.
        etContent.setMinLines(3);
        LinearLayout buttons = new LinearLayout(context);
        btNo = new Button(context);
        btNo.setText(android.R.string.cancel);
        btOk = new Button(context);
        btOk.setText(android.R.string.ok);
        buttons.addView(btNo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(etContent);
        root.addView(buttons);
        setContentView(root);
    }

    public String getContent() {
        // Returned as typed and not trimmed, so empty or whitespace-only input comes back
        // unchanged and the caller has to check it.
        return etContent.getText().toString();
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btOk.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btNo.setOnClickListener(listener);
    }
}
