/*
 * Builds app notifications across Android versions. From API 26 it registers channel "1" with high
 * importance and uses a Notification.Builder tied to that channel; below that it uses
 * NotificationCompat.Builder. getNotification picks the path, and the system NotificationManager
 * is looked up once and cached in manager.
 */
package com.dorlalio.stores.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.dorlalio.stores.R;
import com.dorlalio.stores.print.PrintManager;

/**
 * 兼容8.0通知
 */
public class NotificationUtils extends ContextWrapper {

    public static final String id = "1";
    public static final String name = "Channel1";
    private NotificationManager manager;

    public NotificationUtils(Context context) {
        super(context);
    }


    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts. Lights, a
        // badge and public lock-screen visibility are enabled as well.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetches the NotificationManager from the system on first use and reuses it afterwards.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Android 8.0 获取通知内容
     *
     * @param title
     * @param content
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content, PendingIntent pendingIntent) {
        // Auto-cancel removes the notification when it is tapped, which fires pendingIntent. The
        // small icon comes from getSmallIconResId.
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getSmallIconResId())
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }

    /**
     * Returns a bare builder bound to the channel id for callers that set their own content. On
     * API 26+ the channel must already be registered through createNotificationChannel for the
     * notification to show.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification() {
        return new Notification.Builder(getApplicationContext(), id);
    }

    /**
     * 获取通知内容
     *
     * @param title
     * @param content
     * @return
     */
    public NotificationCompat.Builder getNotification_25(String title, String content, PendingIntent pendingIntent) {
        // The pre-26 builder uses the system stat_notify_more small icon rather than
        // getSmallIconResId.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder getNotification_25() {
        return new NotificationCompat.Builder(getApplicationContext());
    }

    public Notification getNotification(String title, String content, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is registered on every call; registering an existing id again does not
            // add a second channel.
            createNotificationChannel();
            return getChannelNotification(title, content, pendingIntent).build();
        }
        return getNotification_25(title, content, pendingIntent).build();
    }

    private int getSmallIconResId() {
        // The notification_icon resource is used only on API 21+ when
        // PrintManager.INSTANCE.isIminOs() returns true; otherwise the launcher icon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PrintManager.INSTANCE.isIminOs()) {
            return R.mipmap.notification_icon;
        } else {
            return R.mipmap.ic_launcher;
        }
    }
}
