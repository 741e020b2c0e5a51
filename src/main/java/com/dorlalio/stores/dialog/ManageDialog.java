/*
 * Builds in code a dialog with an optional parent label, a text field and a number-only field
 * above a cancel/ok row, and exposes setters for their text and hint plus listener hooks. The
 * caller fills the fields, wires both buttons and reads the fields back through the getters.
 * Neither button closes the dialog on its own, so the listeners must dismiss it.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Adds or edits a sub category: its parent's name, the name and the sort number.
 */
public class ManageDialog extends Dialog {
    /**
     * Stays GONE, taking no space, until showTitle makes it visible; nothing in the dialog hides
     * it again.
     */
    private final TextView tvFather;
    private final EditText editText1;
    private final EditText editText2;
    private final Button btNo;
    private final Button btOk;

    public ManageDialog(Context context, String title) {
        super(context);
        setTitle(title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 24, 48, 24);
        tvFather = new TextView(context);
        tvFather.setVisibility(View.GONE);
        editText1 = new EditText(context);
        editText2 = new EditText(context);
        // Digits only, since this field holds the sort number.
        editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout buttons = new LinearLayout(context);
        btNo = new Button(context);
        btNo.setText(android.R.string.cancel);
        btOk = new Button(context);
        btOk.setText(android.R.string.ok);
        // Width 0 with weight 1 on both buttons splits the row into two equal halves whatever the
        // label lengths.
        buttons.addView(btNo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tvFather);
        root.addView(editText1);
        root.addView(editText2);
        root.addView(buttons);
        setContentView(root);
    }

    /** Shows the parent category's name above the fields. */
    public void showTitle(String father) {
        tvFather.setText(father);
        tvFather.setVisibility(View.VISIBLE);
    }

    public void setHintContent(String hint) {
        editText1.setHint(hint);
    }

    public void setTextContent(String text1, String text2) {
        editText1.setText(text1);
        editText2.setText(text2);
    }

    /**
     * Typed as View, so callers cast to EditText to read or change the text.
     */
    public View getEditText1() {
        return editText1;
    }

    public View getEditText2() {
        return editText2;
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btOk.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btNo.setOnClickListener(listener);
    }
}
