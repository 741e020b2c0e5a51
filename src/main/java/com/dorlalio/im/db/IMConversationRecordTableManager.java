/*
 * Stores chat messages in the conversation record table and reads them back, scoped by owner
 * account and chat. Writes go through transfer, which maps a ChatMessage onto column values, and
 * through the batch upsert, which inserts a message or rewrites every stored row with the same
 * owner, chat_id and msg_id inside one transaction. Reads build SQL text from optional filters and
 * hand it to queryChatConversationRecordBySql, which maps each cursor row back to a ChatMessage.
 * The update helpers first read the stored rows, patch a few fields on them, then send them back
 * through the upsert; the deletes run raw SQL in their own transactions.
 */
package com.dorlalio.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.dorlalio.im.bean.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.dorlalio.im.db.IMDBTableField.*;

/**
 * 聊天记录管理类
 */
public class IMConversationRecordTableManager extends IMBaseTableManager {

    /**
     * 聊天消息数据转对应的数据库数据
     */
    private ContentValues transfer(Long id, String imOwner, ChatMessage chatMessage) {
        // A null message gives null. Every column is put, including null values, so an update
        // replaces every stored field with the message's values, not only the ones that changed.
        if (chatMessage != null) {
            ContentValues contentValues = new ContentValues();
            // An id of null or 0 leaves the primary key out, so insert lets the autoincrement
            // column assign one; for updates the stored im_id is passed so the row keeps its key.
            if (id != null && id != 0) {
                contentValues.put(ID, id);
            }
            contentValues.put(CONVERSATION_RECORD_FIELD_REQ_ID, chatMessage.req_id);
            contentValues.put(CHAT_ID, chatMessage.chat_id);
            contentValues.put(CHAT_TYPE, chatMessage.chat_type);
            contentValues.put(USER_ID, chatMessage.user_id);
            contentValues.put(CONVERSATION_RECORD_FIELD_MSG_ID, chatMessage.msg_id);
            contentValues.put(FROM_ID, chatMessage.from_id);
            contentValues.put(FROM_NAME, chatMessage.from_name);
            contentValues.put(FROM_AVATAR, chatMessage.from_avatar);
            contentValues.put(FROM_USER_TYPE, chatMessage.from_user_type);
            contentValues.put(TO_ID, chatMessage.to_id);
            contentValues.put(TO_NAME, chatMessage.to_name);
            contentValues.put(CREATE_TIME, chatMessage.create_time);
            contentValues.put(CONVERSATION_RECORD_FIELD_HANG_UP_TIME, chatMessage.hang_up_time);
            contentValues.put(CONVERSATION_RECORD_FIELD_CONVERSATION_ID, chatMessage.conversation_id);
            contentValues.put(CONVERSATION_RECORD_FIELD_CONTENT, chatMessage.content);
            contentValues.put(CONVERSATION_RECORD_FIELD_TRANSLATE_TEXT, chatMessage.translate_text);
            contentValues.put(EXTRA, chatMessage.extra);
            contentValues.put(CONVERSATION_RECORD_FIELD_CONTENT_TYPE, chatMessage.content_type);
            contentValues.put(CONVERSATION_RECORD_FIELD_FILE_INFO, chatMessage.file_info);
            contentValues.put(CONVERSATION_RECORD_FIELD_MSG_TYPE, chatMessage.msg_type);
            contentValues.put(CONVERSATION_RECORD_FIELD_SEND_STATUS, chatMessage.sendStatus);
            contentValues.put(CONVERSATION_RECORD_FIELD_SERVICE_NOTE, chatMessage.service_note);
            contentValues.put(CONVERSATION_RECORD_FIELD_SERVICE_RESULT, chatMessage.service_result);
            // The owner comes from the caller, not from the message, so each row is stamped with
            // the account doing the write.
            contentValues.put(OWNER, imOwner);
            return contentValues;
        }
        return null;
    }

