/*
 * Shows and clears one progress notification for the update download through static calls. Each
 * call fetches the system manager and creates the low-importance channel on first use.
 * updateProcess replaces the same notification every time, and cancelNotification removes it.
 */
package com.dorlalio.stores.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.dorlalio.stores.R;

/**
 * The notification that shows how far the new version's download has come.
 */
public class UpdateNotificationManager {
    private static final String CHANNEL = "update";
    /**
     * One fixed id, so each update replaces the previous notification and cancel removes it.
     */
    private static final int ID = 12345;

    private static NotificationManager manager() {
        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the channel is made once and found on later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            // Low importance, so progress updates make no sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    /** Shows downloaded of total bytes; apkPath is the file being written. */
    public static void updateProcess(int downloaded, int total, String apkPath) {
        // Multiplied as long to avoid int overflow: 30,000,000 × 100 is past the int range. For
        // example, 3,000,000 of 6,000,000 gives 300,000,000 / 6,000,000 = 50. A total of 0 or less
        // shows 0%.
        int percent = total <= 0 ? 0 : (int) (downloaded * 100L / total);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Utils.getApp(), CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(Utils.getApp().getString(R.string.app_name))
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true);
        manager().notify(ID, builder.build());
    }

    public static void cancelNotification() {
        manager().cancel(ID);
    }
}
