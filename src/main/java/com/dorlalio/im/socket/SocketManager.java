/*
 * Singleton that owns the one socket client and drives connect, send and a capped reconnect cycle.
 * initSocket requires a socket token, binds the heartbeat to the client and connects. Each
 * reconnect increments reConnectNum, waits on a Timer, fetches init params again with up to three
 * retries, and then connects on a new thread. Status events from the client flow back through
 * callBack to IMManager. A failed send can be queued for resend and trigger needReConnect when the
 * bean asks for it, while a successful send removes the text from that queue and restarts the
 * heartbeat.
 */
package com.dorlalio.im.socket;

import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.IMInitResult;
import com.dorlalio.im.bean.IMSendBean;
import com.dorlalio.im.callback.IMBaseHttpCallBack;
import com.dorlalio.im.callback.IMSocketCallBack;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.socket.client.okhttp.SocketOKHttpClient;
import com.dorlalio.im.socket.heartbeat.HeartBeatHelper;
import com.dorlalio.im.socket.interfaces.ISocketClient;
import com.dorlalio.im.user.IMUserManager;

import java.util.Timer;
import java.util.TimerTask;

public class SocketManager implements IMSocketCallBack {

    private static class SocketManagerHolder {
        private static SocketManager sSocketManager = new SocketManager();
    }

    public static SocketManager getInstance() {
        return SocketManagerHolder.sSocketManager;
    }

    private ISocketClient mSocketClient;
    /**
     * Counts reconnect attempts since the last reset; above zero means a reconnect is in progress,
     * and going past MAX_RECONNECT_NUM stops reconnecting.
     */
    private int reConnectNum = 0;
    private Timer mTimer;

    private SocketManager() {
        createSocketClient();
    }

    private void createSocketClient() {
        if (mSocketClient == null) {
            // The client reports its status through callBack, which forwards every event to
            // IMManager.connectCallBack.
            mSocketClient = new SocketOKHttpClient(this::callBack);
        }
    }

    public ISocketClient getSocketClient() {
        return mSocketClient;
    }

    /**
     * 初始化Socket长连接
     */
    public void initSocket() {
        // Without a token there is nothing to authenticate with, so IMManager receives -3 and no
        // connection is attempted.
        if (TextUtils.isEmpty(IMDataManager.getSocketToken())) {
            callBack(-3, null, null);
            return;
        }

        createSocketClient();
        // The heartbeat is bound to the client before connecting, so the start and stop calls from
        // SocketCallBackHelper act on this client.
        HeartBeatHelper.getInstance().init(mSocketClient);
        connect(false, 0);
    }

    //重置重连次数
    public void resetReConnectNum() {
        IMLogUtils.d("重置当前重连次数为0");
        reConnectNum = 0;
    }

    //是否正在重连
    public boolean isReConnectIng() {
        return reConnectNum > 0;
    }

