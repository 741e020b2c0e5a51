/*
 * Builds system notifications that show a title, text, app icons and a tap intent, and open that
 * intent when tapped. getNotification picks the path by SDK level: on Android 8.0 and later it
 * registers a channel and uses the platform builder tied to that channel; below that it uses the
 * compat builder without a channel. The NotificationManager is fetched lazily and cached for the
 * life of the instance.
 */
package com.dorlalio.stores.module.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.print.utils.PrintManager;

public class NotificationUtils extends ContextWrapper {

    /**
     * Both platform builders use this id, so their notifications only appear once
     * createNotificationChannel has registered it.
     */
    public static final String channelId = "1";
    public static final String name = "Channel1";
    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }

    //创建通知渠道
    public void createNotificationChannel() {
        // NotificationChannel exists only from API 26, so callers must check the SDK level first,
        // as getNotification does. Registering an id that already exists does not reset the user's
        // settings for it, so calling this before every notification does no harm.
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true); //开启状态灯
        channel.setLightColor(Color.GREEN);  // 设置状态灯颜色
        channel.setShowBadge(true); //设置是否显示角标
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //设置锁屏是否显示通知
        getManager().createNotificationChannel(channel);
    }

    /**
     * The first call looks up the system service and stores it; later calls return the cached
     * instance.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    //创建每个通知的不同信息
    public Notification.Builder getChannelNotification(String title, String content, PendingIntent pendingIntent) {
        // This two-argument Builder constructor needs API 26. The large icon bitmap is decoded
        // from resources again on every call.
        return new Notification.Builder(getApplicationContext(), channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getSmallIconResId())
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_launcher))
                .setAutoCancel(true);

    }

    public Notification.Builder getChannelNotification() {
        // Returns an empty builder on the same channel; the caller must set at least a small icon
        // before the notification is posted.
        return new Notification.Builder(getApplicationContext(), channelId);

    }

    private int getSmallIconResId() {
        // Uses the launcher icon below Lollipop or when PrintManager.INSTANCE.isIminOs() is false,
        // and notification_icon only when both checks pass.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !PrintManager.INSTANCE.isIminOs() ? R.mipmap.icon_launcher : R.mipmap.notification_icon;
    }

    //8.0以下创建每个通知不同信息
    public NotificationCompat.Builder getNotification_25(String title, String content, PendingIntent pendingIntent) {
        // This path has no channel and uses a stock system icon as the small icon; getNotification
        // only calls it below Android 8.0.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_launcher))
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder getNotification_25() {
        return new NotificationCompat.Builder(getApplicationContext());
    }

    //兼容各版本通知栏显示
    public Notification getNotification(String title, String content, PendingIntent pendingIntent) {
        Notification notification;
        // Creating the channel before building ensures the notification has a registered channel
        // to post to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification.Builder builder = getChannelNotification(title, content, pendingIntent);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = getNotification_25(title, content, pendingIntent);
            notification = builder.build();
        }
        return notification;
    }

}
