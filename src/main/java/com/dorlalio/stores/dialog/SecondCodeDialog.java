/*
 * Lays out a numeric code field with a camera button beside it and a cancel/ok row below. All
 * three buttons only run listeners set by the caller. The dialog neither dismisses itself nor
 * fills the field from a scan, so the scan listener decides what happens with a scanned result,
 * and getcode reads the field back.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Asks for an order's verification code, typed or (through the scan button) scanned.
 */
public class SecondCodeDialog extends Dialog {
    private final EditText etCode;
    private final ImageButton btScan;
    private final Button btNo;
    private final Button btOk;

    public SecondCodeDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        LinearLayout input = new LinearLayout(context);
        etCode = new EditText(context);
        // Number keyboard, so only digits can be typed.
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        btScan = new ImageButton(context);
        btScan.setImageResource(android.R.drawable.ic_menu_camera);
        // Weight 1 lets the field take all the width the camera button leaves.
        input.addView(etCode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        input.addView(btScan);
        LinearLayout buttons = new LinearLayout(context);
        btNo = new Button(context);
        btNo.setText(android.R.string.cancel);
        btOk = new Button(context);
        btOk.setText(android.R.string.ok);
        buttons.addView(btNo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(input);
        root.addView(buttons);
        setContentView(root);
    }

    public String getcode() {
        // Trimmed, so surrounding spaces are dropped; an empty field gives an empty string.
        return etCode.getText().toString().trim();
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btOk.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btNo.setOnClickListener(listener);
    }

    public void setScanListener(View.OnClickListener listener) {
        btScan.setOnClickListener(listener);
    }
}
