/*
 * Stand-in for DialogUI's built dialog (com.dou361.dialogui, not served by any registry): a dialog
 * made ready by DialogUIUtils and shown when show() is called.
 */
package com.dou361.dialogui.bean;

import android.app.Dialog;

public class BuildBean {

    public final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
