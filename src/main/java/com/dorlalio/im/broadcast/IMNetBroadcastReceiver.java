/*
 * Listens for connectivity changes once register has hooked it to a Context. When an active
 * network is connected and IMUtils says a reconnect is needed, it asks SocketManager to reconnect.
 * register returns the receiver so the caller can unregister it later.
 */
package com.dorlalio.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlalio.im.socket.SocketManager;
import com.dorlalio.im.utils.IMUtils;

/**
 * When the network comes back, asks for a reconnect (as screen-on does).
 */
public class IMNetBroadcastReceiver extends BroadcastReceiver {

    public static IMNetBroadcastReceiver register(Context context) {
        IMNetBroadcastReceiver receiver = new IMNetBroadcastReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline, so nothing
        // happens.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && IMUtils.needReConnect()) {
            SocketManager.getInstance().needReConnect();
        }
    }
}
