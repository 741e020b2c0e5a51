/*
 * Serializable, so a seat can be put into a Bundle or an Intent extra.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A customer-service seat: the agent's user and the chat it serves; line_up_num above 0 while
 * queueing.
 */
public class CustomerServiceBean implements Serializable {
    public String user_id;
    public String user_name;
    public String avatar;
    public String chat_id;
    public String cs_type;
    public String group_id;
    public String group_name;
    public String hotline;
    public Integer line_up;
    public Integer line_up_num;

    public boolean isLineUp() {
        return line_up_num != null && line_up_num > 0;
    }

    /**
     * A seat with no user id counts as empty, whatever its other fields hold.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(user_id);
    }

    @Override
    public String toString() {
        // Shows only user_id, user_name, chat_id and line_up_num.
        return "CustomerServiceBean{user_id=" + user_id + ", user_name=" + user_name + ", chat_id=" + chat_id
                + ", line_up_num=" + line_up_num + "}";
    }
}
