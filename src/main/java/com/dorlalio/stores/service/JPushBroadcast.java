/*
 * Receives JPush broadcasts for the store app and turns them into app actions: it logs connection
 * changes, stores the registration id, routes a tapped notification to the login or main screen,
 * and handles custom messages. A custom message's extras are read into instance fields (title,
 * text, type, order id, link) by receivingNotification. That method then plays a type- and
 * language-specific sound, opens a link or posts EventBus events for listeners elsewhere in the
 * app, and finally handles a forced logout. These steps read the shared fields rather than
 * parameters, so the fields must be filled first. Helper methods also build a system notification
 * with a matching sound and call the order-accept endpoint over HTTP.
 */
package com.dorlalio.stores.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.NewLoginActivity;
import com.dorlalio.stores.model.JPushAuctionEvent;
import com.dorlalio.stores.model.JPushOrderEvent;
import com.dorlalio.stores.model.OrderRefreshEvent;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ActivityCollector;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Yr;
import com.dorlalio.stores.utils.media.MediaPlayManager;
import com.orhanobut.hawk.Hawk;
import com.zj.btsdk.BluetoothService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches on the intent action string; per-message state lives in fields, so one broadcast's
 * values stay until the next parse overwrites them.
 */
public class JPushBroadcast extends BroadcastReceiver {
    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 1001;
    /**
     * Body text of the latest message; handleLogout shows it as a toast and initAction passes it
     * into order events.
     */
    private String message;
    private String title;
    /**
     * Empty when the extra lacks order_id, and null before any extra has been parsed; the isEmpty
     * check in autoReceive covers both.
     */
    private String order_id;
    /**
     * Fetched on the first broadcast this instance sees and reused afterwards;
     * processCustomMessage posts through it.
     */
    private NotificationManager nm;
    /**
     * Context of the current broadcast, kept so the HTTP callback and initAction can use it after
     * onReceive has handed off.
     */
    private Context mContext;
    /**
     * Holds the extra's type value, not a sound name: it picks the sound, the routing in
     * initAction and the logout check. Starting as an empty string keeps the equals calls in
     * handleLogout and initAction from failing before any extra has been parsed.
     */
    String soundVoice = "";
    AssetFileDescriptor fileDescriptor = null;
    private BluetoothService btService;
    /**
     * The extra's link_url; only acted on when the type is link.
     */
    private String linkUrl = "";

