/*
 * Base for the table managers: it fetches the database from IMDatabaseHelper's single instance and
 * turns stored text into numbers, giving null instead of throwing when the text is empty or
 * unparsable.
 */
package com.dorlalio.im.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class IMBaseTableManager {

    protected SQLiteDatabase getSQLiteDatabase() {
        return IMDatabaseHelper.getInstance().getSQLiteDatabase();
    }

    /**
     * "12" gives 12, while null, "" or "abc" give null, so each caller must choose its own
     * default.
     */
    protected Integer stringToInteger(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Same rule as stringToInteger, but with Long, so "9999999999" parses here though it would
     * give null as an Integer.
     */
    protected Long stringToLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
