/*
 * Turns one chat message into a conversation-list summary, so that the message becomes the
 * conversation's latest entry: its chat id, content, extra data, type, time and both user ids are
 * copied across.
 */
package com.dorlalio.im.conversation;

import android.text.TextUtils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;

public class IMConversationHelper {

    /**
     * A null message gives null, so callers must check the result before using it.
     */
    public static ChatConversationBean change(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return null;
        }
        ChatConversationBean chatConversationBean = new ChatConversationBean();
        chatConversationBean.chat_id = chatMessage.chat_id;
        chatConversationBean.last_content = chatMessage.content;
        chatConversationBean.extra = chatMessage.extra;
        // A null message id is skipped, which leaves last_msg_id as the new bean holds it.
        if (chatMessage.msg_id != null) {
            chatConversationBean.last_msg_id = chatMessage.msg_id;
        }
        chatConversationBean.last_msg_type = chatMessage.msg_type;
        chatConversationBean.last_content_type = chatMessage.content_type;
        chatConversationBean.last_time = chatMessage.create_time;
        // The sender's avatar goes into to_avatar only when it is non-empty.
        if (!TextUtils.isEmpty(chatMessage.from_avatar)) {
            chatConversationBean.to_avatar = chatMessage.from_avatar;
        }
        chatConversationBean.from_id = chatMessage.from_id;
        chatConversationBean.to_id = chatMessage.to_id;
        return chatConversationBean;
    }
}
