/*
 * Keeps each owner's conversation list in the SQLite table im_conversation_list, turning
 * ChatConversationBean objects into column values in transfer and rebuilding them from cursor rows
 * in buildBean. Rows are always looked up by owner_id plus chat_id through
 * queryChatConversationList, and then rewritten by their im_id. Batch writes run inside one
 * transaction on the database from getSQLiteDatabase(). The read-count and withdraw updates load
 * the matching beans, change a few fields and pass them back through
 * insertOrUpdateChatConversationList. updateLoadShare writes its rows directly, with no
 * transaction.
 */
package com.dorlalio.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class IMConversationListTableManager extends IMBaseTableManager {
    /**
     * Builds the column values for one row from chatConversationBean, or returns null when that
     * bean is null. oldbean is the row already stored, if any: it supplies im_id and can supply a
     * fallback avatar. owner_id always comes from im_owner, not from the bean.
     */
    private ContentValues transfer(ChatConversationBean oldbean, String im_owner, ChatConversationBean chatConversationBean) {
        if(chatConversationBean != null) {
            ContentValues contentValues = new ContentValues();
            // im_id is copied only from a stored row with a non-zero id. For a new row (oldbean
            // null) the key is left out of the values.
            if (oldbean != null && oldbean.im_id != null && oldbean.im_id != 0) {
                contentValues.put("im_id", oldbean.im_id);
            }

            contentValues.put("user_id", chatConversationBean.user_id);
            contentValues.put("chat_id", chatConversationBean.chat_id);
            contentValues.put("chat_type", chatConversationBean.chat_type);
            contentValues.put("from_id", chatConversationBean.from_id);
            contentValues.put("create_time", chatConversationBean.create_time);
            contentValues.put("modified_time", chatConversationBean.modified_time);
            contentValues.put("last_content", chatConversationBean.last_content);
            contentValues.put("extra", chatConversationBean.extra);
            contentValues.put("last_content_type", chatConversationBean.last_content_type);
            contentValues.put("last_msg_id", chatConversationBean.last_msg_id);
            contentValues.put("last_msg_type", chatConversationBean.last_msg_type);
            contentValues.put("last_time", chatConversationBean.last_time);
            contentValues.put("last_user_name", chatConversationBean.last_user_name);
            contentValues.put("unread_count", chatConversationBean.unread_count);
            contentValues.put("offline_count", chatConversationBean.offline_count);
            contentValues.put("offline_last_msg_id", chatConversationBean.offline_last_msg_id);
            contentValues.put("load_share", chatConversationBean.load_share);

            // Group members and the target user are stored as single strings. buildBean hands them
            // back to buildGroupUser and buildToUser when a row is read.
            String group_user = chatConversationBean.formatGroupUser();
            contentValues.put("group_user", group_user);

            String to_user = chatConversationBean.formatToUser();
            contentValues.put("to_user_info", to_user);

            /* 特殊处理头像，不能为空，若为空则用更早的头像数据 */
            if (TextUtils.isEmpty(chatConversationBean.to_avatar) && oldbean != null) {
                // If the stored row's avatar is also empty, the empty value is written anyway.
                // With no oldbean, an empty incoming avatar is written as it is.
                contentValues.put("to_avatar", oldbean.to_avatar);
            } else {
                contentValues.put("to_avatar", chatConversationBean.to_avatar);
            }

            contentValues.put("to_id", chatConversationBean.to_id);
            contentValues.put("to_name", chatConversationBean.to_name);
            contentValues.put("owner_id", im_owner);

            return contentValues;
        }
        return null;
    }

    /**
     * 批量插入
     *
     * @param im_owner
     * @param chatConversationBeanList
     * @return
     */
    public boolean insertChatConversationList(String im_owner, List<ChatConversationBean> chatConversationBeanList) {
        // Inserts every bean as a new row without checking for an existing chat_id, so calling it
        // twice gives duplicate conversations. Null beans in the list are skipped.
        boolean result = true;
        try {
            try {
                getSQLiteDatabase().beginTransaction();
                for (int i = 0; i < chatConversationBeanList.size(); i++) {
                    ContentValues contentValues = transfer(null, im_owner, chatConversationBeanList.get(i));
                    if(contentValues != null) {
                        getSQLiteDatabase().insert("im_conversation_list", null, contentValues);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a null list, returns false before
                // setTransactionSuccessful. The finally block then ends the transaction unmarked,
                // so every insert in the batch is rolled back.
                result = false;
                e.printStackTrace();
                return result;
            }
            try {
                // Android commits on endTransaction only if the transaction was marked successful
                // here. That is why marking comes after the whole loop and ending stays in
                // finally.
                getSQLiteDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            getSQLiteDatabase().endTransaction();
        }
        return result;
    }

    /**
     * 批量更新
     *
     * @param im_owner
     * @param chatConversationBeanList
     * @return
     */
    public boolean updateChatConversationInfo(String im_owner, List<ChatConversationBean> chatConversationBeanList) {
        // Updates only. A bean whose chat_id has no stored row is skipped, not inserted. Unlike
        // insertOrUpdateChatConversationList, it does not reject an empty owner.
        boolean result = true;
        try {
            try {
                getSQLiteDatabase().beginTransaction();
                for (int i = 0; i < chatConversationBeanList.size(); i++) {
                    // Rows are matched by each input bean's chat_id and rewritten with that bean's
                    // fields, keeping only their own im_id.
                    List<ChatConversationBean> chatConversationBeans = queryAllChatConversationList(im_owner, chatConversationBeanList.get(i).chat_id);
                    if (chatConversationBeans != null && chatConversationBeans.size() > 0) {
                        for (int j = 0; j < chatConversationBeans.size(); j++) {
                            ChatConversationBean chatConversationBean = chatConversationBeans.get(j);
                            ContentValues contentValues = transfer(chatConversationBean, im_owner, chatConversationBeanList.get(i));
                            String[] argus = {chatConversationBean.im_id + ""};
                            getSQLiteDatabase().update("im_conversation_list", contentValues, "im_id=?", argus);
                        }
                    }
                }
            } catch (Exception e) {
                // The return inside catch still runs the finally. All updates made so far are
                // rolled back, because the transaction was never marked successful.
                result = false;
                e.printStackTrace();
                return result;
            }
            try {
                getSQLiteDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            getSQLiteDatabase().endTransaction();
        }
        return result;
    }


    /**
     * 可以新增也可以修改
     *
     * @param im_owner
     * @param chatConversationBean
     * @return
     */
    public boolean insertOrUpdateChatConversation(String im_owner, ChatConversationBean chatConversationBean) {
        // A null bean gives an empty list, which the batch method treats as nothing to do and
        // answers with true.
        List<ChatConversationBean> chatConversationBeans = new ArrayList<>();
        if(chatConversationBean != null) {
            chatConversationBeans.add(chatConversationBean);
        }
        return insertOrUpdateChatConversationList(im_owner, chatConversationBeans);
    }

    /**
     * 批量更新或创建
     *
     * @param im_owner
     * @param chatConversationBeanList
     * @return
     */
    public boolean insertOrUpdateChatConversationList(String im_owner, List<ChatConversationBean> chatConversationBeanList) {
        // Stays true for a null or empty list, so no database work is done and the caller still
        // gets success.
        boolean result = true;
        if (chatConversationBeanList != null && chatConversationBeanList.size() > 0) {
            // An empty owner would write rows with an empty owner_id, so the whole batch is
            // refused with false.
            if (TextUtils.isEmpty(im_owner)) {
                return false;
            }
            try {
                try {
                    getSQLiteDatabase().beginTransaction();
                    for (int i = 0; i < chatConversationBeanList.size(); i++) {
                        ChatConversationBean chatConversationBean = chatConversationBeanList.get(i);
                        // The lookup runs inside the open transaction, so it sees rows inserted
                        // earlier in this batch. Example: two beans with chat_id "c1" and no
                        // stored row. The first inserts a row; the second finds that row and
                        // updates it, leaving one row holding the second bean's fields.
                        List<ChatConversationBean> queryBeans = queryAllChatConversationList(im_owner, chatConversationBean.chat_id);
                        if (queryBeans == null || queryBeans.size() == 0) {
                            ContentValues contentValues = transfer(null, im_owner, chatConversationBean);
                            getSQLiteDatabase().insert("im_conversation_list", null, contentValues);
                        } else {
                            // Every stored row sharing the chat_id is overwritten with the same
                            // incoming fields. Each row keeps only its own im_id, and its avatar
                            // when the incoming one is empty.
                            for (int j = 0; j < queryBeans.size(); j++) {
                                ChatConversationBean queryChatConversationBean = queryBeans.get(j);
                                if (queryChatConversationBean != null) {
                                    ContentValues contentValues = transfer(queryChatConversationBean, im_owner, chatConversationBean);
                                    String[] argus = {queryChatConversationBean.im_id + ""};
                                    getSQLiteDatabase().update("im_conversation_list", contentValues, "im_id=?", argus);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // One failing bean aborts the whole batch, and endTransaction in finally rolls
                    // back the earlier inserts and updates.
                    result = false;
                    e.printStackTrace();
                    return result;
                }
                try {
                    getSQLiteDatabase().setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                getSQLiteDatabase().endTransaction();
            }
        }
        return result;
    }

    /**
     * 获取chat_id下所有状态的会话
     */
    public List<ChatConversationBean> queryAllChatConversationList(String im_owner, String chat_id) {
        // Passing size 0 and index 0 leaves the limit null, so every matching row is returned.
        return queryChatConversationList(im_owner, chat_id, 0, 0);
    }

    /**
     * 获取chat_id下所有状态的会话
     */
    public List<ChatConversationBean> queryChatConversationList(String im_owner, String chat_id, int index, int size) {
        // Returns null only when no database is available. Otherwise the list can be empty but
        // never null.
        if (getSQLiteDatabase() == null) {
            return null;
        }
        String whereClause = "owner_id=?";
        String[] whereArgs ;

        // An empty or null chat_id drops the chat filter and matches all of the owner's rows.
        if(!TextUtils.isEmpty(chat_id)) {
            whereClause = whereClause + " and chat_id=?";
            String[] twoArgs = {im_owner, chat_id};
            whereArgs = twoArgs;
        } else {
            String[] oneArgs = {im_owner};
            whereArgs = oneArgs;
        }

        // The limit text is passed straight to SQLite as "count offset start". Example: size 20
        // and index 2 give " 20 offset 40", which returns rows 41 to 60. index 0 keeps just " 20".
        String limitOffset = null;
        if (size > 0) {
            limitOffset = "";
            limitOffset += " " + size;
        }
        if (index > 0) {
            limitOffset += " offset " + size * index;
        }
        // Newest conversations come first, ordered by last_msg_id descending.
        Cursor cursor = getSQLiteDatabase().query("im_conversation_list",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                " last_msg_id desc",
                limitOffset);
        List<ChatConversationBean> beanList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ChatConversationBean chatConversationBean = buildBean(cursor);
                beanList.add(chatConversationBean);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here and is not used after the loop.
        if (cursor != null) {
            cursor.close();
        }
        return beanList;
    }

    /**
     * Maps the current cursor row to a new bean. Numeric columns other than im_id are read as
     * strings and converted by stringToInteger and stringToLong from the base class. Every column
     * must exist in the result set, since all of them are looked up by name.
     */
    private ChatConversationBean buildBean(Cursor cursor) {
        ChatConversationBean chatConversationBean = new ChatConversationBean();
        chatConversationBean.im_id = cursor.getLong(cursor.getColumnIndex("im_id"));
        chatConversationBean.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
        chatConversationBean.chat_id = cursor.getString(cursor.getColumnIndex("chat_id"));
        chatConversationBean.chat_type = stringToInteger(cursor.getString(cursor.getColumnIndex("chat_type")));
        chatConversationBean.from_id = cursor.getString(cursor.getColumnIndex("from_id"));
        chatConversationBean.create_time = stringToLong(cursor.getString(cursor.getColumnIndex("create_time")));
        chatConversationBean.modified_time = stringToLong(cursor.getString(cursor.getColumnIndex("modified_time")));
        chatConversationBean.last_content = cursor.getString(cursor.getColumnIndex("last_content"));
        chatConversationBean.extra = cursor.getString(cursor.getColumnIndex("extra"));
        chatConversationBean.last_content_type = stringToInteger(cursor.getString(cursor.getColumnIndex("last_content_type")));
        chatConversationBean.last_msg_id = stringToLong(cursor.getString(cursor.getColumnIndex("last_msg_id")));
        chatConversationBean.last_msg_type = stringToInteger(cursor.getString(cursor.getColumnIndex("last_msg_type")));
        chatConversationBean.last_time = stringToLong(cursor.getString(cursor.getColumnIndex("last_time")));
        chatConversationBean.last_user_name = cursor.getString(cursor.getColumnIndex("last_user_name"));
        chatConversationBean.unread_count = stringToInteger(cursor.getString(cursor.getColumnIndex("unread_count")));
        chatConversationBean.offline_count = stringToInteger(cursor.getString(cursor.getColumnIndex("offline_count")));
        chatConversationBean.offline_last_msg_id = stringToLong(cursor.getString(cursor.getColumnIndex("offline_last_msg_id")));
        chatConversationBean.load_share = cursor.getString(cursor.getColumnIndex("load_share"));
        chatConversationBean.to_avatar = cursor.getString(cursor.getColumnIndex("to_avatar"));
        chatConversationBean.to_id = cursor.getString(cursor.getColumnIndex("to_id"));
        chatConversationBean.to_name = cursor.getString(cursor.getColumnIndex("to_name"));
        chatConversationBean.buildGroupUser(cursor.getString(cursor.getColumnIndex("group_user")));
        chatConversationBean.buildToUser(cursor.getString(cursor.getColumnIndex("to_user_info")));
        chatConversationBean.im_owner = cursor.getString(cursor.getColumnIndex("owner_id"));
        return chatConversationBean;
    }

    /**
     * 更新已读消息数量
     *
     * @param im_owner
     * @param chat_id
     * @param unread_count
     * @param offline_count
     */
    public void updateRead(String im_owner, String chat_id, Integer unread_count, Integer offline_count) {
        // All rows for the owner and chat_id are loaded. With an empty chat_id this means every
        // conversation of the owner.
        List<ChatConversationBean> chatConversationBeans = queryAllChatConversationList(im_owner, chat_id);
        if (chatConversationBeans != null && chatConversationBeans.size() > 0) {
            for (int j = 0; j < chatConversationBeans.size(); j++) {
                ChatConversationBean chatConversationBean = chatConversationBeans.get(j);
                // A null count leaves that field as stored. Example: updateRead(owner, "c1", 0,
                // null) zeroes unread_count on the "c1" rows and keeps offline_count and
                // offline_last_msg_id.
                if (unread_count != null) {
                    chatConversationBean.unread_count = unread_count;
                }
                if (offline_count != null) {
                    chatConversationBean.offline_count = offline_count;
                    // Clearing the offline count also resets the last offline message id to 0. A
                    // non-zero count keeps the stored id.
                    if (offline_count == 0) {
                        chatConversationBean.offline_last_msg_id = Long.valueOf(0);
                    }
                }
            }
            // The changed beans are written back through the batch upsert. Because their chat_ids
            // already exist, it updates rows rather than inserting them.
            insertOrUpdateChatConversationList(im_owner, chatConversationBeans);
        }
    }

    /**
     * 修改共享会话状态
     *
     * @param im_owner
     * @param to_id
     */
    public void updateLoadShare(String im_owner, String to_id) {
        try {
            if (TextUtils.isEmpty(im_owner)) {
                return;
            }
            if (TextUtils.isEmpty(to_id)) {
                return;
            }
            // to_id is matched against the chat_id column, not against to_id.
            List<ChatConversationBean> chatConversationBeans = queryAllChatConversationList(im_owner, to_id);
            if (chatConversationBeans != null && chatConversationBeans.size() > 0) {
                for (int j = 0; j < chatConversationBeans.size(); j++) {
                    ChatConversationBean chatConversationBean = chatConversationBeans.get(j);
                    if (chatConversationBean != null) {
                        chatConversationBean.load_share = "0";
                        // The same bean is passed as both old and new. Its im_id is kept for the
                        // update, and its avatar stays as stored when it is empty. Only
                        // load_share, now "0", differs from the stored row.
                        ContentValues contentValues = transfer(chatConversationBean, im_owner, chatConversationBean);
                        String[] argus = {chatConversationBean.im_id + ""};
                        getSQLiteDatabase().update("im_conversation_list", contentValues, "im_id=?", argus);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 删除指定会话
     *
     * @param im_owner
     * @param to_id
     */
    public boolean delete(String im_owner, String to_id) {
        boolean result = true;
        try {
            try {
                getSQLiteDatabase().beginTransaction();

                String whereClause = "owner_id=?";
                String[] whereArgs ;

                // An empty to_id removes the filter on chat_id, so every conversation of the owner
                // is deleted. Otherwise only rows whose chat_id equals to_id are deleted.
                if(!TextUtils.isEmpty(to_id)) {
                    whereClause = whereClause + " and chat_id=?";
                    String[] twoArgs = {im_owner, to_id};
                    whereArgs = twoArgs;
                } else {
                    String[] oneArgs = {im_owner};
                    whereArgs = oneArgs;
                }
                getSQLiteDatabase().delete("im_conversation_list", whereClause, whereArgs);
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
                return result;
            }
            try {
                getSQLiteDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            getSQLiteDatabase().endTransaction();
        }
        return result;
    }

    /**
     * 更新扩展消息体（撤回）
     *
     * @param im_owner
     * @param tio
     * @return
     */
    public boolean updateMessageForWithdrawWhenBack(String im_owner, ChatMessage tio) {
        // An empty owner, a missing message or no matching conversation all return true without
        // writing.
        if(TextUtils.isEmpty(im_owner)) {
            return true;
        }

        // 更新扩展消息体字段
        if (tio != null && !TextUtils.isEmpty(tio.chat_id)) {
            List<ChatConversationBean> queryBeans = queryAllChatConversationList(im_owner, tio.chat_id);
            if (queryBeans != null && queryBeans.size() > 0) {
                for (int j = 0; j < queryBeans.size(); j++) {
                    ChatConversationBean queryChatConversationBean = queryBeans.get(j);
                    // Only the extension body and the last message and content types are taken
                    // from the message. last_content, last_msg_id and the counts keep their stored
                    // values.
                    queryChatConversationBean.extra = tio.extra;
                    queryChatConversationBean.last_msg_type = tio.msg_type;
                    queryChatConversationBean.last_content_type = tio.content_type;
                }
                // The result is that of the batch upsert: false only if the write fails and is
                // rolled back.
                return insertOrUpdateChatConversationList(im_owner, queryBeans);
            }
        }
        return true;
    }
}
