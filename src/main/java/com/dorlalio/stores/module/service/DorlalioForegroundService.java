/*
 * Keeps the app running as a foreground service with a status-bar notification that opens
 * MainActivity when tapped. onCreate applies the chosen locale, posts the notification and
 * registers with EventBus. A CommonEvent with key 1008 reapplies the locale and reposts the
 * notification so its text follows the new language. onDestroy unregisters to match the
 * registration in onCreate, and binding is not supported.
 */
package com.dorlalio.stores.module.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.dorlalio.stores.R;
import com.dorlalio.stores.bean.event.CommonEvent;
import com.dorlalio.stores.module.common.NotificationUtils;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.utils.DorlaLioLanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorlalioForegroundService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();
        //更新语言
        DorlaLioLanguageUtils.INSTANCE.updateLocaleLanguage(this);
        LogUtils.d("-----ForegroundService--create");
        //通知展示（创建前台服务，其实就是在状态栏播放显示，用户点击可返回APP
        this.startNotification();
        EventBus.getDefault().register(this);
    }

    /**
     * A fixed id means a repeated startForeground replaces the existing notification instead of
     * adding a second one.
     */
    private static final int SERVICE_NOTIFICATION_ID = 291;

    /**
     * 通知展示（创建前台服务，其实就是在状态栏播放显示，用户点击可返回APP）
     */
    private void startNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_UPDATE_CURRENT with request code 0 reuses and updates the same PendingIntent on
        // each repost.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String content = getString(R.string.in_working);
        Notification notification = notificationUtils.getNotification(getString(R.string.app_name),
                content, pendingIntent);
        startForeground(SERVICE_NOTIFICATION_ID, notification);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * Delivered on the main thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // 1008: language update event
        if (event.getKey() == 1008) {
            LogUtils.d("-----receive event: UPDATE_LANGUAGE");
            //更新多语言
            DorlaLioLanguageUtils.INSTANCE.updateLocaleLanguage(this);
            startNotification();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before destruction so EventBus no longer holds or calls this dead service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
