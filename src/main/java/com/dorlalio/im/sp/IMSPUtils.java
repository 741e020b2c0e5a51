/*
 * Wraps one private SharedPreferences file for the chat library. put picks the typed setter from
 * the value's runtime type and stores anything else as its toString text. Before init, every write
 * does nothing and every read returns the given default.
 */
package com.dorlalio.im.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat library's own shared preferences ("im_sp"). Reads before init return the defaults.
 */
public class IMSPUtils {

    private static final IMSPUtils sInstance = new IMSPUtils();
    private SharedPreferences mSp;

    public static IMSPUtils getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        mSp = context.getApplicationContext().getSharedPreferences("im_sp", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        if (mSp == null) {
            return;
        }
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // A null value goes through putString with null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        editor.apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mSp == null ? defValue : mSp.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mSp == null ? defValue : mSp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp == null ? defValue : mSp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        if (mSp != null) {
            mSp.edit().remove(key).apply();
        }
    }
}
