/*
 * Passes screen-on and screen-off broadcasts to a single listener. The receiver can only be made
 * through register, which builds it with the listener and registers it for both actions on the
 * given Context. The caller keeps the returned receiver to unregister it.
 */
package com.dorlalio.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Screen on/off, handed to the listener given at register.
 */
public class IMScreenBroadcastReceiver extends BroadcastReceiver {

    public interface OnScreenListener {
        void onReceive(Context context, Intent intent);
    }

    private final OnScreenListener mListener;

    private IMScreenBroadcastReceiver(OnScreenListener listener) {
        mListener = listener;
    }

    public static IMScreenBroadcastReceiver register(Context context, OnScreenListener listener) {
        IMScreenBroadcastReceiver receiver = new IMScreenBroadcastReceiver(listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, the receiver ignores every broadcast.
        if (mListener != null) {
            mListener.onReceive(context, intent);
        }
    }
}
