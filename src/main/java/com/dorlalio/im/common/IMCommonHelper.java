/*
 * Merges a received ChatMessage into two local tables through IMDatabaseHelper: the per-user
 * conversation list and the per-message conversation record. The entry method runs the list update
 * and then the record update. Each one checks its own flag on the message and reads the existing
 * row for the current user from IMUserManager. It then copies over only the incoming fields that
 * are set and writes the row back with an insert-or-update call. Withdraw messages take a shorter
 * path that changes only the type and extra of a stored row, and each method catches its own
 * exceptions.
 */
package com.dorlalio.im.common;

import android.text.TextUtils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.user.IMUserManager;

import java.util.List;

public class IMCommonHelper {

    /**
     * 接收到消息之后需要调用此方法存储到本地数据库
     */
    public static void saveChatMessageToDBAfterReceive(ChatMessage chatMessage){
        // Both calls run even if the first fails, because each method catches its own exceptions;
        // depending on its two flags, a message may update the list, the record, both or neither.
        IMCommonHelper.saveChatMessageToConversationListAfterReceive(chatMessage);
        IMCommonHelper.saveChatMessageToConversationRecordAfterReceive(chatMessage);
    }

    /**
     * Save chat message to Conversation List after receive a new chat message.
     * 通过收到的最新的消息，更新并存储到对话列表中
     */
    public static void saveChatMessageToConversationListAfterReceive(ChatMessage chatMessage) {
        if (chatMessage == null){
            return;
        }
        // Messages whose list flag is false leave the conversation list untouched.
        if (!chatMessage.isSaveToConversationList()){
            return;
        }

        try {
            String chat_id = chatMessage.chat_id;
            String userId = IMUserManager.getInstance().getUserId();
            // Only the first row for this user and chat_id is used; with no row, a fresh bean
            // keyed by chat_id alone is filled from the message and inserted.
            List<ChatConversationBean> chatConversationListTemp = IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                    .queryAllChatConversationList(userId, chat_id);
            ChatConversationBean conversationBean;
            if (chatConversationListTemp != null && chatConversationListTemp.size() > 0){
                conversationBean = chatConversationListTemp.get(0);
            }else{
                conversationBean = new ChatConversationBean();
                conversationBean.chat_id = chat_id;
            }
            // A withdraw changes the list only when it revokes the message shown as last. With
            // last_msg_id 42, a withdraw whose revoke_msg_id is 42 sets the last type, and extra
            // when non-empty, and keeps last_content; one for 41, or with a null revoke_msg_id,
            // writes nothing. Either way the return skips the general merge below.
            if (chatMessage.isWithdrawMessage()) {
                if (chatMessage.revoke_msg_id != null && chatMessage.revoke_msg_id.equals(conversationBean.last_msg_id)) {
                    conversationBean.last_msg_type = chatMessage.msg_type;
                    if (!TextUtils.isEmpty(chatMessage.extra)) {
                        conversationBean.extra = chatMessage.extra;
                    }
                    IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                            .insertOrUpdateChatConversation(userId, conversationBean);
                }
                return;
            }else {
                // Each field is overwritten only when the message carries it (non-null, or
                // non-empty for the three id and avatar strings), so a partial message keeps
                // earlier summary values; the sender's avatar is stored in to_avatar.
                if (chatMessage.content != null){
                    conversationBean.last_content = chatMessage.content;
                }
                if (chatMessage.extra != null){
                    conversationBean.extra = chatMessage.extra;
                }
                if (chatMessage.msg_id != null){
                    conversationBean.last_msg_id = chatMessage.msg_id;
                }
                if (chatMessage.msg_type != null){
                    conversationBean.last_msg_type = chatMessage.msg_type;
                }
                if (chatMessage.content_type != null) {
                    conversationBean.last_content_type = chatMessage.content_type;
                }
                if (chatMessage.create_time != null){
                    conversationBean.last_time = chatMessage.create_time;
                }
                if (!TextUtils.isEmpty(chatMessage.from_id)){
                    conversationBean.from_id = chatMessage.from_id;
                }
                if (!TextUtils.isEmpty(chatMessage.from_avatar)){
                    conversationBean.to_avatar = chatMessage.from_avatar;
                }
                if (!TextUtils.isEmpty(chatMessage.to_id)){
                    conversationBean.to_id = chatMessage.to_id;
                }
            }
            // One write covers both a newly created and an existing bean.
            IMDatabaseHelper.getInstance().getIMConversationListTableManager()
                    .insertOrUpdateChatConversation(userId, conversationBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save chat message to Conversation Record after receive a new chat message.
     */
    public static void saveChatMessageToConversationRecordAfterReceive(ChatMessage chatMessage) {
        if (chatMessage == null){
            return;
        }
        // Messages whose detail flag is false are not stored as records.
        if (!chatMessage.isSaveToConversationDetail()){
            return;
        }
        try {
            String chat_id = chatMessage.chat_id;
            String userId = IMUserManager.getInstance().getUserId();
            Long msg_id = chatMessage.msg_id;
            // Without a msg_id no lookup is possible, so the message is written as it is.
            if (msg_id == null) {
                saveChatMessageToConversationRecordForNoMsgId(chatMessage);
                return;
            }
            ChatMessage chantMessageFromDB;
            // The lookup key is the incoming msg_id, so a withdraw updates the stored record that
            // shares its own msg_id; if there is none, it falls to the else branch and is stored
            // as a new record.
            List<ChatMessage> chantMessageListFromDB = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                    .queryChatConversationRecordByMsgId(userId, chat_id, msg_id);
            if (chantMessageListFromDB != null && chantMessageListFromDB.size() > 0) {
                chantMessageFromDB = chantMessageListFromDB.get(0);
                // For a stored record, a withdraw replaces only msg_type and, when non-empty,
                // extra, keeping the old content, and returns before the sender and receiver
                // fields are copied.
                if (chatMessage.isWithdrawMessage()) {
                    chantMessageFromDB.msg_type = chatMessage.msg_type;
                    if (!TextUtils.isEmpty(chatMessage.extra)) {
                        chantMessageFromDB.extra = chatMessage.extra;
                    }
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                            .insertOrUpdateChatConversationRecord(userId, chantMessageFromDB);
                    return;
                }
                // This is the same set-only merge as the list: null incoming values keep what the
                // stored record had.
                if (chatMessage.content != null) {
                    chantMessageFromDB.content = chatMessage.content;
                }
                if (chatMessage.content_type != null) {
                    chantMessageFromDB.content_type = chatMessage.content_type;
                }
                if (chatMessage.extra != null){
                    chantMessageFromDB.extra = chatMessage.extra;
                }
                if (chatMessage.msg_type != null) {
                    chantMessageFromDB.msg_type = chatMessage.msg_type;
                }
            } else {
                chantMessageFromDB = chatMessage;
            }
            // For a stored record these copy non-empty sender, avatar and receiver values onto it;
            // for a new record chantMessageFromDB is chatMessage itself, so they change nothing.
            if (!TextUtils.isEmpty(chatMessage.from_avatar)){
                chantMessageFromDB.from_avatar = chatMessage.from_avatar;
            }
            if (!TextUtils.isEmpty(chatMessage.from_id)){
                chantMessageFromDB.from_id = chatMessage.from_id;
            }

            if (!TextUtils.isEmpty(chatMessage.to_id)){
                chantMessageFromDB.to_id = chatMessage.to_id;
            }
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                    .insertOrUpdateChatConversationRecord(userId, chantMessageFromDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save a chat message that has no msg id to Conversation Record.
     */
    public static void saveChatMessageToConversationRecordForNoMsgId(ChatMessage chatMessage) {
        // Writes directly with no lookup; unlike the other two methods, a caught exception is not
        // printed.
        try {
            String userId = IMUserManager.getInstance().getUserId();
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                    .insertOrUpdateChatConversationRecord(userId, chatMessage);
        } catch (Exception e) {
        }
    }
}
