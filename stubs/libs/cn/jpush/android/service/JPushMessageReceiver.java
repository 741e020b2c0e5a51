/*
 * Stand-in for JPush's message receiver (cn.jpush.android, not served by any registry): a
 * BroadcastReceiver that turns the push intents sent on this machine (JPushInterface, or a test or
 * the backend stand-in calling sendBroadcast) into the callbacks the app overrides. The intent's
 * action is cn.jpush.android.intent.RECEIVE_MESSAGE (category: the app's package, as the app's
 * manifest declares the receiver) with the event in extra cn.jpush.android.EVENT, or the event
 * itself as the action:
 *   cn.jpush.android.intent.REGISTRATION          extra cn.jpush.android.REGISTRATION_ID -> onRegister
 *   cn.jpush.android.intent.MESSAGE_RECEIVED      extras cn.jpush.android.MESSAGE/TITLE/EXTRA -> onMessage
 *   cn.jpush.android.intent.NOTIFICATION_RECEIVED extras cn.jpush.android.ALERT/NOTIFICATION_CONTENT_TITLE/EXTRA
 *                                                 -> onNotifyMessageArrived
 *   cn.jpush.android.intent.NOTIFICATION_OPENED   same extras -> onNotifyMessageOpened
 * While push is stopped (JPushInterface.stopPush) messages and notifications are dropped.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.hasExtra(JPushInterface.EXTRA_EVENT)
                ? intent.getStringExtra(JPushInterface.EXTRA_EVENT) : intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
            return;
        }
        if (JPushInterface.isPushStopped(context)) return;
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notification(intent));
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