    /**
     * The CONNECTION check is a separate if, so a connection broadcast also runs through the
     * else-if chain below, where it matches nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Only logs the new connection state; nothing else reacts to it, and a missing flag reads
        // as false.
        if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e("onServiceConnected", "[MyReceiver]" + intent.getAction() + " connected:" + connected);
        }
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            intent.getExtras();
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            // Stored on App so other code can read the device's push registration id.
            App.getInstance().setRegistrationID(registrationId);
            Log.e("Store", "[jpush-registerid]->" + registrationId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 点击通知的action
            Log.e("Store", "[MyReceiver] 用户点击打开了通知");
            // No token means no session, so the tap leads to the login screen; CLEAR_TOP removes
            // activities above an existing login instance.
            if (TextUtils.isEmpty(Api.TOKEN)) {
                Intent mIntent = new Intent(context, NewLoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(mContext, MainActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String extra = intent.getExtras().getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extra)) {
                    try {
                        JSONObject object = new JSONObject(extra);
                        String type = object.optString("type");
                        // Maps the push type to MainActivity's integer code: newOrder 1, cuiOrder
                        // 2, tuiOrder 3, startBid 100; any other type starts MainActivity with no
                        // type extra.
                        if (TextUtils.equals("newOrder", type)) {
                            mIntent.putExtra("type", 1);
                        } else if (TextUtils.equals("cuiOrder", type)) {
                            mIntent.putExtra("type", 2);
                        } else if (TextUtils.equals("tuiOrder", type)) {
                            mIntent.putExtra("type", 3);
                        } else if (TextUtils.equals("startBid", type)) {
                            //竞价
                            mIntent.putExtra("type", 100);
                        }
                        mContext.startActivity(mIntent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON still opens the main screen, just without a type extra.
                        mContext.startActivity(mIntent);
                    }
                } else {
                    mContext.startActivity(mIntent);
                }
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            ELog.d("自定义消息");
            Bundle bundle = intent.getExtras();
            bundle.getString("cn.jpush.android.EXTRA");
            // Custom messages carry their text under MESSAGE and TITLE, hence the true flag.
            receivingNotification(context, bundle, true);

        }
    }

    /**
     * Fills the shared fields from the bundle, then runs sound, action and logout in that order,
     * each reading those fields. If the extra is empty or not valid JSON, soundVoice, order_id and
     * linkUrl keep what an earlier message on this instance left. Example: extra
     * {"type":"newOrder","order_id":"57"} with language en plays new_en, posts an
     * OrderRefreshEvent and a JPushOrderEvent for order 57, and skips logout.
     */
    private void receivingNotification(Context context, Bundle bundle, boolean isCustomMessage) {
        Log.i("Store", "receivingNotification");
        //解析Extra
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // Custom messages and standard notifications keep title and text under different keys.
        if (isCustomMessage) {
            message = bundle.getString("cn.jpush.android.MESSAGE");
            title = bundle.getString("cn.jpush.android.TITLE");
        } else {
            message = bundle.getString("cn.jpush.android.ALERT");
            title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        }
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject object = new JSONObject(extra);
                // optString yields an empty string for a missing type, so such a message plays no
                // sound, posts no event and triggers no logout.
                soundVoice = object.optString("type");
                ELog.i("soundVoice:" + soundVoice);
                order_id = object.optString("order_id");
                linkUrl = object.optString("link_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initSoundPlay(context);
        initAction(bundle);
        // Runs last, so a LOGOUT push first passes through the sound and action steps; neither has
        // a LOGOUT case, so initSoundPlay passes 0 and initAction posts nothing.
        handleLogout();
    }

    /**
     * @desc 触发LOGOUT类型推送的时候的触发的LOGOUT操作
     */
    private void handleLogout() {
        // Replaces the top activity with the login screen and clears the token, so a later
        // notification tap also leads to login; the push text is shown as the reason.
        if (soundVoice.equals("LOGOUT")) {
            Activity topActivity = ActivityCollector.getTopActivity();
            topActivity.startActivity(new Intent(topActivity, NewLoginActivity.class));
            topActivity.finish();
            Api.TOKEN = "";
            // Uses the application context because the top activity has just been finished.
            ToastUtil.show(MyApplication.getInstance().getApplicationContext(), this.message);
        }
    }

    /**
     * Builds a system notification from the title and message fields, with a sound picked from the
     * type and Api.LANGUAGE; an empty type returns before anything is posted. The default new_zh
     * stays when the type or language has no case: type cuiOrder with language en gives
     * cuiorder_en, while type cookFinish in any language gives new_zh.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true)
                .setContentText(message)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher);
        bundle.getString("cn.jpush.android.MESSAGE");
        bundle.getString("cn.jpush.android.EXTRA");

        if (TextUtils.isEmpty(soundVoice)) {
            return;
        }
        int soundResId = R.raw.new_zh;
        switch (soundVoice) {
            case "autoOrder":
                switch (Api.LANGUAGE) {
                    case "cn":
                        soundResId = R.raw.auto;
                        break;
                    case "ca":
                        soundResId = R.raw.auto_ca;
                        break;
                    case "en":
                        soundResId = R.raw.auto_en;
                        break;
                }
                break;
            case "newMsg":
                switch (Api.LANGUAGE) {
                    case "cn":
                        soundResId = R.raw.newmsg;
                        break;
                    case "ca":
                        soundResId = R.raw.newmsg_ca;
                        break;
                    case "en":
                        soundResId = R.raw.newmsg_en;
                        break;
                }
                break;
            case "newOrder":
                switch (Api.LANGUAGE) {
                    case "cn":
                        soundResId = R.raw.new_zh;
                        break;
                    case "ca":
                        soundResId = R.raw.new_ca;
                        break;
                    case "en":
                        soundResId = R.raw.new_en;
                        break;
                }
                break;
            case "ydOrder":
                switch (Api.LANGUAGE) {
                    case "ca":
                        soundResId = R.raw.yd_ca;
                        break;
                    case "cn":
                        soundResId = R.raw.yd;
                        break;
                    case "en":
                        soundResId = R.raw.yd_en;
                        break;
                }
                break;
            case "cuiOrder":
                switch (Api.LANGUAGE) {
                    case "ca":
                        soundResId = R.raw.cuiorder_ca;
                        break;
                    case "cn":
                        soundResId = R.raw.cuiorder;
                        break;
                    case "en":
                        soundResId = R.raw.cuiorder_en;
                        break;
                }
                break;
            case "tuiOrder":
                switch (Api.LANGUAGE) {
                    case "ca":
                        soundResId = R.raw.tui_ca;
                        break;
                    case "cn":
                        soundResId = R.raw.tui;
                        break;
                    case "en":
                        soundResId = R.raw.tui_en;
                        break;
                }
                break;
        }
        try {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId));
            Intent intent = new Intent(context, MainActivity.class);
            // Tapping the notification opens MainActivity with the whole push bundle as extras.
            intent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, 0);
            // The notification is then posted under the fixed id 2, so each new one replaces the
            // last rather than stacking.
            builder.setContentIntent(pendingIntent);
            //创建通知
            nm.notify(2, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts an order only when the auto_receive setting in Hawk is on (it defaults to false) and
     * the order id is present and not "0".
     */
    private void autoReceive() {
        //自动接单
        if (Hawk.get("auto_receive", false) && !TextUtils.isEmpty(order_id) && !order_id.equals("0")) {
            requestChange("biz/v3/waimai/order/jiedan", order_id, "receive");
        }
    }

    /**
     * Posts {"order_id": ...} to the given path. With type "receive", a success shows a toast when
     * error is "0" and then, whatever the error, requests the order detail with type "false
     * print"; that second callback matches no branch, so the chain stops after two requests.
     * Failures are ignored.
     */
    public void requestChange(String url, final String order_id, final String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if ("receive".equals(type)) {
                    if (TextUtils.equals(response.error, "0")) {
                        ToastUtil.showToastWithImg(mContext.getString(R.string.接单成功), R.mipmap.ic_success).setDuration(0);
                    }
                    requestChange("biz/v3/waimai/order/detail", order_id, "false print");
                }
            }

            @Override
            public void onFailure(int code, String des) {

            }
        });
    }

    /**
     * A link type with a URL opens MainActivity with action pushLink and the URL; a link type
     * without a URL falls to the event branch and matches nothing. Otherwise newOrder, zitiOrder,
     * ydOrder and cookFinish post an OrderRefreshEvent plus a JPushOrderEvent, cuiOrder and
     * tuiOrder post only a JPushOrderEvent, and startBid posts an auction event.
     */
    private void initAction(Bundle bundle) {
        // 自定义跳转
        if ("link".equals(soundVoice) && !TextUtils.isEmpty(linkUrl)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setAction("pushLink");
            intent.putExtra("pushLink", linkUrl);
            // NEW_TASK is needed because mContext comes from the broadcast, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Yr.d("推送类型====" + soundVoice, order_id);
            // Self-pickup orders are reported under the newOrder name, so listeners see no
            // separate zitiOrder event.
            if (soundVoice.equals("newOrder") || soundVoice.equals("zitiOrder")) {
                EventBus.getDefault().post(new OrderRefreshEvent(order_id, 0));
                EventBus.getDefault().post(new JPushOrderEvent("newOrder", order_id, title, message));
            } else if (soundVoice.equals("cuiOrder")) {
                EventBus.getDefault().post(new JPushOrderEvent("cuiOrder", order_id, title, message));
            } else if (soundVoice.equals("tuiOrder")) {
                EventBus.getDefault().post(new JPushOrderEvent("tuiOrder", order_id, title, message));
            } else if (soundVoice.equals("ydOrder")) {
                EventBus.getDefault().post(new OrderRefreshEvent(order_id, 0));
                EventBus.getDefault().post(new JPushOrderEvent("ydOrder", order_id, title, message));
            } else if (soundVoice.equals("cookFinish")) {
                EventBus.getDefault().post(new OrderRefreshEvent(order_id, 0));
                EventBus.getDefault().post(new JPushOrderEvent("cookFinish", order_id, title, message));
            } else if ("startBid".equals(soundVoice)) {
                //竞价消息
                receiveAuctionMessage(bundle, title, message);
            }
        }

    }

    /**
     * Plays the sound for the type in Api.LANGUAGE through MediaPlayManager and records the choice
     * in the log file. It covers types that processCustomMessage lacks, such as zitiOrder,
     * ydOrderTimeend, zitiydOrder and cancelShop. Example: ydOrderTimeend in en plays
     * yd_intime_en, while an unknown type or language passes 0. An empty type plays nothing, and
     * any exception is logged to the file, not rethrown.
     */
    private void initSoundPlay(Context context) {
        Log.i("Store", "jpush sound play");
        ELog.writeLogToFile("NotifySound : jpush sound play");
        try {
            if (!TextUtils.isEmpty(soundVoice)) {
                // 0 when the type or language has no matching sound
                int soundResId = 0;
                switch (soundVoice) {
                    case "newOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.new_zh;
                                break;
                            case "ca":
                                soundResId = R.raw.new_ca;
                                break;
                            case "en":
                                soundResId = R.raw.new_en;
                                break;
                        }
                        break;
                    case "zitiOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.self;
                                break;
                            case "ca":
                                soundResId = R.raw.self_ca;
                                break;
                            case "en":
                                soundResId = R.raw.self_en;
                                break;
                        }
                        break;
                    case "ydOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.yd;
                                break;
                            case "ca":
                                soundResId = R.raw.yd_ca;
                                break;
                            case "en":
                                soundResId = R.raw.yd_en;
                                break;
                        }
                        break;
                    case "ydOrderTimeend":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.yd_intime;
                                break;
                            case "ca":
                                soundResId = R.raw.yd_intime_ca;
                                break;
                            case "en":
                                soundResId = R.raw.yd_intime_en;
                                break;
                        }
                        break;
                    case "zitiydOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.yd_self;
                                break;
                            case "ca":
                                soundResId = R.raw.yd_self_ca;
                                break;
                            case "en":
                                soundResId = R.raw.yd_self_en;
                                break;
                        }
                        break;
                    case "cancelShop":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.cancel;
                                break;
                            case "ca":
                                soundResId = R.raw.cancel_ca;
                                break;
                            case "en":
                                soundResId = R.raw.cancel_en;
                                break;
                        }
                        break;
                    case "autoOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.auto;
                                break;
                            case "ca":
                                soundResId = R.raw.auto_ca;
                                break;
                            case "en":
                                soundResId = R.raw.auto_en;
                                break;
                        }
                        break;
                    case "tuiOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.tui;
                                break;
                            case "ca":
                                soundResId = R.raw.tui_ca;
                                break;
                            case "en":
                                soundResId = R.raw.tui_en;
                                break;
                        }
                        break;
                    case "cuiOrder":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.cuiorder;
                                break;
                            case "ca":
                                soundResId = R.raw.cuiorder_ca;
                                break;
                            case "en":
                                soundResId = R.raw.cuiorder_en;
                                break;
                        }
                        break;
                    case "newMsg":
                        switch (Api.LANGUAGE) {
                            case "cn":
                                soundResId = R.raw.newmsg;
                                break;
                            case "ca":
                                soundResId = R.raw.newmsg_ca;
                                break;
                            case "en":
                                soundResId = R.raw.newmsg_en;
                                break;
                        }
                        break;
                }
                // Logs the numeric resource id under the label fileName; 0 here marks an unmatched
                // type or language.
                ELog.writeLogToFile("NotifySound : soundVoice = " + soundVoice + "; fileName = " + soundResId);
                MediaPlayManager.Companion.getInstance().playVoice(context, soundResId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ELog.writeLogToFile("NotifySound : " + e.getMessage());
        }
    }

    /**
     * True only when the first task returned has a top activity from this package; up to 20 tasks
     * are fetched but only the first is checked. A null context, an empty list or a null top
     * activity give false. getRunningTasks is deprecated and, since Android 5.0, returns only the
     * caller's own tasks.
     */
    public boolean isTasKrun(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(20);
            if (runningTasks.size() > 0) {
                ComponentName componentName = runningTasks.get(0).topActivity;
                if (componentName != null) {
                    if (componentName.getPackageName().equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 竞拍消息接收
     *
     * @param bundle
     * @param title
     * @param message
     */
    public static void receiveAuctionMessage(Bundle bundle, String title, String message) {

        // Static and independent of receiver state: it posts a JPushAuctionEvent carrying just the
        // given title and message to EventBus subscribers.
        JPushAuctionEvent event = new JPushAuctionEvent();
        event.title = title;
        event.message = message;
        EventBus.getDefault().post(event);
    }
}
