package com.dorlalio.im.bean;

import java.util.List;

/**
 * The chat user ids given for the app's users, in the order asked.
 */
public class ChatUserListResult {
    public List<String> user_id_list;

    public String getFirstUserId() {
        return user_id_list == null || user_id_list.isEmpty() ? null : user_id_list.get(0);
    }

    public String formatUserInfoStr() {
        return "user_id_list = " + user_id_list;
    }
}
