package com.dorlalio.stores.module.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorlalio.drivers.utils.schedulersThread
import com.dorlalio.stores.module.common.device.DeviceModel
import com.dorlalio.stores.module.push.PushModel
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import io.reactivex.rxjava3.core.Observable

/**
 * 网络变化: once the network is back, a logged-in store uploads its push registration id if that
 * has not been done yet, registering the device first when it has no device uuid (PushModel needs one)
 */
class NetBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val connected = NetworkUtils.isConnected()
        LogUtils.d("NetBroadcastReceiver", "network connected: $connected")
        if (connected && DorlaLioUtils.isHasLogin() && !EGetSSPUtils.getBoolean("push_init", false)) {
            val device = if (DorlaLioUtils.getUUID().isNullOrEmpty()) DeviceModel().registerDevice().map { } else Observable.just(Unit)
            device.flatMap { PushModel().initPushInfo() }.schedulersThread().subscribe({}, {})
        }
    }

    companion object {
        @JvmStatic
        fun register(context: Context): NetBroadcastReceiver {
            val receiver = NetBroadcastReceiver()
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            return receiver
        }
    }
}
