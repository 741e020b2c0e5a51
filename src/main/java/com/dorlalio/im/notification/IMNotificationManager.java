/*
 * Posts a system notification for incoming chat messages when the user is not already looking at
 * chat. A singleton registers an observer with the chat helper in init and removes it in destroy.
 * The observer filters each message and passes the ones that remain to notifyChatMessage. That
 * method builds the channel once on Android O and later, then builds an intent that opens either
 * the conversation list or the specific chat. It posts under one fixed id and then calls the host
 * adapter's sendNotification hook.
 */
package com.dorlalio.im.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.IMChatBusinessHelper;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.conversation.IMConversationListActivity;
import com.dorlalio.im.helper.IMChatHelper;

/**
 * 通知栏提醒
 */

public class IMNotificationManager {
    /**
     * Created lazily on the first notification on O and later, then reused so the channel is
     * registered only once per process.
     */
    private NotificationChannel mNotificationChannel = null;
    private String mNotificationChannelId = "im_notify_channel";
    private String mNotificationName = "im_notify_name";
    /**
     * Every notify call uses this id, so a newer message replaces the visible notification instead
     * of adding another.
     */
    private int mNotificationId = 1189;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading
     * guarantees it is created once.
     */
    private static class IMNotificationManagerInner {
        private static IMNotificationManager sIMNotificationManager = new IMNotificationManager();
    }

    public static IMNotificationManager getInstance() {
        return IMNotificationManagerInner.sIMNotificationManager;
    }

    private IMNotificationManager() {
    }

    /**
     * Nothing is posted until this registers the observer; destroy removes the same object.
     */
    public void init() {
        IMChatHelper.getInstance().addChatObserver(mIMChatObserver);
    }

    public void destroy() {
        IMChatHelper.getInstance().removeChatObserver(mIMChatObserver);
    }

    /**
     * Built in the field initializer, so init and destroy pass the same observer object and the
     * removal matches the registration.
     */
    private IMChatObserver mIMChatObserver = new IMChatObserver() {
        @Override
        public void receiveChatMessage(ChatMessage chatMessage, Object extra) {
            // No notification while the conversation list or a chat page is open, for messages the
            // user sent, while any chat id is current, for messages flagged as not for the bar, or
            // when the app's adapter says not to notify.
            if (IMChatHelper.getInstance().isOpenConversationListPage()) {
                return;
            }
            if (IMChatHelper.getInstance().isOpenChatPage()) {
                return;
            }
            if (chatMessage.isSendSelf()) {
                return;
            }
            if (!TextUtils.isEmpty(IMChatBusinessHelper.getCurrentChatId())) {
                return;
            }
            if (chatMessage.isNotNotifyMessageForBar()) {
                return;
            }
            // A null adapter means no veto; only an installed adapter that returns false blocks
            // the notification.
            if (IMManager.sAdapterImpl != null && !IMManager.sAdapterImpl.notifyWhenReceiveChatMessage(chatMessage)) {
                return;
            }
            notifyChatMessage(chatMessage, extra);
        }
    };

    private void notifyChatMessage(ChatMessage chatMessage, Object extra) {
        // Without a Context from the manager nothing can be posted, so the message is dropped
        // without notice.
        Context context = IMManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All channel settings are applied before createNotificationChannel because the system
            // ignores most later changes to a registered channel. Importance starts at DEFAULT in
            // the constructor, but setImportance raises it to HIGH before registration, so HIGH is
            // the level the system records.
            if (mNotificationChannel == null) {
                mNotificationChannel = new NotificationChannel(mNotificationChannelId, mNotificationName, NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationChannel.enableLights(false);
                mNotificationChannel.setLightColor(Color.RED);
                mNotificationChannel.setShowBadge(false);
                mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationChannel.setSound(null, null);
                mNotificationChannel.enableVibration(false);
                mNotificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
            mBuilder = new Notification.Builder(context, mNotificationChannelId);
        } else {
            // Channels do not exist before O, so heads-up behaviour comes from the builder's
            // priority instead.
            mBuilder = new Notification.Builder(context).setPriority(Notification.PRIORITY_MAX);
        }
        Intent intent;
        // An empty or null chat_id opens the conversation list; otherwise the chat page opens with
        // the chat id under im_value and im_from set to 3.
        if (TextUtils.isEmpty(chatMessage.chat_id)) {
            intent = new Intent(context, IMConversationListActivity.class);
        } else {
            intent = IMChatActivity.build(context, null);
            intent.putExtra("im_value", chatMessage.chat_id);
            intent.putExtra("im_from", 3);
        }

        mBuilder.setContentTitle(chatMessage.from_name)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentTitle(getAppLabel(context))
                .setContentText(context.getString(R.string.im_receive_new_chat_message))
                .setAutoCancel(true)
                .setSmallIcon(getAppIcon(context))
                .setContentIntent(PendingIntent.getActivity(context, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        mNotificationManager.notify(mNotificationId, mBuilder.build());
        // The adapter hook runs only after the system notification has been posted.
        if (IMManager.sAdapterImpl != null) {
            IMManager.sAdapterImpl.sendNotification(context, chatMessage);
        }
    }

    /**
     * Uses the host app's own icon; if the package lookup fails it falls back to the configured
     * default image resource.
     */
    private int getAppIcon(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return IMChatHelper.sIMDefaultConfig.mDefaultImageRes;
    }

    /**
     * The app label becomes the notification title; if the lookup fails the title is an empty
     * string.
     */
    private String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
