/*
 * Describes one entry of a chat menu by id, icon resource, title resource or text, a check flag
 * and an attached object. buildMenuList supplies the default entries, and isTranslate and
 * isWithdraw test an entry's id against the matching constants.
 */
package com.dorlalio.im.bean;

import com.dorlalio.im.chat.R;

import java.util.ArrayList;
import java.util.List;

public class IMChatMenu {
    /**
     * Ids name the action an entry stands for; buildMenuList uses only the album, camera and
     * position ids, and isTranslate and isWithdraw read the translate and withdraw ids.
     */
    public static final int MENU_ID_ALBUM = 1;
    public static final int MENU_ID_CAMERA = 2;
    public static final int MENU_ID_SEND = 0;
    public static final int MENU_ID_CONFIRM = 3;
    public static final int MENU_ID_TRANSLATE = 4;
    public static final int MENU_ID_WITHDRAW = 5;
    public static final int MENU_ID_CONTRACT_CUSTOMER = 6;
    public static final int MENU_ID_POSITION = 7;

    public int id;
    public int imageRes;
    public int titleRes;
    public String titleValue;
    public boolean check = false;
    public Object obj;

    /**
     * Builds the album, camera and position entries, in that order, with titleRes left 0.
     */
    public static List<IMChatMenu> buildMenuList() {
        List<IMChatMenu> list = new ArrayList<>();
        IMChatMenu item = new IMChatMenu();
        item.id = MENU_ID_ALBUM;
        item.imageRes = R.mipmap.im_chat_menu_album;
        item.titleRes = 0;
        list.add(item);
        item = new IMChatMenu();
        item.id = MENU_ID_CAMERA;
        item.imageRes = R.mipmap.im_chat_menu_take_photo;
        item.titleRes = 0;
        list.add(item);
        item = new IMChatMenu();
        item.id = MENU_ID_POSITION;
        item.imageRes = R.mipmap.im_chat_menu_position;
        list.add(item);
        return list;
    }

    public boolean isTranslate() {
        return id == MENU_ID_TRANSLATE;
    }

    public boolean isWithdraw() {
        return id == MENU_ID_WITHDRAW;
    }
}
