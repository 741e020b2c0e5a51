/*
 * Connects the app to IMManager, SocketManager and the chat pages. init passes the config to
 * IMManager and registers this object as its callback; startConnect then stores params and tokens
 * and starts the init request. Results come back through registerResult and
 * sendChatMessageCallBack. These fan out to four copy-on-write observer lists that pages add
 * themselves to and remove themselves from.
 */
package com.dorlalio.im.helper;

import android.app.Activity;
import android.content.Context;

import com.dorlalio.im.base.IMAppManager;
import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.base.IMUserInfoObserver;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.bean.IMTokenInfo;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.callback.IMInitCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.config.IMDefaultConfig;
import com.dorlalio.im.conversation.IMConversationListActivity;
import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.notification.IMNotificationManager;
import com.dorlalio.im.socket.SocketManager;
import com.dorlalio.im.user.IMUserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat library's front for the app and its pages: set-up (init), connecting a user
 * (startConnect), opening pages, and the observers that get connection results (init observers),
 * messages (chat observers), user information and page events (base observers). It receives
 * IMManager's results as its IMInitCallBack.
 */
public class IMChatHelper implements IMInitCallBack {

    /**
     * Public and static, set only by init, and null until init has run.
     */
    public static IMDefaultConfig sIMDefaultConfig;

    /**
     * A single instance created when the class loads.
     */
    private static final IMChatHelper sInstance = new IMChatHelper();

    /**
     * Copy-on-write lists let an observer remove itself during a notification loop without a
     * ConcurrentModificationException, because each loop walks a snapshot.
     */
    private final List<IMCallBack> mInitObservers = new CopyOnWriteArrayList<>();
    private final List<IMChatObserver> mChatObservers = new CopyOnWriteArrayList<>();
    private final List<IMUserInfoObserver> mUserObservers = new CopyOnWriteArrayList<>();
    private final List<IMBaseObserver> mBaseObservers = new CopyOnWriteArrayList<>();

    public static IMChatHelper getInstance() {
        return sInstance;
    }

    /**
     * The config must not be null, since its fields are read directly. Registering this helper as
     * IMManager's callback is what routes results into registerResult and sendChatMessageCallBack.
     */
    public void init(Context context, IMDefaultConfig config) {
        sIMDefaultConfig = config;
        IMDataManager.sIMEnvironment = config.mIMEnvironment;
        IMManager.getInstance().init(context, config.mAdapterImpl, config.appId, config.isPrintLog, config.connectTimeout, config.writeTimeout);
        IMManager.getInstance().initCallBack(this);
        IMNotificationManager.getInstance().init();
    }

    /**
     * Connects the given user with the app's IM tokens: the init request, then the socket.
     */
    public void startConnect(IMInitParams initParams, IMTokenInfo tokenInfo) {
        // Params and tokens go into IMDataManager before the init request starts. The reconnect
        // counter is reset so earlier failed attempts do not count against this connection.
        IMDataManager.imInitParams = initParams;
        IMDataManager.saveTokenInfo(tokenInfo);
        SocketManager.getInstance().resetReConnectNum();
        IMManager.getInstance().startInit(0);
    }

    /**
     * Leaves the chat: the pages are told to close, the socket stops and the tokens are dropped.
     */
    public void endChat() {
        // Observers hear QUIT before anything is torn down. Only then are the socket destroyed and
        // the stored user, customer service and tokens cleared. The adapter's quitChat(2) runs
        // only if an adapter is configured.
        notifyBaseObserver(IMBaseObserver.QUIT, null, null);
        if (getAdapterImpl() != null) {
            getAdapterImpl().quitChat(2);
        }
        SocketManager.getInstance().destroy();
        IMUserManager.getInstance().initUser(null);
        IMUserManager.getInstance().initCustomerService(null);
        IMDataManager.endChat();
    }

    public void startChat(Context context, IMChatParams params) {
        IMChatActivity.start(context, params);
    }

    public void startConversationList(Context context, IMChatParams params) {
        IMConversationListActivity.startChat(context, params);
    }

    public AdapterImpl getAdapterImpl() {
        return IMManager.sAdapterImpl;
    }

    /**
     * Opens the preview only when an adapter exists and the context is an Activity; otherwise
     * nothing happens. The URL becomes a one-item mutable list, and index 0 is shown first.
     */
    public void openPreviewPicture(Context context, String url) {
        if (getAdapterImpl() != null && context instanceof Activity) {
            List<String> list = new ArrayList<>(Collections.singletonList(url));
            getAdapterImpl().openPreviewPicture((Activity) context, list, 0);
        }
    }

    public boolean isOpenChatPage() {
        return IMAppManager.isOpen(IMChatActivity.class);
    }

    public boolean isOpenConversationListPage() {
        return IMAppManager.isOpen(IMConversationListActivity.class);
    }

    public String getImageTag(Context context) {
        return context.getString(R.string.im_tag_image);
    }

