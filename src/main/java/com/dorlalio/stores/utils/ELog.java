/*
 * Logs to logcat under one tag. writeLogToFile also appends a timestamped line to a file in the
 * app's private files folder and opens and closes it on each call.
 */
package com.dorlalio.stores.utils;

import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the old screens; writeLogToFile also appends the line to files/log/elog.txt.
 */
public class ELog {
    private static final String TAG = "ELog";

    public static void i(String msg) {
        // String.valueOf turns a null message into "null" for logcat.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void writeLogToFile(String msg) {
        i(msg);
        File dir = new File(Utils.getApp().getFilesDir(), "log");
        // When the folder is missing and cannot be made, the line goes only to logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Locale.US keeps the timestamp digits ASCII on any device language.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Opened in append mode, so the file keeps growing across calls and runs.
        try (FileWriter writer = new FileWriter(new File(dir, "elog.txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "writeLogToFile", e);
        }
    }
}
