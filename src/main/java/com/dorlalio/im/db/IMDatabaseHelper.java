/*
 * Keeps one process-wide database handle and one lazily created manager per table. init stores the
 * application context and opens the database; getSQLiteDatabase opens it only if no IMDatabase
 * exists yet, so init must run first to supply the context.
 */
package com.dorlalio.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库管理类
 */
public class IMDatabaseHelper {

    private IMDatabase mIMDatabase;
    private SQLiteDatabase mSQLiteDatabase;
    private Context mContext;

    private IMUserTableManager mIMUserTableManager;
    private IMConversationListTableManager mIMConversationListTableManager;
    private IMConversationRecordTableManager mIMConversationRecordTableManager;

    /**
     * Holder-class singleton: the instance is created when getInstance first touches this class,
     * and the JVM's class initialization makes that creation happen once.
     */
    private static class IMDatabaseHelperManager {
        private static final IMDatabaseHelper iMDatabaseHelper = new IMDatabaseHelper();
    }

    private IMDatabaseHelper() {

    }

    public static IMDatabaseHelper getInstance() {
        return IMDatabaseHelperManager.iMDatabaseHelper;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        initDatabase(true);
    }

    /**
     * Nothing happens once mIMDatabase exists. With isCloseDbIfException true, as from init, a
     * failed open resets both fields so a later call tries again; with false, as from
     * getSQLiteDatabase, the created IMDatabase is kept and later calls skip the open.
     */
    private void initDatabase(boolean isCloseDbIfException) {
        if (mIMDatabase == null) {
            try {
                mIMDatabase = new IMDatabase(mContext);
                mSQLiteDatabase = mIMDatabase.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                if (isCloseDbIfException) {
                    mIMDatabase = null;
                    if (mSQLiteDatabase != null) {
                        mSQLiteDatabase.close();
                    }
                    mSQLiteDatabase = null;
                }
            }
        }
    }

    /**
     * Can return null when the database could not be opened.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        initDatabase(false);
        return mSQLiteDatabase;
    }

    public IMUserTableManager getIMUserTableManager() {
        if (mIMUserTableManager == null) {
            mIMUserTableManager = new IMUserTableManager();
        }
        return mIMUserTableManager;
    }

    public IMConversationListTableManager getIMConversationListTableManager() {
        if (mIMConversationListTableManager == null) {
            mIMConversationListTableManager = new IMConversationListTableManager();
        }
        return mIMConversationListTableManager;
    }

    public IMConversationRecordTableManager getIMConversationRecordTableManager() {
        if (mIMConversationRecordTableManager == null) {
            mIMConversationRecordTableManager = new IMConversationRecordTableManager();
        }
        return mIMConversationRecordTableManager;
    }
}