    /**
     * 插入或者更新单条消息
     */
    public boolean insertOrUpdateChatConversationRecord(String imOwner, ChatMessage chatMessage) {
        // A null message means there is nothing to do and reports success; otherwise it is wrapped
        // in a one-element list so single and batch writes share one path.
        if (chatMessage == null) {
            return true;
        }
        List<ChatMessage> chatMessages = new ArrayList<>();
        chatMessages.add(chatMessage);
        return insertOrUpdateChatConversationRecord(imOwner, chatMessages);
    }

    /**
     * 插入或者更新聊天记录（消息的msg_id，chat_id，owner相同则认为是重复数据，只能有一个）
     */
    public boolean insertOrUpdateChatConversationRecord(String imOwner, List<ChatMessage> chatMessages) {
        boolean isSuccess = true;
        // A null or empty list returns true without touching the database; an empty owner with
        // messages returns false before any transaction starts.
        if (chatMessages != null && chatMessages.size() > 0) {
            if (TextUtils.isEmpty(imOwner)) {
                return false;
            }
            try {
                try {
                    // All writes of the batch share one transaction, so either every message is
                    // stored or, when an exception is thrown, none are.
                    getSQLiteDatabase().beginTransaction();
                    for (int i = 0; i < chatMessages.size(); i++) {
                        ChatMessage chatMessage = chatMessages.get(i);
                        // Without a server msg_id there is nothing to match on, so the message is
                        // inserted as a new row.
                        if (chatMessage.msg_id == null) {
                            ContentValues contentValues = transfer(null, imOwner, chatMessage);
                            getSQLiteDatabase().insert(CONVERSATION_RECORD_TABLE_NAME, null, contentValues);
                        } else {
                            // A match on owner, chat_id and msg_id means the message is already
                            // stored; the lookup runs on the same database while the transaction
                            // is open.
                            List<ChatMessage> chatMessageList = queryChatConversationRecordByMsgId(imOwner, chatMessage.chat_id, chatMessage.msg_id);
                            if (chatMessageList != null && chatMessageList.size() > 0) {
                                // Each matching row is overwritten with the incoming message,
                                // keyed by its own im_id, so if several rows match they all end up
                                // with the same content.
                                for (int i1 = 0; i1 < chatMessageList.size(); i1++) {
                                    ChatMessage chatMessage1 = chatMessageList.get(i1);
                                    if (chatMessage1 != null) {
                                        ContentValues contentValues = transfer(chatMessage1.im_id, imOwner, chatMessage);
                                        getSQLiteDatabase().update(CONVERSATION_RECORD_TABLE_NAME, contentValues, ID + "=?", new String[]{"" + chatMessage1.im_id});
                                    }
                                }
                            } else {
                                // No stored match, so the message is inserted and gets a fresh
                                // im_id.
                                ContentValues contentValues = transfer(null, imOwner, chatMessage);
                                getSQLiteDatabase().insert(CONVERSATION_RECORD_TABLE_NAME, null, contentValues);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Returning here skips setTransactionSuccessful, so the finally block ends the
                    // transaction as a rollback and the caller gets false.
                    isSuccess = false;
                    e.printStackTrace();
                    return isSuccess;
                }
                // 写入过程无异常时才提交事务；提交失败不影响返回值
                getSQLiteDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // endTransaction commits only when the transaction was marked successful;
                // otherwise every write of this batch is rolled back.
                getSQLiteDatabase().endTransaction();
            }
        }
        return isSuccess;
    }

    /**
     * 根据消息的msg_id，chat_id，owner查询聊天消息
     */
    public List<ChatMessage> queryChatConversationRecordByMsgId(String imOwner, String chatId, Long msgId) {
        // The constant 1 = 1 lets each optional condition be appended as " and ..." without
        // tracking whether it is the first. Text values go through DatabaseUtils.sqlEscapeString,
        // which quotes them; numbers are appended as digits.
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ")
                .append(CONVERSATION_RECORD_TABLE_NAME)
                .append(" where ")
                .append("1 = 1");
        if (!TextUtils.isEmpty(imOwner)) {
            sql.append(" and ").append(OWNER).append("=").append(DatabaseUtils.sqlEscapeString(imOwner));
        }
        if (!TextUtils.isEmpty(chatId)) {
            sql.append(" and ").append(CHAT_ID).append("=").append(DatabaseUtils.sqlEscapeString(chatId));
        }
        // A null, zero or negative msgId drops this filter, as an empty owner or chatId drops
        // theirs, so the result can hold several rows; callers treat any size as a list of
        // matches.
        if (msgId != null && msgId > 0) {
            sql.append(" and ").append(CONVERSATION_RECORD_FIELD_MSG_ID).append("=").append(msgId);
        }
        return queryChatConversationRecordBySql(sql.toString());
    }

    /**
     * 按 create_time、msg_id 从大到小（DESC）分页查询 msg_id 小于 lastMsgId 的会话聊天内容
     */
    public List<ChatMessage> queryChatConversationRecord(String imOwner, String chatId, long lastMsgId, int limit) {
        // Pages backwards through a chat: newest first by create_time, with msg_id breaking ties.
        // Example: lastMsgId 500 and limit 20 give the 20 newest rows whose msg_id is below 500.
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ")
                .append(CONVERSATION_RECORD_TABLE_NAME)
                .append(" where ")
                .append("1 = 1");
        if (!TextUtils.isEmpty(imOwner)) {
            sql.append(" and ").append(OWNER).append("=").append(DatabaseUtils.sqlEscapeString(imOwner));
        }
        if (!TextUtils.isEmpty(chatId)) {
            sql.append(" and ").append(CHAT_ID).append("=").append(DatabaseUtils.sqlEscapeString(chatId));
        }
        // A lastMsgId of 0 or below starts from the newest message. Rows whose msg_id is NULL
        // never satisfy the SQL "<" comparison, so they appear only when this bound is absent.
        if (lastMsgId > 0) {
            sql.append(" and ").append(CONVERSATION_RECORD_FIELD_MSG_ID).append("<").append(lastMsgId);
        }
        sql.append(" order by ").append(CREATE_TIME).append(" desc")
                .append(",").append(CONVERSATION_RECORD_FIELD_MSG_ID).append(" desc");
        // A limit of 0 or below returns every matching row.
        if (limit > 0) {
            sql.append(" limit ").append(limit);
        }
        return queryChatConversationRecordBySql(sql.toString());
    }

    /**
     * 按 create_time、msg_id 从大到小分页查询 create_time 早于 lastCreateTime 的会话聊天内容
     */
    public List<ChatMessage> queryChatConversationRecord2(String imOwner, String chatId, Long lastCreateTime, int limit) {
        // Same ordering as queryChatConversationRecord, but the paging bound is a time: only rows
        // with create_time strictly below lastCreateTime are returned, so rows equal to it are
        // excluded.
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ")
                .append(CONVERSATION_RECORD_TABLE_NAME)
                .append(" where ")
                .append("1 = 1");
        if (!TextUtils.isEmpty(imOwner)) {
            sql.append(" and ").append(OWNER).append("=").append(DatabaseUtils.sqlEscapeString(imOwner));
        }
        if (!TextUtils.isEmpty(chatId)) {
            sql.append(" and ").append(CHAT_ID).append("=").append(DatabaseUtils.sqlEscapeString(chatId));
        }
        // A null or non-positive lastCreateTime starts from the newest message.
        if (lastCreateTime != null && lastCreateTime > 0) {
            sql.append(" and ").append(CREATE_TIME).append("<").append(lastCreateTime);
        }
        sql.append(" order by ").append(CREATE_TIME).append(" desc")
                .append(",").append(CONVERSATION_RECORD_FIELD_MSG_ID).append(" desc");
        if (limit > 0) {
            sql.append(" limit ").append(limit);
        }
        return queryChatConversationRecordBySql(sql.toString());
    }

    /**
     * 查询最后一条消息的 msg_id
     */
    public long queryLastMsgId(String owner, String chatId) {
        // Passing -1 disables the msg_id bound, so this reads the 20 newest rows of the chat and
        // returns the msg_id of the first one whose msg_id is positive. Rows without such a msg_id
        // are skipped; if none of those 20 has one, or the chat is empty, the result is -1.
        List<ChatMessage> result = queryChatConversationRecord(owner, chatId, -1, 20);
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ChatMessage chatMessage = result.get(i);
                if (chatMessage != null && chatMessage.msg_id != null && chatMessage.msg_id > 0) {
                    return chatMessage.msg_id;
                }
            }
        }
        return -1;
    }

    private List<ChatMessage> queryChatConversationRecordBySql(String sql) {
        // The SQL is run with no bind arguments, so every value must already be escaped or numeric
        // in the text.
        Cursor cursor = getSQLiteDatabase().rawQuery(sql, null);
        List<ChatMessage> list = new ArrayList<>();
        // moveToFirst is false on an empty result, which gives an empty list; the returned list is
        // never null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ChatMessage chatMessage = new ChatMessage();
                // Integer columns are read as strings and converted with stringToInteger and
                // stringToLong, while service_result is read directly with getInt.
                chatMessage.im_id = cursor.getLong(cursor.getColumnIndex(ID));
                chatMessage.req_id = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_REQ_ID));
                chatMessage.chat_id = cursor.getString(cursor.getColumnIndex(CHAT_ID));
                chatMessage.chat_type = stringToInteger(cursor.getString(cursor.getColumnIndex(CHAT_TYPE)));
                chatMessage.user_id = cursor.getString(cursor.getColumnIndex(USER_ID));
                chatMessage.msg_id = stringToLong(cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_MSG_ID)));
                chatMessage.from_id = cursor.getString(cursor.getColumnIndex(FROM_ID));
                chatMessage.from_name = cursor.getString(cursor.getColumnIndex(FROM_NAME));
                chatMessage.from_avatar = cursor.getString(cursor.getColumnIndex(FROM_AVATAR));
                chatMessage.from_user_type = stringToInteger(cursor.getString(cursor.getColumnIndex(FROM_USER_TYPE)));
                chatMessage.to_id = cursor.getString(cursor.getColumnIndex(TO_ID));
                chatMessage.to_name = cursor.getString(cursor.getColumnIndex(TO_NAME));
                chatMessage.create_time = stringToLong(cursor.getString(cursor.getColumnIndex(CREATE_TIME)));
                chatMessage.hang_up_time = stringToLong(cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_HANG_UP_TIME)));
                chatMessage.content = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_CONTENT));
                chatMessage.translate_text = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_TRANSLATE_TEXT));
                chatMessage.extra = cursor.getString(cursor.getColumnIndex(EXTRA));
                chatMessage.conversation_id = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_CONVERSATION_ID));
                chatMessage.content_type = stringToInteger(cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_CONTENT_TYPE)));
                chatMessage.file_info = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_FILE_INFO));
                chatMessage.msg_type = stringToInteger(cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_MSG_TYPE)));
                chatMessage.sendStatus = stringToInteger(cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_SEND_STATUS)));
                chatMessage.service_note = cursor.getString(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_SERVICE_NOTE));
                chatMessage.service_result = cursor.getInt(cursor.getColumnIndex(CONVERSATION_RECORD_FIELD_SERVICE_RESULT));
                // im_owner is filled from the row, so a message read back carries the account it
                // was stored under.
                chatMessage.im_owner = cursor.getString(cursor.getColumnIndex(OWNER));
                list.add(chatMessage);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * 根据 owner、chat_id、msg_id 删除聊天内容
     */
    public boolean delete(String ownerId, String chatId, Long msgId) {
        // Returns true once the delete statement has run, whether or not any row matched; it stays
        // false only if building or running the statement throws.
        boolean isSuccess = false;
        try {
            getSQLiteDatabase().beginTransaction();
            StringBuilder sql = new StringBuilder();
            sql.append("delete from " + CONVERSATION_RECORD_TABLE_NAME);
            sql.append(" where 1 = 1");
            // Each empty or null argument drops its condition: with only ownerId set this clears
            // that owner's whole history, and with nothing set every row of the table is deleted.
            if (!TextUtils.isEmpty(ownerId)) {
                sql.append(" and " + OWNER + " = " + DatabaseUtils.sqlEscapeString(ownerId));
            }
            if (!TextUtils.isEmpty(chatId)) {
                sql.append(" and " + CHAT_ID + " = " + DatabaseUtils.sqlEscapeString(chatId));
            }
            // Unlike the queries, any non-null msgId is used as an exact match here, including 0
            // or negative values.
            if (msgId != null) {
                sql.append(" and " + CONVERSATION_RECORD_FIELD_MSG_ID + " = " + msgId);
            }
            getSQLiteDatabase().execSQL(sql.toString());
            isSuccess = true;
            getSQLiteDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            getSQLiteDatabase().endTransaction();
        }
        return isSuccess;
    }

    /**
     * 更新消息的 from_user_type
     */
    public boolean updateFromUserType(String imOwner, ChatMessage chatMessage) {
        // Having nothing to update counts as success: a null message, empty chat_id or null msg_id
        // returns true before the owner is checked.
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.chat_id) || chatMessage.msg_id == null) {
            return true;
        }
        if (TextUtils.isEmpty(imOwner)) {
            //当前用户不存在，不更新数据库
            return false;
        }
        // The stored rows are the base, so every other column keeps its stored value; only
        // from_user_type is replaced before the rows go back through the batch upsert, which
        // matches them again by msg_id and updates them by im_id.
        List<ChatMessage> chatMessageList = queryChatConversationRecordByMsgId(imOwner, chatMessage.chat_id, chatMessage.msg_id);
        if (chatMessageList != null && chatMessageList.size() > 0) {
            for (int i = 0; i < chatMessageList.size(); i++) {
                ChatMessage chatMessage1 = chatMessageList.get(i);
                if (chatMessage1 != null) {
                    chatMessage1.from_user_type = chatMessage.from_user_type;
                }
            }
            return insertOrUpdateChatConversationRecord(imOwner, chatMessageList);
        }
        // When no stored row matches, nothing is inserted and the result is still true.
        return true;
    }

    /**
     * 更新从后台返回的撤回消息到数据库
     */
    public boolean updateMessageForWithdrawWhenBack(String imOwner, ChatMessage chatMessage) {
        // Unlike updateFromUserType, an empty owner returns true here rather than false.
        if (TextUtils.isEmpty(imOwner)) {
            //当前用户不存在，不更新数据库
            return true;
        }
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.chat_id) || chatMessage.msg_id == null) {
            return true;
        }
        List<ChatMessage> chatMessages = queryChatConversationRecordByMsgId(imOwner, chatMessage.chat_id, chatMessage.msg_id);
        if (chatMessages != null && chatMessages.size() > 0) {
            for (int i = 0; i < chatMessages.size(); i++) {
                ChatMessage chatMessage1 = chatMessages.get(i);
                if (chatMessage1 != null) {
                    // content_type, msg_type and extra are copied as they are, so a null in the
                    // incoming message clears the stored value. Each row is written by its own
                    // single-item upsert and its result is ignored, so this method returns true on
                    // every path.
                    chatMessage1.content_type = chatMessage.content_type;
                    chatMessage1.msg_type = chatMessage.msg_type;
                    chatMessage1.extra = chatMessage.extra;
                    insertOrUpdateChatConversationRecord(imOwner, chatMessage1);
                }
            }
        }
        return true;
    }

    /**
     * 更新消息撤回到数据库
     */
    public boolean updateWithdrawForOffline(String imOwner, List<ChatMessage> chatMessages) {
        if (TextUtils.isEmpty(imOwner)) {
            //当前用户不存在，不更新数据库
            return true;
        }
        if (chatMessages != null && chatMessages.size() > 0) {
            for (int i = 0; i < chatMessages.size(); i++) {
                ChatMessage message = chatMessages.get(i);
                // Only entries for which isWithdrawMessage is true are applied; the other messages
                // in the list are ignored.
                if (message.isWithdrawMessage()) {
                    List<ChatMessage> storedMessages = queryChatConversationRecordByMsgId(imOwner, message.chat_id, message.msg_id);
                    if (storedMessages != null && storedMessages.size() > 0) {
                        for (int i1 = 0; i1 < storedMessages.size(); i1++) {
                            ChatMessage chatMessage = storedMessages.get(i1);
                            if (chatMessage != null) {
                                // msg_type is always copied, while extra and content_type keep
                                // their stored values when the incoming ones are empty or null,
                                // unlike updateMessageForWithdrawWhenBack.
                                chatMessage.msg_type = message.msg_type;
                                if (!TextUtils.isEmpty(message.extra)) {
                                    chatMessage.extra = message.extra;
                                }
                                if (message.content_type != null) {
                                    chatMessage.content_type = message.content_type;
                                }
                                // Each stored row is written separately, with no transaction
                                // shared across rows, and failed writes are not reported: the
                                // method returns true regardless.
                                insertOrUpdateChatConversationRecord(imOwner, chatMessage);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 删除服务评价聊天记录
     */
    public boolean deleteChatRecordForEvaluate(String imOwner) {
        Map<String, Object> conditionMap = new HashMap<>();
        // Deletes only this owner's rows that match all three fixed chat_type, content_type and
        // msg_type values at once; the Integer values are appended unquoted.
        conditionMap.put(CHAT_TYPE, 1103);
        conditionMap.put(CONVERSATION_RECORD_FIELD_CONTENT_TYPE, 11);
        conditionMap.put(CONVERSATION_RECORD_FIELD_MSG_TYPE, 1119);
        return deleteChatRecord(imOwner, conditionMap);
    }

    /**
     * 根据条件删除聊天消息
     *
     * @param conditionMap key-saveKey,string-saveValue
     * @return boolean
     */
    public boolean deleteChatRecord(String imOwner, Map<String, Object> conditionMap) {
        // Returns true once the statement has run, even if no row matched; any exception,
        // including one from a null conditionMap, leaves it false and the transaction is rolled
        // back.
        boolean isSuccess = false;
        try {
            getSQLiteDatabase().beginTransaction();
            StringBuilder sql = new StringBuilder();
            sql.append("delete from " + CONVERSATION_RECORD_TABLE_NAME);
            sql.append(" where 1 = 1");
            // An empty owner drops the owner condition, so the delete then spans all accounts.
            if (!TextUtils.isEmpty(imOwner)) {
                sql.append(" and " + OWNER + " = " + DatabaseUtils.sqlEscapeString(imOwner));
            }
            // Each entry adds "key = value" joined by AND. Entries with an empty key or a null
            // value are skipped, String values are quoted by sqlEscapeString, other values are
            // written in their string form, and keys go in unchanged as column names. If every
            // entry is skipped and the owner is empty, the whole table is deleted.
            for (Map.Entry<String, Object> entry : conditionMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (TextUtils.isEmpty(key) || value == null) {
                    continue;
                }
                if (value instanceof String) {
                    sql.append(" and " + key + " = " + DatabaseUtils.sqlEscapeString((String) value));
                } else {
                    sql.append(" and " + key + " = " + value);
                }
            }
            getSQLiteDatabase().execSQL(sql.toString());
            isSuccess = true;
            getSQLiteDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            getSQLiteDatabase().endTransaction();
        }
        return isSuccess;
    }
}
