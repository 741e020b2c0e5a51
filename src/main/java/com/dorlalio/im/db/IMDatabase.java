/*
 * Opens the IM SQLite database file and keeps its schema in step with the version number. onCreate
 * builds the user, conversation list and conversation record tables in their current shape.
 * onUpgrade brings older files forward one version at a time, and each step adds columns.
 * SQLiteOpenHelper calls one of the two the first time a readable or writable database is
 * requested.
 */
package com.dorlalio.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlalio.im.log.IMLogUtils;

/**
 * Database and version management
 */
class IMDatabase extends SQLiteOpenHelper {

    /**
     * File name of the database inside the app's database directory; all owners share this one
     * file.
     */
    private static final String DATABASE_NAME    = "dorlalio_im.db";

    /**
     * Current database version.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * The null factory selects the default cursor factory. Opening with DATABASE_VERSION makes
     * SQLiteOpenHelper call onCreate for a new file or onUpgrade for a file stored under a lower
     * version.
     */
    public IMDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created with the final schema, including the columns the upgrade steps
        // add (client_type, uid, group_user, to_user_info), so a fresh install never runs an
        // upgrade step.
        db.execSQL("create table " + IMDBTableField.USER_TABLE_NAME
                + " (" + IMDBTableField.ID +" integer primary key autoincrement,"
                + IMDBTableField.USER_ID + " text,"
                + IMDBTableField.USER_FIELD_TYPE + " integer,"
                + IMDBTableField.USER_FIELD_AVATAR + " text,"
                + IMDBTableField.USER_FIELD_NAME + " text,"
                + IMDBTableField.USER_FIELD_CLIENT_TYPE + " text,"
                + IMDBTableField.USER_FIELD_UID + " text,"
                + IMDBTableField.CREATE_TIME + " integer,"
                + IMDBTableField.OWNER + " text"
                + ")");

        db.execSQL("create table " + IMDBTableField.CONVERSATION_LIST_TABLE_NAME
                +" (" + IMDBTableField.ID +" integer primary key autoincrement,"
                + IMDBTableField.USER_ID + " text,"
                + IMDBTableField.CHAT_ID + " text,"
                + IMDBTableField.CHAT_TYPE + " integer,"
                + IMDBTableField.FROM_ID + " text,"
                + IMDBTableField.CREATE_TIME + " integer,"
                + IMDBTableField.MODIFIED_TIME + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_CONTENT + " text,"
                + IMDBTableField.EXTRA + " text,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_CONTENT_TYPE + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_MSG_ID + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_MSG_TYPE + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_TIME + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LAST_USER_NAME + " text,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_UNREAD_COUNT + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_OFFLINE_COUNT + " integer,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_OFFLINE_LAST_MSG_ID + " integer,"
                + IMDBTableField.TO_AVATAR + " text,"
                + IMDBTableField.TO_ID + " text,"
                + IMDBTableField.TO_NAME + " text,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_LOAD_SHARE + " text,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_GROUP_USER + " text,"
                + IMDBTableField.CONVERSATION_LIST_FIELD_TO_USER + " text,"
                + IMDBTableField.OWNER + " text"
                + ")");

        db.execSQL("create table " + IMDBTableField.CONVERSATION_RECORD_TABLE_NAME
                + " (" + IMDBTableField.ID +" integer primary key autoincrement,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_REQ_ID + " text,"
                + IMDBTableField.CHAT_ID + " text,"
                + IMDBTableField.CHAT_TYPE + " integer,"
                + IMDBTableField.USER_ID + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_CONVERSATION_ID + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_MSG_ID + " integer,"
                + IMDBTableField.FROM_ID + " text,"
                + IMDBTableField.FROM_NAME + " text,"
                + IMDBTableField.FROM_AVATAR + " text,"
                + IMDBTableField.FROM_USER_TYPE + " integer,"
                + IMDBTableField.TO_ID + " text,"
                + IMDBTableField.TO_NAME + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_CONTENT + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_TRANSLATE_TEXT + " text,"
                + IMDBTableField.EXTRA + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_HANG_UP_TIME + " integer,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_CONTENT_TYPE + " integer,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_FILE_INFO + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_MSG_TYPE + " integer,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_SEND_STATUS + " integer,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_SERVICE_NOTE + " text,"
                + IMDBTableField.CONVERSATION_RECORD_FIELD_SERVICE_RESULT + " integer,"
                + IMDBTableField.CREATE_TIME + " integer,"
                + IMDBTableField.OWNER + " text"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IMLogUtils.d("IMDatabase", "oldVersion = " + oldVersion + ", newVersion = " + newVersion);
        // Only the step that produces newVersion runs per call, and recursion handles the lower
        // versions. Example: old 1, new 4 runs dbUpgrade4, then recurses with (1, 3) and runs
        // dbUpgrade3, then (1, 2) runs dbUpgrade2 and stops because 1 is not greater than 1. Steps
        // therefore run newest first, so a step may not rely on columns added by a lower one.
        switch (newVersion) {
            case 2:
                dbUpgrade2(db);
                break;
            case 3:
                dbUpgrade3(db);
                break;
            case 4:
                dbUpgrade4(db);
                break;
        }
        //Each step applies one version's changes; recurse down until oldVersion is reached
        if (newVersion - 1 > oldVersion) {
            onUpgrade(db, oldVersion, newVersion - 1);
        }
    }

    /**
     * Adds the two user columns introduced by version 2.
     */
    private void dbUpgrade2(SQLiteDatabase db) {
        db.execSQL("alter table " + IMDBTableField.USER_TABLE_NAME + " add column "
                + IMDBTableField.USER_FIELD_CLIENT_TYPE + " text");
        db.execSQL("alter table " + IMDBTableField.USER_TABLE_NAME + " add column "
                + IMDBTableField.USER_FIELD_UID + " text");
    }

    /**
     * Adds group_user to the conversation list for version 3.
     */
    private void dbUpgrade3(SQLiteDatabase db) {
        db.execSQL("alter table " + IMDBTableField.CONVERSATION_LIST_TABLE_NAME + " add column "
                + IMDBTableField.CONVERSATION_LIST_FIELD_GROUP_USER + " text");
    }

    /**
     * Adds to_user_info to the conversation list for version 4.
     */
    private void dbUpgrade4(SQLiteDatabase db) {
        db.execSQL("alter table " + IMDBTableField.CONVERSATION_LIST_TABLE_NAME + " add column "
                + IMDBTableField.CONVERSATION_LIST_FIELD_TO_USER + " text");
    }
}