    public String getOrderDetailTag(Context context) {
        return context.getString(R.string.im_tag_order);
    }

    public String getVoiceTag(Context context) {
        return context.getString(R.string.im_tag_voice);
    }

    public String getVideoTag(Context context) {
        return context.getString(R.string.im_tag_video);
    }

    /**
     * The callback gets code 0 with the user on success, -1 with null data if a success carried no
     * user, and -1 with the message on failure. Only a non-null user is also passed to every user
     * observer, after the callback.
     */
    public void getUserInfoByUserId(String userId, boolean showLoading, IMCallBack callBack) {
        IMManager.getInstance().getUserInfoByUserId(userId, showLoading, new IMDefaultHttpCallBack<IMUser>() {
            @Override
            public void onSuccess(IMUser data, Object result, Object other) {
                if (callBack != null) {
                    callBack.callBack(data != null ? 0 : -1, data, null);
                }
                if (data != null) {
                    for (IMUserInfoObserver observer : mUserObservers) {
                        observer.userInfoUpdate(data, null);
                    }
                }
            }

            @Override
            public void onFail(IMHttpParams params, int errorCode, String msg) {
                if (callBack != null) {
                    callBack.callBack(-1, null, msg);
                }
            }
        });
    }

    /**
     * Tells the pages that the chat has been read up to lastMsgId, and the server too; with
     * needReConnect, a lost socket is taken up again first.
     */
    public void askChatMessageReadObserver(String chatId, long lastMsgId, boolean needReConnect) {
        // A null chat id returns before any reconnect, send or notification.
        if (chatId == null) {
            return;
        }
        // The reconnect is only requested, and only when asked for and the socket is down; the
        // read update below does not wait for it.
        if (needReConnect && !IMManager.getInstance().isConnect()) {
            SocketManager.getInstance().needReConnect();
        }
        // A lastMsgId of 0 or less is passed on as null, meaning no message id. The observers
        // below still receive the raw lastMsgId.
        IMManager.getInstance().updateConversationRead(IMUserManager.getInstance().getUserId(), chatId, lastMsgId > 0 ? lastMsgId : null, true);
        notifyBaseObserver(IMBaseObserver.CHAT_MESSAGE_READ, chatId, lastMsgId);
    }

    /**
     * Hands a message to the chat observers, as if it had come from the socket.
     */
    public void subscribeChatMessage(ChatMessage chatMessage, Object extra) {
        // Every chat observer gets the same message and extra, in the order they registered.
        for (IMChatObserver observer : mChatObservers) {
            observer.receiveChatMessage(chatMessage, extra);
        }
    }

    public void notifyBaseObserver(int what, Object data, Object ext) {
        for (IMBaseObserver observer : mBaseObservers) {
            observer.observer(what, data, ext);
        }
    }

    /**
     * Every init observer sees each result code. Code 1 also reaches the base observers as
     * RECONNECTION_SUCCESS.
     */
    @Override
    public void registerResult(int code, Object result, Object other) {
        for (IMCallBack observer : mInitObservers) {
            observer.callBack(code, result, other);
        }
        if (code == 1) {
            notifyBaseObserver(IMBaseObserver.RECONNECTION_SUCCESS, result, other);
        }
    }

    @Override
    public void sendChatMessageCallBack(ChatMessage message, Object other) {
        // Messages not sent by this user also go to the adapter's receiveChatMessage before the
        // chat observers; this user's own messages reach only the observers. The message must not
        // be null.
        if (getAdapterImpl() != null && !message.isSendSelf()) {
            getAdapterImpl().receiveChatMessage(message, null);
        }
        subscribeChatMessage(message, other);
    }

    /**
     * Null and already-registered callbacks are ignored, so registering twice still gives one
     * notification per event. The other three add methods keep the same rule.
     */
    public void addInintObserver(IMCallBack callBack) {
        if (callBack != null && !mInitObservers.contains(callBack)) {
            mInitObservers.add(callBack);
        }
    }

    public void removeInintObserver(IMCallBack callBack) {
        // Removing an observer that was never added does nothing.
        mInitObservers.remove(callBack);
    }

    public void addChatObserver(IMChatObserver observer) {
        if (observer != null && !mChatObservers.contains(observer)) {
            mChatObservers.add(observer);
        }
    }

    public void removeChatObserver(IMChatObserver observer) {
        mChatObservers.remove(observer);
    }

    public void addUserObserver(IMUserInfoObserver observer) {
        if (observer != null && !mUserObservers.contains(observer)) {
            mUserObservers.add(observer);
        }
    }

    public void removeUserObserver(IMUserInfoObserver observer) {
        mUserObservers.remove(observer);
    }

    public void addBaseObserver(IMBaseObserver observer) {
        if (observer != null && !mBaseObservers.contains(observer)) {
            mBaseObservers.add(observer);
        }
    }

    public void removeBaseObserver(IMBaseObserver observer) {
        mBaseObservers.remove(observer);
    }
}
