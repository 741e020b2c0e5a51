/*
 * Shows an AlertDialog with a check box for each menu's titleValue and writes the ticks straight
 * into each menu's check field. show() clears every check first, so no tick survives from an
 * earlier showing. On OK, the ticked menus and their obj values go to the callback in list order.
 * Nothing is sent when no menu is ticked or no callback was set, and cancel just closes the
 * dialog.
 */
package com.dorlalio.im.chat.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.interfaces.IIMMenuListOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who to invite into the chat: one row per menu; confirming hands the checked menus and
 * their users (menu.obj) to the callback.
 */
public class IMJoinChatDialog {

    private final Context mContext;
    private final List<IMChatMenu> mMenuList;
    private IIMMenuListOnClickCallBack mCallBack;
    private AlertDialog mDialog;

    private IMJoinChatDialog(Context context, List<IMChatMenu> list) {
        mContext = context;
        // A null list becomes an empty one, so show() then opens a dialog with no rows.
        mMenuList = list == null ? new ArrayList<>() : list;
    }

    public static IMJoinChatDialog build(Context context, List<IMChatMenu> list) {
        return new IMJoinChatDialog(context, list);
    }

    public void setIIMMenuOnClickCallBack(IIMMenuListOnClickCallBack callBack) {
        mCallBack = callBack;
    }

    public void show() {
        String[] titles = new String[mMenuList.size()];
        // All false, matching the checks reset below.
        boolean[] checked = new boolean[mMenuList.size()];
        for (int i = 0; i < mMenuList.size(); i++) {
            titles[i] = mMenuList.get(i).titleValue;
            mMenuList.get(i).check = false;
        }
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.im_join_chat_title)
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> mMenuList.get(which).check = isChecked)
                .setNegativeButton(R.string.im_cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<IMChatMenu> menus = new ArrayList<>();
                    List<Object> users = new ArrayList<>();
                    for (IMChatMenu menu : mMenuList) {
                        if (menu.check) {
                            menus.add(menu);
                            // users lines up with menus by index; obj is added even when null.
                            users.add(menu.obj);
                        }
                    }
                    if (!menus.isEmpty() && mCallBack != null) {
                        mCallBack.onClick(menus, users);
                    }
                })
                .show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes a second dismiss do nothing.
            mDialog = null;
        }
    }
}
