/*
 * Serves as the one entry point of the instant-messaging client. init stores the application
 * context, host adapter and config, then prepares logging, preferences, HTTP and database helpers.
 * startInit fetches the user's socket token over HTTP and starts the socket on success;
 * connectCallBack and runCallBack pass connection results and chat messages to the registered
 * IMInitCallBack on the main thread. Most other methods build an IMHttpParams request or a socket
 * message, often write results to the local database on the IMThreadPoolManager pool, and post the
 * outcome back through mHandler. Callers need init, and IMDataManager.imInitParams for the init
 * request, before the other calls; destroy tears down the socket, heartbeat, receivers and
 * lifecycle callbacks.
 */
package com.dorlalio.im.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorlalio.im.base.IMActivityLifecycleCallbacks;
import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatConversationResult;
import com.dorlalio.im.bean.ChatGroupBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatQAResult;
import com.dorlalio.im.bean.ChatRecordResult;
import com.dorlalio.im.bean.ChatUserListResult;
import com.dorlalio.im.bean.CustomerServiceBean;
import com.dorlalio.im.bean.DefaultResult;
import com.dorlalio.im.bean.GroupUserListResult;
import com.dorlalio.im.bean.IMGreetings;
import com.dorlalio.im.bean.IMHotLine;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMInitResult;
import com.dorlalio.im.bean.IMMessageInfo;
import com.dorlalio.im.bean.IMMessageInfoItem;
import com.dorlalio.im.bean.IMOrderContent;
import com.dorlalio.im.bean.IMTokenInfo;
import com.dorlalio.im.bean.IMTranslateResult;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.broadcast.IMNetBroadcastReceiver;
import com.dorlalio.im.broadcast.IMScreenBroadcastReceiver;
import com.dorlalio.im.callback.IMBaseHttpCallBack;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.callback.IMInitCallBack;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.helper.IMVideoHelper;
import com.dorlalio.im.http.IMHttpManager;
import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.socket.SocketManager;
import com.dorlalio.im.socket.SocketMessageHelper;
import com.dorlalio.im.socket.heartbeat.HeartBeatHelper;
import com.dorlalio.im.socket.interfaces.ISocketClient;
import com.dorlalio.im.sp.IMSPUtils;
import com.dorlalio.im.thread.IMThreadPoolManager;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMOsUtils;
import com.dorlalio.im.utils.IMUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMManager {

    private IMManager() {
    }

    /**
     * Returns the instance held by IMManagerHolder. The JVM creates it the first time that nested
     * class is loaded, so creation is lazy and happens once even when several threads call this at
     * the same time.
     */
    public static IMManager getInstance() {
        return IMManagerHolder.sIMManager;
    }

    private static class IMManagerHolder {
        private static IMManager sIMManager = new IMManager();
    }

    /**
     * Holds the application context once init or setContext has run, and is cleared by destroy.
     * Broadcast registration, lifecycle registration and the version lookup below all read it, so
     * they do nothing useful before init or after destroy.
     */
    private Context mContext;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread. This matters
     * because database work runs on pool threads and must come back to this handler before callers
     * are notified.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private IMActivityLifecycleCallbacks mIMActivityLifecycleCallbacks;
    private IMNetBroadcastReceiver mIMNetBroadcastReceiver;
    private IMScreenBroadcastReceiver mIMScreenBroadcastReceiver;
    /**
     * Tag returned by the last init POST. requestInitParams cancels it before sending a new
     * request and clears it in both result paths, so at most one init request is tracked at a
     * time.
     */
    private String requestTag;
    /**
     * Static host adapter assigned in init. While it is null, the language getters fall back to
     * fixed defaults and the executeCallBack hooks in the detail and offline paths are skipped.
     */
    public static AdapterImpl sAdapterImpl;
    public Context getContext(){
        return mContext;
    }
    /**
     * Receiver of connection results and chat-message events; connectCallBack and runCallBack skip
     * their work entirely while it is null.
     */
    private IMInitCallBack mIMInitCallBack;

    /**
     * Ignores a null argument and stores the application context rather than the given one, so a
     * short-lived Activity passed in is not the object kept.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        }
    }

    //获取当前应用相对应的国际化
    public String getCurrentLang() {
        // Uses the adapter's language when one is set; otherwise "en_us" is sent, for example in
        // the lang field of addBaseParams.
        if (sAdapterImpl != null) {
            return sAdapterImpl.getCurrentLang();
        }
        return "en_us";
    }
    /**
     * Looks up the versionName of this app's own package. It returns an empty string when there is
     * no context yet, or when the package manager lookup throws.
     */
    private String getAppVersionName() {
        if (mContext == null) {
            return "";
        }

        String packageName = mContext.getPackageName();
        try {
            return mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adapter value used for the lld request field, with "en" as the fallback when init has not
     * supplied an adapter.
     */
    private String getXLldValue() {
        if (sAdapterImpl != null) {
            return sAdapterImpl.getXLldValue();
        }
        return "en";
    }

    /**
     * Prefers the Harmony version when IMOsUtils detects that system and reports a non-empty
     * version. Otherwise it falls back to the Android release, so a device on release 13 yields
     * "Android 13".
     */
    private String getDeviceSystem(){
        String deviceSystem = null;
        if (IMOsUtils.isHarmonyOs()) {
            deviceSystem = IMOsUtils.getHarmonyVersion();
            if (!TextUtils.isEmpty(deviceSystem)) {
                deviceSystem = "HarmonyOS " + deviceSystem;
            }
        }
        if (TextUtils.isEmpty(deviceSystem)) {
            deviceSystem = "Android " + Build.VERSION.RELEASE;
        }
        return deviceSystem;
    }
    /**
     * 销毁
     */
    public void destroy() {
        // Stops the socket and heartbeat first, then unregisters the receivers and lifecycle
        // callbacks. The unregister steps read mContext, so clearing mContext must stay the last
        // step.
        SocketManager.getInstance().destroy();
        HeartBeatHelper.getInstance().destroy();
        unRegisterBroadcast();
        unregisterActivityLifecycleCallbacks();
        mContext = null;
    }


    /**
     * 判断socket连接状态
     *
     * @return
     */
    public boolean isConnect() {
        // Reports false when SocketManager has no client yet, for example before startInit has
        // succeeded or after destroy; otherwise it defers to the client's own state.
        ISocketClient socketClient = SocketManager.getInstance().getSocketClient();
        if (socketClient == null) {
            return false;
        }
        return socketClient.isConnect();
    }

    /**
     * Each receiver is created only while its field is null. Repeated calls, such as one from
     * every connectCallBack, therefore do not register a second copy.
     */
    public void registerBroadcast() {
        //网络变化的广播监听
        if (mIMNetBroadcastReceiver == null) {
            mIMNetBroadcastReceiver = IMNetBroadcastReceiver.register(mContext);
        }

        //屏幕亮灭的广播监听
        if (mIMScreenBroadcastReceiver == null) {
            // On screen-on, a reconnect is requested only when IMUtils.needReConnect agrees;
            // screen-off is received but triggers nothing.
            mIMScreenBroadcastReceiver = IMScreenBroadcastReceiver.register(mContext, (context, intent) -> {
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    //屏幕亮了
                    IMLogUtils.d("屏幕亮了，判断是否有断开长链接...");

                    if (IMUtils.needReConnect()) {
                        SocketManager.getInstance().needReConnect();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    //屏幕暗了
                }
            });
        }
    }

    /**
     * 监听Activity
     */
    private void registerActivityLifecycleCallbacks() {
        // Returns early if already registered or if there is no context, so the Application cast
        // below only runs with a context present and registration happens at most once.
        if (mIMActivityLifecycleCallbacks != null) {
            return;
        }

        if (mContext == null) {
            return;
        }

        // The application context is cast to Application because only Application exposes
        // registerActivityLifecycleCallbacks.
        mIMActivityLifecycleCallbacks = new IMActivityLifecycleCallbacks();
        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(mIMActivityLifecycleCallbacks);
    }

    /**
     * Mirrors the register method: it needs both the registered callbacks and a context, and
     * clears the field after unregistering so a later init can register again.
     */
    private void unregisterActivityLifecycleCallbacks() {
        if (mIMActivityLifecycleCallbacks == null) {
            return;
        }

        if (mContext == null) {
            return;
        }

        ((Application) mContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(mIMActivityLifecycleCallbacks);
        mIMActivityLifecycleCallbacks = null;
    }

    /**
     * Unregisters only when a context is present, but clears both fields in every case so that
     * registerBroadcast will create fresh receivers afterwards.
     */
    private void unRegisterBroadcast() {
        if (mContext != null) {
            if (mIMNetBroadcastReceiver != null) {
                mContext.unregisterReceiver(mIMNetBroadcastReceiver);
            }

            if (mIMScreenBroadcastReceiver != null) {
                mContext.unregisterReceiver(mIMScreenBroadcastReceiver);
            }
        }

        mIMNetBroadcastReceiver = null;
        mIMScreenBroadcastReceiver = null;
    }

    /**
     * Must run before any other call, because it sets mContext, sAdapterImpl and the stored app id
     * and config that the request builders and callbacks read.
     */
    public void init(Context context, AdapterImpl adapterImpl, String appId, boolean isPrintLog, long connectTimeout, long writeTimeout) {
        // The application context is stored, and the log path, video cover path and lifecycle
        // registration that follow all rely on this field being set first.
        mContext = context.getApplicationContext();
        IMLogUtils.initWriteLogPath(mContext);
        IMVideoHelper.initVideoCoverPath(mContext);
        registerActivityLifecycleCallbacks();
        sAdapterImpl = adapterImpl;
        IMSPUtils.getInstance().init(context);
        IMDataManager.saveAppId(appId);
        IMDataManager.saveConfig(isPrintLog, connectTimeout, writeTimeout);
        IMHttpManager.getInstance().init();
        IMDatabaseHelper.getInstance().init(mContext);
        // Log cleanup runs on the pool thread so that file deletion does not block the caller of
        // init.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //删除15天之前的日志
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Moves the cutoff back 15 days from now; Calendar.add carries across month and
                // year boundaries, and the resulting millis are passed to deleteLogFile.
                calendar.add(Calendar.DAY_OF_MONTH, -15);
                IMLogUtils.deleteLogFile(calendar.getTimeInMillis());
            }
        });
    }

    /**
     * Stores the listener used for registration results and message events; a later call replaces
     * the previous listener.
     */
    public void initCallBack(IMInitCallBack IMInitCallBack) {
        mIMInitCallBack = IMInitCallBack;
    }

    /**
     * Retries the init request recursively, one attempt per num value, until num reaches 3. A call
     * with num 1 sends up to three requests (num 1, 2, 3) and then reports -2 through
     * connectCallBack; a call with 0 sends up to four.
     */
    public void startInit(int num) {
        requestInitParams(new IMBaseHttpCallBack<IMInitResult>() {
            @Override
            public void onSuccess(IMInitResult result) {
                //初始化Socket
                SocketManager.getInstance().initSocket();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Only the attempt whose num is 3 or more reports failure. Earlier failures start
                // another attempt immediately, with no delay between attempts.
                if (num >= 3) {
                    //连接失败
                    connectCallBack(-2, errMsg, null);
                } else {
                    startInit(num + 1);
                }
            }
        });
    }

    /**
     * 初始化参数
     *
     * @param imBaseHttpCallBack
     */
    public void requestInitParams(IMBaseHttpCallBack<IMInitResult> imBaseHttpCallBack) {
        // Without init parameters no request is sent and neither callback runs, so startInit
        // neither retries nor reports failure in that case. The previous init request, if any, is
        // cancelled before the new one is built.
        if (IMDataManager.imInitParams == null) {
            return;
        }

        //取消之前的请求
        IMHttpManager.getInstance().cancelRequest(requestTag);
        // The endpoint path is combined with the client type from the init parameters; uid,
        // user_type and the shared device fields from addBaseParams are added on top.
        IMHttpParams httpParams = IMHttpManager.buildRequestParams("/app/1.0/user/client", IMDataManager.imInitParams.getClientType());
        httpParams.addParams("uid", IMDataManager.imInitParams.getUid());
        httpParams.addParams("user_type", IMDataManager.imInitParams.getUserType());
        addBaseParams(httpParams);
        requestTag = IMHttpManager.getInstance().post(httpParams, new IMBaseHttpCallBack<IMInitResult>() {
            @Override
            public void onSuccess(IMInitResult result) {
                requestTag = null;
                // Before the token is saved, the server result is overwritten with the local
                // avatar, name and user type, so IMUserManager gets the values the app supplied.
                // initUser is still called when the result is null.
                if (result != null) {
                    if (IMDataManager.imInitParams != null) {
                        result.avatar = IMDataManager.imInitParams.getAvatar();
                        result.user_name = IMDataManager.imInitParams.getUserName();
                        result.user_type = IMDataManager.imInitParams.getUserType();
                    }
                    //保存socket token
                    IMDataManager.saveSocketToken(result.access_token);
                }
                //初始化用户
                IMUserManager.getInstance().initUser(result);
                // The caller is notified only after the token is saved and the user is
                // initialised, so startInit's initSocket call runs with those already in place.
                if (imBaseHttpCallBack != null) {
                    imBaseHttpCallBack.onSuccess(result);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                requestTag = null;
                if (imBaseHttpCallBack != null) {
                    imBaseHttpCallBack.onFail(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        IMLogUtils.d("开始更新用户信息...");
        // Without a current user id, for example before the init request has succeeded, nothing is
        // sent. Otherwise it PUTs the same device and profile fields the init request sends.
        String userId = IMUserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/user/change/{user_id}");
        addBaseParams(imHttpParams);
        imHttpParams.addPaths("user_id", userId);
        IMHttpManager.getInstance().pathByPut(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult result) {
                IMLogUtils.d("更新用户信息成功...");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                IMLogUtils.d("更新用户信息失败...");
            }
        });
    }

    /**
     * Adds the device, app and profile fields shared by the init and update requests. It reads
     * IMDataManager.imInitParams directly, so that value must be set before this is called.
     */
    private void addBaseParams(IMHttpParams imHttpParams) {
        imHttpParams.addParams("app_version", getAppVersionName());
        imHttpParams.addParams("avatar", IMDataManager.imInitParams.getAvatar());
        imHttpParams.addParams("device_system", getDeviceSystem());
        imHttpParams.addParams("device_type", android.os.Build.BRAND + " " + android.os.Build.MODEL);
        imHttpParams.addParams("lang", getCurrentLang());
        imHttpParams.addParams("os_type", 2);
        imHttpParams.addParams("sdk_version", "1.0.1");
        imHttpParams.addParams("user_name", IMDataManager.imInitParams.getUserName());
        imHttpParams.addParams("lld", getXLldValue());
        imHttpParams.addParams("country_code", IMDataManager.imInitParams.getCountryCode());
        imHttpParams.addParams("phone", IMDataManager.imInitParams.getPhone());
    }

    /**
     * 获取Token
     *
     * @param context
     * @param appId
     * @param imCallBack
     */
    public void getHttpsToken(Context context, String uid, String appId, final IMCallBack imCallBack) {
        // Sends the app id as the x-app-id header and the uid as a parameter to fetch a token for
        // HTTP calls.
        IMLogUtils.d("正在获取Https的Token【uid = " + uid + "】，请稍等...");
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/auth/token");
        httpParams.addParams("uid", uid);
        httpParams.addHeaders("x-app-id", appId);
        IMHttpManager.getInstance().get(httpParams, new IMBaseHttpCallBack<IMTokenInfo>() {
            @Override
            public void onSuccess(IMTokenInfo result) {
                // A null token result is still delivered through the success path, but with action
                // -1; a non-null result is delivered with action 0.
                int errCode = 0;
                if (result == null) {
                    errCode = -1;
                    IMLogUtils.d("获取Https的Token失败");
                } else {
                    IMLogUtils.d("获取Https的Token成功");
                }
                callBack(imCallBack, errCode, result, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                IMLogUtils.d("获取Https的Token失败, 原因 = " + errMsg);
                // On failure the error message, not a token, is passed as the callback's object,
                // with action -1.
                callBack(imCallBack, -1, errMsg, null);
            }
        });
    }

    /**
     * 获取客服ChatId
     *
     * @param defaultHttpCallBack
     */
    public void getCustomerServiceChatId(final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Fills the path with the current user id and forwards onBefore, the result or the failure
        // to the caller. A null result is still delivered as success.
        IMLogUtils.d("正在获取客服ChatId，请稍等...");
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/chat/{user_id}/cs/id");
        httpParams.addPaths("user_id", IMUserManager.getInstance().getUserId());
        IMHttpManager.getInstance().pathByGet(httpParams, new IMBaseHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(CustomerServiceBean result) {
                if (result == null) {
                    IMLogUtils.d("获取客服ChatId失败");
                } else {
                    IMLogUtils.d("获取客服ChatId成功, content = " + result);
                }
                // Here httpParams is the outer request object, not the onBefore parameter, so the
                // caller receives the same IMHttpParams it was built with.
                callBackForOnSuccess(defaultHttpCallBack, httpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                IMLogUtils.d("获取客服ChatId, 原因 = " + errMsg);
                callBackForOnFail(defaultHttpCallBack, httpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 获取客服id
     *
     * @param needSaveData
     * @param chatId
     * @param lineUp
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void getLineUpCustomerService(boolean needSaveData, String chatId, int lineUp, String groupId, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Queries online customer service, adding group_id only when non-empty. Unlike the
        // overload below, it stores the result only when it is not a queue position.
        IMLogUtils.d("正在获取客服座席，请稍等...");
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/cs/online");
        httpParams.addParams("user_id", IMUserManager.getInstance().getUserId());
        httpParams.addParams("line_up", lineUp);
        if (!TextUtils.isEmpty(groupId)) {
            httpParams.addParams("group_id", groupId);
        }
        IMHttpManager.getInstance().get(httpParams, new IMBaseHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(CustomerServiceBean result) {
                if (result == null) {
                    IMLogUtils.d("获取客服座席失败");
                } else {
                    // For example, with needSaveData true, isLineUp() false and an empty chat_id,
                    // the result is saved with chat_id set to the chatId argument; a queued result
                    // is never saved here.
                    if (needSaveData && !result.isLineUp()) {
                        if (TextUtils.isEmpty(result.chat_id)) {
                            result.chat_id = chatId;
                        }
                        //保存客服信息
                        IMUserManager.getInstance().initCustomerService(result);
                    }
                    IMLogUtils.d("获取客服座席成功, content = " + result.toString());
                }
                callBackForOnSuccess(defaultHttpCallBack, httpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                IMLogUtils.d("获取客服座席失败, 原因 = " + errMsg);
                callBackForOnFail(defaultHttpCallBack, httpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 获取客服id
     *
     * @param needSaveData
     * @param lineUp
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void getLineUpCustomerService(boolean needSaveData, int lineUp, String groupId, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Same request as the overload above, but with no chatId to fall back on.
        IMLogUtils.d("正在获取客服座席，请稍等...");
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/cs/online");
        httpParams.addParams("user_id", IMUserManager.getInstance().getUserId());
        httpParams.addParams("line_up", lineUp);
        if (!TextUtils.isEmpty(groupId)) {
            httpParams.addParams("group_id", groupId);
        }
        IMHttpManager.getInstance().get(httpParams, new IMBaseHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(CustomerServiceBean result) {
                if (result == null) {
                    IMLogUtils.d("获取客服座席失败");
                } else {
                    // Saves whenever needSaveData is set, including results for which isLineUp()
                    // is true, and leaves chat_id as the server returned it.
                    if (needSaveData) {
                        //保存客服信息
                        IMUserManager.getInstance().initCustomerService(result);
                    }
                    IMLogUtils.d("获取客服座席成功, content = " + result.toString());
                }
                callBackForOnSuccess(defaultHttpCallBack, httpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                IMLogUtils.d("获取客服座席失败, 原因 = " + errMsg);
                callBackForOnFail(defaultHttpCallBack, httpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 获取会话的客服座席
     *
     * @param chatId
     * @param defaultHttpCallBack
     */
    public void getCustomerServiceInChat(String chatId, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Looks up the agent attached to an existing chat. Any outcome without an agent user id
        // clears the stored customer-service data.
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/cs/conversation/online");
        httpParams.addParams("chat_id", chatId);
        IMHttpManager.getInstance().get(httpParams, new IMBaseHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(CustomerServiceBean result) {
                // A result counts as success only when it carries a non-empty user_id; a result
                // without one is reported as failure with code -1 and an empty message.
                if (result != null && !TextUtils.isEmpty(result.user_id)) {
                    callBackForOnSuccess(defaultHttpCallBack, httpParams, result, null, null);
                } else {
                    //清除当前存在sp里面的客服信息
                    IMUserManager.getInstance().initCustomerService(null);
                    // Stored customer-service data is cleared before the failure is reported, so a
                    // listener reading IMUserManager sees the cleared state.
                    callBackForOnFail(defaultHttpCallBack, httpParams, -1, "");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                //清除当前存在sp里面的客服信息
                IMUserManager.getInstance().initCustomerService(null);
                callBackForOnFail(defaultHttpCallBack, httpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 根据用户Id获取用户详情
     *
     * @param userId
     * @param showLoading
     * @param defaultHttpCallBack
     */
    public void getUserInfoByUserId(String userId, boolean showLoading, IMDefaultHttpCallBack defaultHttpCallBack) {
        // An empty id fails at once on the calling thread, with code -1, no request params and a
        // null message, and nothing is queried.
        if (TextUtils.isEmpty(userId)) {
            callBackForOnFail(defaultHttpCallBack, null, -1, null);
            return;
        }

        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The local lookup is keyed by both the signed-in user and the target, so cached
                // profiles are kept separate for each account on the device.
                String currentUserId = IMUserManager.getInstance().getUserId();
                List<IMUser> userList = IMDatabaseHelper.getInstance().getIMUserTableManager().queryUserInfoList(currentUserId, userId);
                // A cached row is used only when its uid is non-empty; anything else falls through
                // to a network request. Both branches are posted to the main thread.
                if (userList != null && userList.size() > 0 && !TextUtils.isEmpty(userList.get(0).uid)) {
                    //使用缓存
                    mHandler.post(() -> callBackForOnSuccess(defaultHttpCallBack, null, userList.get(0), null, null));
                } else {
                    //无缓存时请求接口
                    mHandler.post(() -> requestUserInfoByUserId(userId, showLoading, defaultHttpCallBack));
                }
            }
        });
    }

    /**
     * Fetches the profile from the server, caches it, and then reports it; getUserInfoByUserId
     * calls this when it has no usable cached row.
     */
    public void requestUserInfoByUserId(String userId, boolean showLoading, final IMDefaultHttpCallBack defaultHttpCallBack) {
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/user/{user_id}");
        imHttpParams.addPaths("user_id", userId);
        imHttpParams.setShowLoading(showLoading);
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<IMUser>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(IMUser imUser) {
                IMThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The profile gets the requested id when the server left user_id empty, so
                        // the cached row can be matched by that id later.
                        if (imUser != null && TextUtils.isEmpty(imUser.user_id)) {
                            imUser.user_id = userId;
                        }
                        //保存数据库
                        String currentUserId = IMUserManager.getInstance().getUserId();
                        // The row is written before the success callback is posted, so a
                        // getUserInfoByUserId call made from inside that callback can already find
                        // it in the table.
                        IMDatabaseHelper.getInstance().getIMUserTableManager().insertOrUpdateUserList(currentUserId, imUser);
                        //回调
                        mHandler.post(() -> callBackForOnSuccess(defaultHttpCallBack, imHttpParams, imUser, null, null));
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 给请求接口换UserId
     *
     * @param imUser
     * @param imCallBack
     */
    public void changeUserUid(IMUser imUser, final IMCallBack imCallBack) {
        // Null input fails immediately with -1; otherwise the user is sent through the batch
        // overload as a one-item list.
        if (imUser == null) {
            callBack(imCallBack, -1, null, null);
            return;
        }

        List<IMUser> list = new ArrayList<>();
        list.add(imUser);
        changeUserUid(list, new IMDefaultHttpCallBack<ChatUserListResult>() {
            @Override
            public void onSuccess(ChatUserListResult result, Object object, Object msg) {
                String newUserId = null;
                if (result != null) {
                    // Only the first returned user id is passed on, with action 0; a null result
                    // gives action 0 with a null id.
                    newUserId = result.getFirstUserId();
                }
                getInstance().callBack(imCallBack, 0, newUserId, null);
            }

            @Override
            public void onFail(IMHttpParams usedHttpParams, int errCode, String errMsg) {
                super.onFail(usedHttpParams, errCode, errMsg);
                getInstance().callBack(imCallBack, -1, null, null);
            }
        });
    }

    /**
     * 批量更换UserId
     *
     * @param imUserList
     * @param defaultHttpCallBack
     */
    public void changeUserUid(List<IMUser> imUserList, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Serialises the list with SocketMessageHelper and POSTs it as user_info_list; the parsed
        // result is logged when present and then forwarded.
        JSONArray jsonArray = SocketMessageHelper.buildChangeImUserInfo(imUserList);
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/user");
        imHttpParams.addParams("user_info_list", jsonArray);
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<ChatUserListResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatUserListResult result) {
                if (result != null) {
                    IMLogUtils.d(result.formatUserInfoStr());
                }
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * Receivers are registered here as well as in other paths; the null guards in
     * registerBroadcast make repeated calls harmless.
     */
    public void connectCallBack(int action, Object object, Object msg) {
        //注册广播
        getInstance().registerBroadcast();
        if (mIMInitCallBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A non-negative action passes the stored socket token; a negative one, such
                    // as -2 from startInit, passes a null token with the error object.
                    if (action >= 0) {
                        mIMInitCallBack.registerResult(action, IMDataManager.getSocketToken(), object);
                    } else {
                        IMLogUtils.d("建立连接失败");
                        mIMInitCallBack.registerResult(action, null, object);
                    }
                }
            });
        }
    }

    /**
     * Updates the withdrawn message in both the conversation list table and the record table on a
     * pool thread before notifying the listener.
     */
    public void withdrawCallBack(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        //使用子线程
        IMThreadPoolManager.getInstance().execute(() -> {
            //更新数据库
            String userId = IMUserManager.getInstance().getUserId();
            // Both tables are updated before runCallBack, so the listener sees the withdrawn state
            // in either table when it reloads.
            IMDatabaseHelper.getInstance().getIMConversationListTableManager().updateMessageForWithdrawWhenBack(userId, chatMessage);
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().updateMessageForWithdrawWhenBack(userId, chatMessage);
            //回调
            runCallBack(chatMessage, null);
        });
    }

    /**
     * Handles a message the socket reported for this user: logs it if enabled, saves it when
     * appropriate, and always forwards it to runCallBack.
     */
    public void sendMessageCallBack(ChatMessage chatMessage, String desc) {
        if (chatMessage == null) {
            return;
        }

        //使用子线程
        IMThreadPoolManager.getInstance().execute(() -> {
            //保存日志
            if (IMDataManager.isPrintLog() && !TextUtils.isEmpty(desc)) {
                // Written only when logging is enabled in the saved config and a non-empty
                // description was given.
                IMLogUtils.writeLog("DorlaLio_IM", "[" + desc + "]" + chatMessage.buildReceiveMessageStr());
            }
            //撤回的特殊处理
            if (chatMessage.isWithdrawMessage()) {
                // For a withdraw notice, msg_id is replaced by revoke_msg_id, so the save and the
                // callback that follow see the id of the withdrawn message.
                chatMessage.msg_id = chatMessage.revoke_msg_id;
            }
            //自己发送成功的 或 别人发的 消息保存到数据库
            if (chatMessage.isSendSuccess() || !chatMessage.isSendSelf()) {
                // Saves messages this user sent successfully and all messages from others; this
                // user's own messages not marked as sent are reported but not stored.
                IMCommonHelper.saveChatMessageToDBAfterReceive(chatMessage);
            }
            //回调
            runCallBack(chatMessage, null);
        });
    }

    /**
     * Posts to the main thread and does nothing while no init callback is registered; the msg
     * argument is passed through unchanged.
     */
    public void runCallBack(ChatMessage chatMessage, Object msg) {
        if (mIMInitCallBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mIMInitCallBack.sendChatMessageCallBack(chatMessage, msg);
                }
            });
        }
    }

    //============================= Socket =======================================================================

    /**
     * 根据用户id获取用于单聊的聊天id
     *
     * @param someoneId
     */
    public void getChatIdBySomeone(String someoneId, IMDefaultHttpCallBack defaultHttpCallBack) {
        // Sends the signed-in user as customer_id and the other party as user_id to obtain the
        // one-to-one chat, which comes back as a ChatMessage.
        String userId = IMUserManager.getInstance().getUserId();
        IMHttpParams httpParams = new IMHttpParams("/app/1.0/user/single-chat");
        httpParams.addParams("customer_id", userId);
        httpParams.addParams("user_id", someoneId);
        IMHttpManager.getInstance().get(httpParams, new IMBaseHttpCallBack<ChatMessage>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatMessage result) {
                callBackForOnSuccess(defaultHttpCallBack, httpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                callBackForOnFail(defaultHttpCallBack, httpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 客服单聊
     *
     * @param chatMessage
     */
    public void customerServiceSingleChat(ChatMessage chatMessage) {
        // Overwrites to_id with the stored customer-service uid before sending as a single-chat
        // type. The message must not be null, because to_id is assigned without a check.
        chatMessage.to_id = IMUserManager.getInstance().getCustomerServiceUid();
        SocketMessageHelper.chat(IMConstant.MSG_TYPE_SINGLE_CHAT, chatMessage);
    }

    /**
     * 单聊
     */
    public void singleChat(ChatMessage chatMessage) {
        // A null message is ignored; otherwise it is sent with the chat type, while groupChat
        // below sends with the group type.
        if (chatMessage == null) {
            return;
        }

        SocketMessageHelper.chat(IMConstant.MSG_TYPE_CHAT, chatMessage);
    }

    /**
     * 群聊
     */
    public void groupChat(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }

        // Same path as singleChat, with IMConstant.MSG_TYPE_GROUP_CHAT as the type.
        SocketMessageHelper.chat(IMConstant.MSG_TYPE_GROUP_CHAT, chatMessage);
    }

    //============================= InternetApi ===================================================================

    /**
     * 获取缓存会话列表
     *
     * @param imCallBack
     */
    public void getChatConversationListByCache(IMCallBack imCallBack) {
        // Reads every cached conversation for the current user on a pool thread, drops
        // customer-service chats unless they are configured to show, and posts the list with
        // action 0. The list may be null.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = IMUserManager.getInstance().getUserId();
                List<ChatConversationBean> list = IMDatabaseHelper.getInstance().getIMConversationListTableManager().queryAllChatConversationList(userId, null);
                //排除客服信息
                removeChatCustomerService(list);
                //回调
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack(imCallBack, 0, list, null);
                    }
                });
            }
        });
    }

    /**
     * 获取聊天会话列表
     *
     * @param mActivity
     * @param current
     * @param size
     * @param defaultHttpCallBack
     */
    public void getChatConversationList(Activity mActivity, int current, int size, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Fetches one page of conversations; current and size are passed through unchanged as the
        // paging cursor.
        String userId = IMUserManager.getInstance().getUserId();
        IMHttpParams imHttpParams = new IMHttpParams(mActivity, "/app/1.0/chat/page", false);
        imHttpParams.addParams("current", current);
        imHttpParams.addParams("size", size);
        imHttpParams.addParams("user_id", userId);
        IMHttpManager.getInstance().get(imHttpParams, new IMBaseHttpCallBack<ChatConversationResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatConversationResult result) {
                IMThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The count is taken before filtering, so it reflects the full page. For
                        // example, 20 records including one customer-service chat, with the filter
                        // on, give a 19-item records list and 20 as object2.
                        int recordCount = 0;
                        if (result != null && result.records != null) {
                            recordCount = result.records.size();
                            //保存数据库
                            IMDatabaseHelper.getInstance().getIMConversationListTableManager().insertOrUpdateChatConversationList(userId, result.records);
                            //排除客服信息
                            result.records = removeChatCustomerService(result.records);
                        }
                        // The count is copied into an effectively final local so the lambda can
                        // capture it.
                        int finalRecordCount = recordCount;
                        mHandler.post(() -> callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, finalRecordCount, null));
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * Removes customer-service conversations from the given list in place and returns that same
     * list. A null or empty list, or the show flag set on ChatMessage, leaves it unchanged.
     */
    public List<ChatConversationBean> removeChatCustomerService( List<ChatConversationBean> list){
        if (list != null && list.size() > 0) {
            //是否显示客服信息
            if (ChatMessage.sShowCustomerServiceChatInConversationList) {
                return list;
            }

            // The loop runs backwards so that removing an item does not shift items not yet
            // visited. For example, [A, CS, B] keeps B, removes CS, keeps A, and ends as [A, B].
            for (int i = list.size() - 1; i >= 0; i--) {
                ChatConversationBean conversationBean = list.get(i);
                if (conversationBean != null && conversationBean.isChatCustomerService()) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    /**
     * 获取聊天会话详情
     *
     * @param chatId
     * @param defaultHttpCallBack
     */
    public void getChatConversationDetail(String userId, String chatId, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Both path values are filled before the GET. The detail's chat_dto goes to the adapter
        // before the caller is told.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/{user_id}/{chat_id}");
        imHttpParams.addPaths("chat_id", chatId);
        imHttpParams.addPaths("user_id", userId);
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<ChatConversationDetailResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatConversationDetailResult result) {
                // The adapter gets chat_dto through executeCallBack with code 2, only when the
                // adapter, the result and chat_dto are all present.
                if (sAdapterImpl != null && result != null && result.chat_dto != null) {
                    sAdapterImpl.executeCallBack(2, result.chat_dto, null);
                }
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 更新会话为已读状态
     *
     * @param chatId
     * @param lastMsgId
     */
    public void updateConversationRead(String userId, String chatId, Long lastMsgId, boolean needCheck) {
        // A null or negative lastMsgId, or no chat user (after the chat ended), skips both the
        // local update and the socket message.
        if (lastMsgId == null || lastMsgId < 0 || TextUtils.isEmpty(userId)) {
            //不做请求
            return;
        }

        //保存数据库
        IMThreadPoolManager.getInstance().execute(() -> IMDatabaseHelper.getInstance().getIMConversationListTableManager().updateRead(userId, chatId, 0, 0));

        //发送socket
        SocketMessageHelper.updateConversationRead(userId, chatId, lastMsgId, needCheck);
    }

    /**
     * 获取缓存聊天记录
     *
     * @param chatId
     */
    public void getChatRecordMessageByChatIdFromCache(String chatId, long lastMsgId, int size, IMCallBack imCallBack) {
        // Reads a page of cached records older than lastMsgId on a pool thread and posts it with
        // action 0. A query exception leaves the list null rather than failing the callback.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<ChatMessage> resultList = null;
                try {
                    String userId = IMUserManager.getInstance().getUserId();
                    // The current user is read on the pool thread, so a user change between the
                    // call and the query is reflected.
                    resultList = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().queryChatConversationRecord(userId, chatId, lastMsgId, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<ChatMessage> finalResultList = resultList;
                mHandler.post(() -> callBack(imCallBack, 0, finalResultList, null));
            }
        });
    }

    /**
     * 获取缓存聊天记录
     *
     * @param chatId
     */
    public void getChatRecordMessageByChatIdFromCache2(String chatId, Long createTime, int size, IMCallBack imCallBack) {
        // Same as the previous cache read, but the page is keyed by createTime instead of a
        // message id.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<ChatMessage> resultList = null;
                try {
                    String userId = IMUserManager.getInstance().getUserId();
                    resultList = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().queryChatConversationRecord2(userId, chatId, createTime, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<ChatMessage> finalResultList = resultList;
                mHandler.post(() -> callBack(imCallBack, 0, finalResultList, null));
            }
        });
    }

    /**
     * 获取历史聊天记录
     *
     * @param chatId
     * @param lastMsgId
     * @param pageSize
     * @param firstPage
     * @param imCallBack
     */
    public void getHistoryChatRecordList(String chatId, Long lastMsgId, int pageSize, boolean firstPage, IMCallBack imCallBack) {
        // Fetches history before lastMsgId, then caches message_list and posts the whole result;
        // there is no onBefore, and failure reports -1 with the message.
        String userId = IMUserManager.getInstance().getUserId();
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/history/{chat_id}");
        imHttpParams.addPaths("chat_id", chatId);
        imHttpParams.addParams("msg_id", lastMsgId);
        imHttpParams.addParams("size", pageSize);
        // is_hide=0 is sent only for pages after the first; the first page request omits the
        // field.
        if (!firstPage) {
            imHttpParams.addParams("is_hide", 0);
        }

        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<ChatRecordResult>() {
            @Override
            public void onSuccess(ChatRecordResult result) {
                IMThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        //保存数据库
                        if (result != null) {
                            // The server page is written to the record table before the
                            // main-thread callback, so a cache read started from that callback
                            // includes it.
                            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().insertOrUpdateChatConversationRecord(userId, result.message_list);
                        }
                        //回调
                        mHandler.post(() -> callBack(imCallBack, 0, result, null));
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                // The failure callback runs directly on the thread that delivered onFail, not
                // through mHandler.
                callBack(imCallBack, -1, errMsg, null);
            }
        });
    }

    /**
     * 获取离线消息
     *
     * @param chatId
     * @param current
     * @param size
     * @param defaultHttpCallBack
     */
    public void getChatRecordByOffline(final String userId, final String chatId, int current, int size, final IMDefaultHttpCallBack defaultHttpCallBack) {
        // Pulls a page of offline messages, acknowledges them over the socket, separates withdraw
        // notices from normal messages, stores both kinds, and then notifies the adapter and the
        // caller on the main thread.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/{user_id}/{chat_id}/message/offline");
        imHttpParams.addPaths("chat_id", chatId);
        imHttpParams.addPaths("user_id", userId);
        imHttpParams.addParams("current", current);
        imHttpParams.addParams("size", size);
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<ChatRecordResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatRecordResult result) {
                List<ChatMessage> list = null;
                List<ChatMessage> withdrawList = new ArrayList<>();
                if (result != null) {
                    list = result.message_list;
                    if (list != null && list.size() > 0) {
                        // The acknowledgement uses the msg_id of the last item, taken before the
                        // withdraw notices are removed, so it covers the full page.
                        long msgId = list.get(list.size() - 1).msg_id;
                        //请求完成
                        askRequestOfflineMessageComplete(userId, chatId, msgId);

                        //撤回的数据
                        for (int i = list.size() - 1; i >= 0; i--) {
                            // Scanning backwards keeps indices valid while removing. For example,
                            // [m1, w2, m3] ends as list [m1, m3] and withdrawList [w2].
                            ChatMessage chatMessage = list.get(i);
                            if (chatMessage == null) {
                                continue;
                            } else if (chatMessage.isWithdrawMessage()) {
                                //撤回消息
                                withdrawList.add(list.remove(i));
                            }
                        }
                    }
                }
                // Normal messages are inserted before withdraw updates are applied; the adapter
                // hook (code 1) then runs before the caller's success callback.
                List<ChatMessage> finalList = list;
                //使用子线程
                IMThreadPoolManager.getInstance().execute(() -> {
                    //保存数据库
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().insertOrUpdateChatConversationRecord(userId, finalList);
                    //撤回处理
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().updateWithdrawForOffline(userId, withdrawList);
                    //回调
                    mHandler.post(() -> {
                        if (sAdapterImpl != null) {
                            sAdapterImpl.executeCallBack(1, finalList, null);
                        }
                        callBackForOnSuccess(defaultHttpCallBack, imHttpParams, finalList, null, null);
                    });
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    //获取问答列表
    public void getQAList(String keyword, int current, int size, IMDefaultHttpCallBack defaultHttpCallBack) {
        // keyword is sent only when non-empty, so an empty search returns an unfiltered page.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/qa/page");
        if (!TextUtils.isEmpty(keyword)) {
            imHttpParams.addParams("keyword", keyword);
        }
        imHttpParams.addParams("current", current);
        imHttpParams.addParams("size", size);
        IMHttpManager.getInstance().get(imHttpParams, new IMBaseHttpCallBack<ChatQAResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatQAResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    //问答结果反馈
    public void askQAResult(int qaId, int status, IMDefaultHttpCallBack defaultHttpCallBack) {
        // Both qa_id and status are path segments of the POST, not body fields.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/qa/opinion/{qa_id}/{status}");
        imHttpParams.addPaths("qa_id", qaId);
        imHttpParams.addPaths("status", status);
        IMHttpManager.getInstance().pathByPost(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult defaultResult) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, defaultResult, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    //============================= Other ===================================================================

    /**
     * 请求离线消息完成
     *
     * @param chatId
     * @param msgId
     */
    public void askRequestOfflineMessageComplete(String userId, String chatId, long msgId) {
        //发送
        SocketMessageHelper.sendMessage(SocketMessageHelper.buildDeleteOfflineMsg(userId, chatId, msgId), false);
    }

    /**
     * 确认收到推送消息
     *
     * @param pushId
     */
    public void askReceiveChatMessage(String pushId) {
        // An empty push id sends nothing; otherwise an acknowledgement for that push is sent over
        // the socket.
        if (TextUtils.isEmpty(pushId)) {
            return;
        }

        SocketMessageHelper.sendMessage(SocketMessageHelper.buildAskReceivePush(pushId), false);
    }

    /**
     * 获取客服问候
     *
     * @param scene
     * @param defaultHttpCallBack
     */
    public void getGreetings(int scene, IMDefaultHttpCallBack defaultHttpCallBack) {
        // The scene value is sent as scene_type, and the result is forwarded unchanged.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/quick-reply/greetings");
        imHttpParams.addParams("scene_type", scene);
        IMHttpManager.getInstance().get(imHttpParams, new IMBaseHttpCallBack<IMGreetings>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(IMGreetings result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 创建群聊
     *
     * @param userBeanList
     * @param imCallBack
     */
    @Deprecated
    public void createGroupChat(List<IMUser> userBeanList, IMCallBack imCallBack) {
        // A null or empty member list returns without calling imCallBack; otherwise the current
        // user is sent as creator alongside the serialised members.
        if (userBeanList == null || userBeanList.isEmpty()) {
            return;
        }

        String userId = IMUserManager.getInstance().getUserId();
        JSONArray jsonArray = SocketMessageHelper.buildCreateGroupChatStr(userBeanList);
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/group");
        imHttpParams.addParams("create_user_id", userId);
        imHttpParams.addParams("user_list", jsonArray);
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<ChatGroupBean>() {
            @Override
            public void onSuccess(ChatGroupBean result) {
                callBack(imCallBack, 0, result, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBack(imCallBack, -1, errMsg, null);
            }
        });
    }

    /**
     * 创建群聊
     *
     * @param mActivity
     * @param chatId
     * @param userBeanList
     * @param defaultHttpCallBack
     */
    public void createGroupChat(Activity mActivity, String chatId, List<IMUser> userBeanList, List<ChatMessage> shareChatMessageList, IMDefaultHttpCallBack defaultHttpCallBack) {
        // An empty member list returns without any callback. Building errors report failure before
        // any request is made.
        if (userBeanList == null || userBeanList.isEmpty()) {
            return;
        }

        // The Activity and true flag are passed to IMHttpParams, whereas the deprecated overload
        // uses the path-only constructor.
        IMHttpParams imHttpParams = new IMHttpParams(mActivity, "/app/1.0/group", true);
        try {
            String userId = IMUserManager.getInstance().getUserId();
            JSONArray jsonArray = SocketMessageHelper.buildCreateGroupChatStr2(userBeanList);
            imHttpParams.addParams("create_user_id", userId);
            imHttpParams.addParams("be_invite_ids", jsonArray);
            imHttpParams.addParams("chat_id", chatId);
            //分享的聊天记录
            if (shareChatMessageList != null && shareChatMessageList.size() > 0) {
                JSONArray array = SocketMessageHelper.buildSendMessageList(shareChatMessageList);
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // With org.json, putting a null value removes the key, so shared messages
                        // are sent without chat_id. A non-object entry makes optJSONObject return
                        // null, and the resulting exception lands in the catch below.
                        array.optJSONObject(i).put("chat_id", null);
                    }
                }
                imHttpParams.addParams("chat_message_list", array);
            }
        } catch (Exception exception) {
            // Failure is reported synchronously on the calling thread with the exception message,
            // and no POST is sent.
            callBackForOnFail(defaultHttpCallBack, imHttpParams, -1, exception.getMessage());
            return;
        }
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<ChatGroupBean>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(ChatGroupBean result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 删除群聊
     *
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void deleteGroupChat(String groupId, IMDefaultHttpCallBack defaultHttpCallBack) {
        // Deletes the group identified in the path and forwards the result unchanged.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/group/{group_id}");
        imHttpParams.addPaths("group_id", groupId);
        IMHttpManager.getInstance().pathByDelete(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 群里添加用户
     *
     * @param userBeanList
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void addUserToGroupChat(List<IMUser> userBeanList, String groupId, IMDefaultHttpCallBack defaultHttpCallBack) {
        // Sends the ids of the chosen users as user_id_list, with the signed-in user recorded as
        // inviter.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/group/{group_id}/user");
        imHttpParams.addPaths("group_id", groupId);
        imHttpParams.addParams("user_id_list", SocketMessageHelper.buildChatUserIdArray(userBeanList));
        imHttpParams.addParams("inviter_user_id", IMUserManager.getInstance().getUserId());
        IMHttpManager.getInstance().pathByPut(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 退群
     *
     * @param userId
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void quitGroupChat(String userId, String groupId, IMDefaultHttpCallBack defaultHttpCallBack) {
        // The quitting user comes from the argument rather than IMUserManager, so another member's
        // id can be passed here.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/group/{group_id}/{user_id}/quit");
        imHttpParams.addPaths("group_id", groupId);
        imHttpParams.addPaths("user_id", userId);
        IMHttpManager.getInstance().pathByPut(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 聊天关闭后报告
     *
     * @param id
     * @param serviceNote
     * @param serviceResult
     * @param defaultHttpCallBack
     */
    public void reportAfterChatClose(String id, String serviceNote, int serviceResult, IMDefaultHttpCallBack defaultHttpCallBack) {
        // The record id goes in the path, and the note and result code go in the PUT body.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/report/{id}");
        imHttpParams.addPaths("id", id);
        imHttpParams.addParams("service_note", serviceNote);
        imHttpParams.addParams("service_result", serviceResult);
        IMHttpManager.getInstance().pathByPut(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 历史聊天会话分享
     *
     * @param chatId
     * @param chatMessageList
     * @param groupId
     * @param inviterId
     * @param beInvitesUserList
     * @param imCallBack
     */
    @Deprecated
    public void postShareChatRecord(String chatId, List<ChatMessage> chatMessageList, String groupId, String inviterId, List<IMUser> beInvitesUserList, IMCallBack imCallBack) {
        // Tags every shared message with the source chatId, unlike the newer createGroupChat,
        // which drops chat_id. Building errors are reported as -1 without a request.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/shared");
        try {
            imHttpParams.addParams("chat_id", chatId);
            JSONArray array = SocketMessageHelper.buildSendMessageList(chatMessageList);
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Writing chat_id onto each JSON object makes every serialised message carry
                    // the conversation it was shared from.
                    array.optJSONObject(i).put("chat_id", chatId);
                }
            }
            imHttpParams.addParams("chat_message_list", array);
            imHttpParams.addParams("group_id", groupId);
            imHttpParams.addParams("invite_id", inviterId);
            imHttpParams.addParams("be_invite_ids", SocketMessageHelper.buildChatUserIdArray(beInvitesUserList));
        } catch (Exception exception) {
            exception.printStackTrace();
            // The exception message becomes the callback object, with action -1.
            callBack(imCallBack, -1, exception.getMessage(), null);
            return;
        }
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult result) {
                callBack(imCallBack, 0, result, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBack(imCallBack, -1, errMsg, null);
            }
        });
    }

    /**
     * 根据 groupId 和 chatId 获取分享聊天会话
     *
     * @param groupId
     * @param chatId
     * @param imCallBack
     */
    public void getShareChatRecordByGroupId(String groupId, String chatId, IMCallBack imCallBack) {
        // All three path values, including the current user, must be filled for the template to
        // resolve.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/shared/{user_id}/{chat_id}/{group_id}");
        imHttpParams.addPaths("group_id", groupId);
        imHttpParams.addPaths("chat_id", chatId);
        imHttpParams.addPaths("user_id", IMUserManager.getInstance().getUserId());
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<ChatRecordResult>() {
            @Override
            public void onSuccess(ChatRecordResult result) {
                IMThreadPoolManager.getInstance().execute(() -> {
                    if (result != null && result.message_list != null) {
                        //补充 chatId
                        for (int i = 0; i < result.message_list.size(); i++) {
                            ChatMessage chatMessage = result.message_list.get(i);
                            // Each returned message is stamped with the requested chatId before
                            // saving, so the cached rows sit under that conversation.
                            chatMessage.chat_id = chatId;
                        }
                        //保存数据库
                        String userId = IMUserManager.getInstance().getUserId();
                        IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().insertOrUpdateChatConversationRecord(userId, result.message_list);
                    }
                    //回调
                    mHandler.post(() -> callBack(imCallBack, 0, result, null));
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBack(imCallBack, -1, errMsg, null);
            }
        });
    }

    //文字翻译
    public void translate(String content, String language, IMDefaultHttpCallBack defaultHttpCallBack) {
        // Sends the text and the target language, and forwards the result unchanged.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/translation");
        imHttpParams.addParams("text", content);
        imHttpParams.addParams("target_lang", language);
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<IMTranslateResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(IMTranslateResult result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 请求群里用户列表
     *
     * @param groupId
     * @param defaultHttpCallBack
     */
    public void getUserListInGroup(String groupId, IMDefaultHttpCallBack defaultHttpCallBack) {
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/group/{group_id}");
        // An empty group id fails at once with -1 and an empty message, and no request is sent.
        if (TextUtils.isEmpty(groupId)) {
            callBackForOnFail(defaultHttpCallBack, imHttpParams, -1, "");
            return;
        }
        imHttpParams.addPaths("group_id", groupId);
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<GroupUserListResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(GroupUserListResult result) {
                List<IMUser> list = null;
                // The members are copied into a new list; a missing or empty member list is
                // reported as null rather than an empty list.
                if (result != null && result.group_user_list != null && !result.group_user_list.isEmpty()) {
                    list = new ArrayList<>();
                    list.addAll(result.group_user_list);
                }
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, list, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 请求订单信息
     *
     * @param content
     * @param type
     * @param defaultHttpCallBack
     */
    public void requestPlatformResource(String content, String type, IMDefaultHttpCallBack defaultHttpCallBack) {
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/platform/resource");
        imHttpParams.addParams("keyword", content);
        // resource_type is always "CARD"; only keyword and type vary between calls.
        imHttpParams.addParams("resource_type", "CARD");
        imHttpParams.addParams("type", type);
        IMHttpManager.getInstance().get(imHttpParams, new IMBaseHttpCallBack<IMOrderContent>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(IMOrderContent result) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 总的未读消息数
     *
     * @param defaultHttpCallBack
     */
    public void getUnreadMessageNum(IMDefaultHttpCallBack defaultHttpCallBack) {
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/chat/unread/total/{user_id}");
        imHttpParams.addPaths("user_id", IMUserManager.getInstance().getUserId());
        IMHttpManager.getInstance().pathByGet(imHttpParams, new IMBaseHttpCallBack<List<IMMessageInfoItem>>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(List<IMMessageInfoItem> result) {
                // The raw list is wrapped in an IMMessageInfo, so callers receive that type rather
                // than the list.
                IMMessageInfo imMessageInfo = new IMMessageInfo();
                imMessageInfo.setList(result);
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, imMessageInfo, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 语音消息请求已读
     *
     * @param chatMessage
     */
    public void askVoiceMessageRead(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // The user id is read on the calling thread and captured for both the pool write and the
        // socket message.
        String userId = IMUserManager.getInstance().getUserId();
        //保存数据库
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().insertOrUpdateChatConversationRecord(userId, chatMessage);
            }
        });

        // The socket update is sent at once, without waiting for the database write queued above.
        SocketMessageHelper.updateVoiceMessageRead(userId, chatMessage.msg_id);
    }

    public void withdrawMessage(ChatMessage chatMessage, IMCallBack imCallBack) {
        if (chatMessage == null) {
            return;
        }

        // Builds the extra payload naming the revoking user. A JSON error is only printed, leaving
        // whatever fields were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            String userId = IMUserManager.getInstance().getUserId();
            String userName = IMUserManager.getInstance().getUserNickName();
            jsonObject.put("revoke_user_id", userId);
            jsonObject.put("revoke_user_name", userName);
            jsonObject.put("revoke_user_type", 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String extFormat = jsonObject.toString();
        // The withdraw request copies the routing fields and msg_id of the original and derives
        // req_id from it, so the server can tie the request to that message.
        ChatMessage message = new ChatMessage();
        message.req_id = SocketMessageHelper.buildReqId(chatMessage);
        message.msg_type = IMConstant.MSG_TYPE_MESSAGE_WITHDRAW;
        message.content_type = IMConstant.MSG_CONTENT_TYPE_WITHDRAW;
        message.chat_type = chatMessage.chat_type;
        message.msg_id = chatMessage.msg_id;
        message.from_id = chatMessage.from_id;
        message.to_id = chatMessage.to_id;
        message.chat_id = chatMessage.chat_id;
        message.extra = extFormat;
        //发送
        SocketMessageHelper.sendMessage(message, true);
        // The callback fires right after sending, with action 0 and the built request. It does not
        // wait for any confirmation; that arrives later through sendMessageCallBack.
        if (imCallBack != null) {
            imCallBack.callBack(0, message, null);
        }
    }

    /**
     * 客服服务评价
     *
     * @param chatId
     * @param value
     * @param msg
     * @param defaultHttpCallBack
     */
    public void evaluate(ChatMessage chatMessage, String chatId, int value, String msg, IMDefaultHttpCallBack defaultHttpCallBack) {
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/cs/conversation/evaluate");
        imHttpParams.addParams("chat_id", chatId);
        imHttpParams.addParams("evaluate", value);
        // evaluate_content is omitted only for null; an empty string is still sent.
        if (msg != null) {
            imHttpParams.addParams("evaluate_content", msg);
        }
        IMHttpManager.getInstance().post(imHttpParams, new IMBaseHttpCallBack<DefaultResult>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(DefaultResult result) {
                // After a successful rating, the given message is deleted from the local record
                // table before the caller is notified.
                if (chatMessage != null && chatMessage.msg_id != null) {
                    //删除数据
                    deleteChatRecord(chatId, chatMessage.msg_id);
                }
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, result, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    /**
     * 删除消息记录
     *
     * @param chatId
     * @param msgId
     */
    public void deleteChatRecord(String chatId, Long msgId) {
        // Wraps the two keys in a bare ChatMessage so the list overload can apply its usual
        // checks.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.chat_id = chatId;
        chatMessage.msg_id = msgId;
        List<ChatMessage> list = new ArrayList<>();
        list.add(chatMessage);
        deleteChatRecord(list);
    }

    /**
     * 删除消息记录
     *
     * @param chatMessageList
     */
    public void deleteChatRecord(List<ChatMessage> chatMessageList) {
        // Deletion runs on a pool thread and reads the caller's list there, not a copy, so changes
        // the caller makes to the list afterwards can affect what gets deleted.
        if (chatMessageList != null && chatMessageList.size() > 0) {
            //删除消息记录
            IMThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String userId = IMUserManager.getInstance().getUserId();
                    for (int i = 0; i < chatMessageList.size(); i++) {
                        ChatMessage chatMessage = chatMessageList.get(i);
                        // Entries missing chat_id or msg_id are skipped rather than passed to
                        // delete.
                        if (!TextUtils.isEmpty(chatMessage.chat_id) && chatMessage.msg_id != null) {
                            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().delete(userId, chatMessage.chat_id, chatMessage.msg_id);
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除消息记录
     */
    public void deleteChatRecordForEvaluate() {
        // Runs the table's evaluation-record cleanup for the current user on a pool thread, with
        // no callback.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = IMUserManager.getInstance().getUserId();
                IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().deleteChatRecordForEvaluate(userId);
            }
        });
    }

    /**
     * 请求客服热线
     *
     * @param defaultHttpCallBack
     */
    public void getCustomerServiceHotLine(IMDefaultHttpCallBack defaultHttpCallBack) {
        // A parameterless GET whose result is forwarded unchanged.
        IMHttpParams imHttpParams = new IMHttpParams("/app/1.0/cs/hotline");
        IMHttpManager.getInstance().get(imHttpParams, new IMBaseHttpCallBack<IMHotLine>() {
            @Override
            public void onBefore(IMHttpParams httpParams, String requestId) {
                super.onBefore(httpParams, requestId);
                callBackForOnBefore(defaultHttpCallBack, httpParams, requestId);
            }

            @Override
            public void onSuccess(IMHotLine imHotLine) {
                callBackForOnSuccess(defaultHttpCallBack, imHttpParams, imHotLine, null, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                callBackForOnFail(defaultHttpCallBack, imHttpParams, errCode, errMsg);
            }
        });
    }

    //============================= callBack ===================================================================

    private void callBack(IMCallBack callBack, int action, Object object, Object msg) {
        // Null-safe, and runs on the current thread; callers that need the main thread post
        // through mHandler before calling it.
        if (callBack != null) {
            callBack.callBack(action, object, msg);
        }
    }

    /**
     * onBefore is always posted to the main thread, while the success and fail helpers below run
     * on whichever thread calls them.
     */
    private void callBackForOnBefore(final IMDefaultHttpCallBack httpCallBack, final IMHttpParams httpParams, String requestId) {
        if (httpCallBack != null) {
            mHandler.post(() -> httpCallBack.onBefore(httpParams, requestId));
        }
    }

    /**
     * Calls onFail and then onComplete on the current thread, so each failure is followed by
     * exactly one onComplete.
     */
    private void callBackForOnFail(final IMDefaultHttpCallBack httpCallBack, final IMHttpParams httpParams, final int errCode, final String errMsg) {
        if (httpCallBack != null) {
            httpCallBack.onFail(httpParams, errCode, errMsg);
            callBackForOnComplete(httpCallBack, httpParams);
        }
    }

    /**
     * The two extra objects are passed through as given; getChatConversationList uses the first to
     * carry the unfiltered record count.
     */
    private void callBackForOnSuccess(final IMDefaultHttpCallBack httpCallBack, final IMHttpParams httpParams, final Object object, Object object2, Object object3) {
        if (httpCallBack != null) {
            httpCallBack.onSuccess(object, object2, object3);
            callBackForOnComplete(httpCallBack, httpParams);
        }
    }

    /**
     * Invoked only from the success and fail helpers, which keeps onComplete paired with a single
     * result.
     */
    private void callBackForOnComplete(final IMDefaultHttpCallBack httpCallBack, final IMHttpParams httpParams) {
        if (httpCallBack != null) {
            httpCallBack.onComplete();
        }
    }
}
