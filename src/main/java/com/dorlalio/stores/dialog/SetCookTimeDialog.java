/*
 * Edits two cooking times in minutes, each checked against a maximum passed in as text. Pressing
 * ok validates both fields. Only when both pass does the dialog dismiss and hand the two raw
 * strings to the listener; otherwise each failing field shows an error and the dialog stays open.
 * setUrl makes the "?" label open the given page through an ACTION_VIEW intent.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sets the cooking time of normal and of big orders, each at most its maximum (minutes). The "?"
 * opens the help page.
 */
public class SetCookTimeDialog extends Dialog {
    public interface OnClickListener {
        void click(String time, String bigTime);
    }

    private final EditText etTime;
    private final EditText etBigTime;
    private final TextView tvHelp;
    private final Button btOk;
    private final String maxTime;
    private final String maxBigTime;
    private OnClickListener listener;

    public SetCookTimeDialog(Context context, String maxTime, String maxBigTime) {
        super(context);
        this.maxTime = maxTime;
        this.maxBigTime = maxBigTime;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        tvHelp = new TextView(context);
        tvHelp.setText("?");
        etTime = new EditText(context);
        etTime.setInputType(InputType.TYPE_CLASS_NUMBER);
        etTime.setHint("≤ " + maxTime);
        etBigTime = new EditText(context);
        etBigTime.setInputType(InputType.TYPE_CLASS_NUMBER);
        etBigTime.setHint("≤ " + maxBigTime);
        btOk = new Button(context);
        btOk.setText(android.R.string.ok);
        btOk.setOnClickListener(v -> confirm());
        root.addView(tvHelp);
        root.addView(etTime);
        root.addView(etBigTime);
        root.addView(btOk);
        setContentView(root);
    }

    /**
     * Accepts 1 to max inclusive. Example with max "60": "45" passes, while "0" and "75" fail.
     * Empty text or a non-numeric max throws NumberFormatException and fails too. A failing field
     * gets the error "≤ 60".
     */
    private static boolean fits(EditText field, String max) {
        try {
            int value = Integer.parseInt(field.getText().toString());
            if (value > 0 && value <= Integer.parseInt(max)) {
                return true;
            }
        } catch (NumberFormatException e) {
            // not a number: shown as out of range below
        }
        field.setError("≤ " + max);
        return false;
    }

    private void confirm() {
        // The single & evaluates both checks, so both fields get their error marks in one press
        // instead of stopping at the first failure.
        if (fits(etTime, maxTime) & fits(etBigTime, maxBigTime)) {
            // Dismisses before calling back, so the listener runs with the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.click(etTime.getText().toString(), etBigTime.getText().toString());
            }
        }
    }

    public void setUrl(String url) {
        tvHelp.setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    public void setOldTime(String time, String bigTime) {
        etTime.setText(time);
        etBigTime.setText(bigTime);
    }

    public SetCookTimeDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
