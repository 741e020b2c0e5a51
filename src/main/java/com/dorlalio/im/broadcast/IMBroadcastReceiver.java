package com.dorlalio.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's receiver for the chat library's broadcasts; ACTION_OPEN_NOTIFY_MESSAGE carries the
 * chat id of a tapped chat notification in "im_value".
 */
public abstract class IMBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_OPEN_NOTIFY_MESSAGE = "com.dorlalio.im.action.OPEN_NOTIFY_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_OPEN_NOTIFY_MESSAGE.equals(intent.getAction())) {
            onOpenNotifyMessage(context, intent);
        }
    }

    public void onOpenNotifyMessage(Context context, Intent intent) {
    }
}
