/*
 * Logcat output happens only while IMDataManager allows printing. writeLog also appends a
 * timestamped line to a per-day file once initWriteLogPath has set the folder. deleteLogFile
 * prunes files by their modification time.
 */
package com.dorlalio.im.log;

import android.content.Context;
import android.util.Log;

import com.dorlalio.im.common.IMDataManager;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chat library's log: logcat while printing is on, plus one file a day under the app's files
 * folder for writeLog.
 */
public class IMLogUtils {

    private static final String TAG = "DorlaLio_IM";
    private static File sLogDir;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (IMDataManager.isPrintLog()) {
            // String.valueOf turns a null message into the text null, so a null message still
            // logs.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void initWriteLogPath(Context context) {
        sLogDir = new File(context.getFilesDir(), "im_log");
        sLogDir.mkdirs();
    }

    /**
     * Synchronized, so concurrent writers do not interleave lines in the file. Before
     * initWriteLogPath runs, it only logs to logcat.
     */
    public static synchronized void writeLog(String tag, String msg) {
        d(tag, msg);
        if (sLogDir == null) {
            return;
        }
        // A call at 14:05:09.120 appends "14:05:09.120 tag msg" to that day's yyyy-MM-dd.log file.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        // true opens the file in append mode; write errors are printed, never thrown.
        try (FileWriter writer = new FileWriter(new File(sLogDir, day + ".log"), true)) {
            writer.write(time + " " + tag + " " + msg + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * beforeTime is in epoch milliseconds, and files last modified before it are deleted. For
     * example, System.currentTimeMillis() minus 7 × 86,400,000 keeps the last week.
     */
    public static void deleteLogFile(long beforeTime) {
        if (sLogDir == null || sLogDir.listFiles() == null) {
            return;
        }
        for (File file : sLogDir.listFiles()) {
            if (file.lastModified() < beforeTime) {
                file.delete();
            }
        }
    }
}
