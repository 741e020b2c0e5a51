/*
 * A row of the conversation list built on ChatMessage, with the server's fields as public members.
 * Its content-type and withdraw checks read last_content_type and last_msg_type, so a row reports
 * the kind of its latest message rather than its own. The group members and the peer user can be
 * turned into JSON text and back with the shared Gson, so each can be kept as a single string.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.gson.IMGsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A conversation of the list: the chat's fields (as a ChatMessage) plus its last message, unread
 * and offline counts, and the peer user or group members. Its type checks read the last message.
 */
public class ChatConversationBean extends ChatMessage {
    public Long modified_time;
    public String last_content;
    public Integer last_content_type;
    public Long last_msg_id;
    public Integer last_msg_type;
    public Long last_time;
    public String last_user_name;
    public Integer unread_count;
    public Integer offline_count;
    public Long offline_last_msg_id;
    public String load_share;
    public String to_avatar;
    public List<IMUser> group_user;
    public IMUser to_user_info;

    /**
     * A null last_content_type means the last message's type is unknown, so this check and the
     * ones below answer false.
     */
    public boolean isImageContentType() {
        return last_content_type != null && last_content_type == IMConstant.MSG_CONTENT_TYPE_IMAGE;
    }

    @Override
    public boolean isOrderContentType() {
        return last_content_type != null && last_content_type == IMConstant.MSG_CONTENT_TYPE_ORDER;
    }

    @Override
    public boolean isVoiceContentType() {
        return last_content_type != null && last_content_type == IMConstant.MSG_CONTENT_TYPE_VOICE;
    }

    @Override
    public boolean isVideoContentType() {
        return last_content_type != null && last_content_type == IMConstant.MSG_CONTENT_TYPE_VIDEO;
    }

    @Override
    public boolean isWithdrawMessage() {
        return last_msg_type != null && last_msg_type == IMConstant.MSG_TYPE_MESSAGE_WITHDRAW;
    }

    /**
     * Reads the chat_type inherited from ChatMessage, not anything of the last message.
     */
    public boolean isGroupChat() {
        return chat_type != null && chat_type == IMConstant.CHAT_TYPE_GROUP;
    }

    /**
     * "1" once the records shared with an invited user have been loaded.
     */
    public boolean loadShareChatMessage() {
        return TextUtils.equals("1", load_share);
    }

    public String formatGroupUser() {
        return group_user == null ? null : IMGsonHelper.getGson().toJson(group_user);
    }

    public String formatToUser() {
        return to_user_info == null ? null : IMGsonHelper.getGson().toJson(to_user_info);
    }

    /**
     * Null or empty text leaves group_user as it was; otherwise the TypeToken keeps the element
     * type, so Gson builds IMUser objects rather than maps.
     */
    public void buildGroupUser(String json) {
        if (!TextUtils.isEmpty(json)) {
            group_user = IMGsonHelper.getGson().fromJson(json, new TypeToken<List<IMUser>>() {
            }.getType());
        }
    }

    public void buildToUser(String json) {
        if (!TextUtils.isEmpty(json)) {
            to_user_info = IMGsonHelper.getGson().fromJson(json, IMUser.class);
        }
    }
}
