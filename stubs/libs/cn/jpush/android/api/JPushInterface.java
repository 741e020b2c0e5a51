/*
 * Stand-in for the JPush client (cn.jpush.android, not served by any registry; the push service is
 * a host that is not rebuilt): init makes a registration id on this machine (kept in shared
 * preferences) and announces it once per application start with a REGISTRATION event to the app; stop/resume switch
 * delivery off and on; a local notification is shown through NotificationManager at its time and
 * announced with NOTIFICATION_RECEIVED (tapping it sends NOTIFICATION_OPENED). Messages from
 * elsewhere reach the app's JPushMessageReceiver when something on this machine broadcasts the
 * intents listed there (eventIntent builds one).
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.jpush.android.data.JPushLocalNotification;

@SuppressWarnings("deprecation")
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static final String PREFS = "jpush_standin";
    private static final String CHANNEL = "jpush_standin";
    private static Context announcedTo;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registration_id", id).apply();
        }
        if (announcedTo == context.getApplicationContext()) return;
        announcedTo = context.getApplicationContext();
        context.sendBroadcast(eventIntent(context, ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
    }

    /** The id made by init on this machine, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void onPause(Context context) {
    }

    public static void addLocalNotification(Context context, final JPushLocalNotification notification) {
        final Context app = context.getApplicationContext();
        long delay = Math.max(0, notification.getBroadcastTime() - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(() -> showLocal(app, notification), delay);
    }

    private static void showLocal(Context context, JPushLocalNotification local) {
        if (isPushStopped(context)) return;
        int id = (int) (local.getBroadcastTime() & 0x7fffffff);
        Intent opened = pushIntent(context, ACTION_NOTIFICATION_OPENED, local);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(local.getTitle())
                .setContentText(local.getContent())
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_RECEIVED, local));
    }

    /** A broadcast for the app's receiver carrying the given event (one of the ACTION_ names above). */
    public static Intent eventIntent(Context context, String event) {
        return new Intent(ACTION_RECEIVE_MESSAGE).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_EVENT, event);
    }

    private static Intent pushIntent(Context context, String action, JPushLocalNotification local) {
        return eventIntent(context, action)
                .putExtra(EXTRA_NOTIFICATION_TITLE, local.getTitle())
                .putExtra(EXTRA_ALERT, local.getContent())
                .putExtra(EXTRA_EXTRA, local.getExtras());
    }
}