    /**
     * num counts the init-param fetch retries within one reconnect. Retries 0, 1, 2 and 3 are
     * tried, and a failure at num 3 reports -2 instead of retrying, so there are at most four
     * requests.
     */
    private void connect(final boolean isReConnect, final int num) {
        if (isReConnect) {
            IMLogUtils.d("开始重连，重新获取长链接地址和token...");
            IMManager.getInstance().requestInitParams(new IMBaseHttpCallBack<IMInitResult>() {
                @Override
                public void onSuccess(IMInitResult data) {
                    IMLogUtils.d("重新获取长链接地址和token成功...");
                    startConnect(true);
                }

                @Override
                public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    IMLogUtils.d("重新获取长链接地址和token失败,当前次数为【" + num + "】");
                    if (num >= 3) {
                        IMManager.getInstance().connectCallBack(-2, msg, null);
                    } else {
                        connect(true, num + 1);
                    }
                }
            });
        } else {
            startConnect(false);
        }
    }

    /**
     * Runs connect on a new thread so that callers, including the Timer and the HTTP callback,
     * return at once.
     */
    private void startConnect(final boolean isReConnect) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    IMLogUtils.d("开始连接 ...");
                    createSocketClient();
                    // A first connect clears the count, while a reconnect keeps it so the cap
                    // still applies until verification succeeds and SocketCallBackHelper resets
                    // it.
                    if (!isReConnect) {
                        resetReConnectNum();
                    }
                    mSocketClient.connect(isReConnect);
                } catch (Exception e) {
                    e.printStackTrace();
                    IMLogUtils.d("开始连接失败， 原因 = " + e.getMessage());
                    // A thrown connect error counts as a reconnect attempt and uses up one of the
                    // capped tries.
                    reconnect();
                }

            }
        }).start();
    }

    /**
     * 重连
     */
    public void reconnect() {
        reconnect(IMConstant.RE_CONNECT_TIME);
    }

    /**
     * 重连
     *
     * @param delayTime 延迟时间
     */
    public synchronized void reconnect(long delayTime) {
        // Cancelling first leaves at most one pending reconnect timer; synchronized keeps
        // concurrent callers from racing on mTimer and the count.
        cancelTimer();
        reConnectNum++;
        IMLogUtils.d("正在重连(第" + reConnectNum + "次) ...");
        // The count rises before this check, so with a cap of N the (N+1)th call reports -2
        // through the client's status callback and schedules nothing.
        if (reConnectNum > IMConstant.MAX_RECONNECT_NUM) {
            mSocketClient.statusCallBack(-2, null, null);
            IMLogUtils.d("当前第" + reConnectNum + "次重连已超出最大限制次数3，不再重连");
        } else {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Each timed attempt starts its param fetch at retry 0.
                        connect(true, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, delayTime);
            IMLogUtils.d(delayTime / 1000 + "秒后开始连接 ...");
        }
    }

    private synchronized void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void destroy() {
        cancelTimer();
        if (mSocketClient != null) {
            mSocketClient.destroy();
        }
    }

    public boolean send(String msg) {
        return send(IMSendBean.build(msg));
    }

    public boolean send(IMSendBean imSendBean) {
        // A null bean sends nothing and is reported as success.
        if (imSendBean == null) {
            return true;
        }
        final String msg = imSendBean.text;
        boolean result = mSocketClient.sendMessage(imSendBean.text);
        if (!result) {
            // Only beans flagged reConnectWhenSendFail are queued for resend and trigger a
            // reconnect; other failures just return false.
            if (imSendBean.reConnectWhenSendFail) {
                SocketReSendMessageHelper.getInstance().addMessageQueue(msg);
                needReConnect();
            }
        } else {
            IMLogUtils.d("发送消息成功，重置心跳...");
            // Success removes the same text from the resend queue, which matters when this send
            // was a resend, and restarts the heartbeat.
            SocketReSendMessageHelper.getInstance().removeMessageQueue(msg);
            HeartBeatHelper.getInstance().start();
        }
        return result;
    }

    @Override
    public void callBack(int type, Object result, Object error) {
        IMManager.getInstance().connectCallBack(type, result, error);
    }

    public void needReConnect() {
        // Without init params there is no address or token to reconnect with.
        if (IMDataManager.imInitParams == null) {
            IMLogUtils.d("没有初始化数据，不重连");
            return;
        }
        IMLogUtils.d("开始重连...");
        // A missing user or client leads to a full restart of initialization through IMManager
        // rather than a socket reconnect.
        if (IMUserManager.getInstance().getImUser() == null || mSocketClient == null) {
            resetReConnectNum();
            IMManager.getInstance().startInit(0);
        } else if (mSocketClient.isConnect()) {
            IMLogUtils.d("已经是连接状态，不用重连...");
        } else {
            // The count is reset so the cap starts over, then the reconnect is scheduled with no
            // delay.
            resetReConnectNum();
            reconnect(0);
        }
    }
}
