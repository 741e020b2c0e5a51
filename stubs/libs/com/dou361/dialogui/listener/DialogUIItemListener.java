/*
 * Stand-in for DialogUI's item listener (com.dou361.dialogui, not served by any registry): told
 * which row of a sheet was tapped, or that its bottom button was.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
