/*
 * Reads and writes cached user rows in the user table, matched on owner and user id. Both methods
 * get the database through the base class and do nothing when it, the owner or the user id is
 * null. The write tries an update first and inserts only when nothing matched, so writing the same
 * owner and user id again changes the existing row rather than adding one.
 */
package com.dorlalio.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorlalio.im.bean.IMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The im_user table: users already looked up, kept per owner (the logged-in chat user).
 */
public class IMUserTableManager extends IMBaseTableManager {

    /**
     * Returns every row matching the owner and user id pair. The list is empty, never null, when
     * nothing matches or an argument is missing.
     */
    public List<IMUser> queryUserInfoList(String ownerId, String userId) {
        List<IMUser> list = new ArrayList<>();
        SQLiteDatabase db = getSQLiteDatabase();
        if (db == null || ownerId == null || userId == null) {
            return list;
        }
        // try-with-resources closes the cursor even if a column lookup throws.
        // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks a column.
        try (Cursor cursor = db.query(IMDBTableField.USER_TABLE_NAME, null,
                IMDBTableField.OWNER + "=? and " + IMDBTableField.USER_ID + "=?", new String[]{ownerId, userId},
                null, null, null)) {
            while (cursor.moveToNext()) {
                IMUser user = new IMUser();
                user.im_id = cursor.getLong(cursor.getColumnIndexOrThrow(IMDBTableField.ID));
                user.user_id = cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_ID));
                // The type is stored as text and parsed here; a null, empty or non-numeric value
                // falls back to user type 1.
                Integer type = stringToInteger(cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_FIELD_TYPE)));
                user.user_type = type == null ? 1 : type;
                user.avatar = cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_FIELD_AVATAR));
                user.user_name = cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_FIELD_NAME));
                user.client_type = cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_FIELD_CLIENT_TYPE));
                user.uid = cursor.getString(cursor.getColumnIndexOrThrow(IMDBTableField.USER_FIELD_UID));
                // The owner is not read from the row but taken from the argument, which the where
                // clause has already matched.
                user.im_owner = ownerId;
                list.add(user);
            }
        }
        return list;
    }

    /**
     * Writes the user's fields plus the current time as create time; a null user or user id skips
     * the write entirely.
     */
    public void insertOrUpdateUserList(String ownerId, IMUser imUser) {
        SQLiteDatabase db = getSQLiteDatabase();
        if (db == null || ownerId == null || imUser == null || imUser.user_id == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(IMDBTableField.USER_ID, imUser.user_id);
        values.put(IMDBTableField.USER_FIELD_TYPE, imUser.user_type);
        values.put(IMDBTableField.USER_FIELD_AVATAR, imUser.avatar);
        values.put(IMDBTableField.USER_FIELD_NAME, imUser.user_name);
        values.put(IMDBTableField.USER_FIELD_CLIENT_TYPE, imUser.client_type);
        values.put(IMDBTableField.USER_FIELD_UID, imUser.uid);
        values.put(IMDBTableField.CREATE_TIME, System.currentTimeMillis());
        values.put(IMDBTableField.OWNER, ownerId);
        String where = IMDBTableField.OWNER + "=? and " + IMDBTableField.USER_ID + "=?";
        String[] args = {ownerId, imUser.user_id};
        // update returns the count of changed rows, and insert runs only when that count is 0. An
        // update therefore also overwrites create time with the current time.
        if (db.update(IMDBTableField.USER_TABLE_NAME, values, where, args) == 0) {
            db.insert(IMDBTableField.USER_TABLE_NAME, null, values);
        }
    }
}
