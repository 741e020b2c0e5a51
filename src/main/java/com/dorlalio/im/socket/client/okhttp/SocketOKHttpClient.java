/*
 * One instance owns at most one current WebSocket. connect cancels any previous socket and opens a
 * new one, whose listener reports open, frames, close and failure to SocketCallBackHelper. Close
 * and failure events from a replaced socket are dropped by comparing against mWebSocket. In this
 * file mConnect becomes true only through updateConnectState, and sendMessage refuses while it is
 * false.
 */
package com.dorlalio.im.socket.client.okhttp;

import com.dorlalio.im.callback.IMSocketCallBack;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.socket.SocketCallBackHelper;
import com.dorlalio.im.socket.SocketMessageHelper;
import com.dorlalio.im.socket.interfaces.ISocketClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat socket over an OkHttp WebSocket at the IM host's /app/1.0/socket. Connection events go
 * to SocketCallBackHelper as statuses 2 (open, verify next), 8 (lost) and 9 (closed); frames to
 * SocketCallBackHelper.dealMessage.
 */
public class SocketOKHttpClient implements ISocketClient {

    private final IMSocketCallBack mCallBack;
    /**
     * A read timeout of 0 disables it, so a quiet, long-lived socket is not dropped by the client;
     * the 10-second connect timeout bounds the handshake.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    private WebSocket mWebSocket;
    private volatile boolean mConnect;
    private volatile boolean mReConnect;

    public SocketOKHttpClient(IMSocketCallBack callBack) {
        mCallBack = callBack;
    }

    public static String getSocketUrl() {
        return IMDataManager.getBaseUrl().replaceFirst("^http", "ws") + "/app/1.0/socket";
    }

    @Override
    public synchronized void connect(boolean isReConnect) {
        // The old socket is cancelled rather than closed, and mConnect is cleared before the new
        // socket exists. Sends therefore fail until updateConnectState sets it again.
        updateReConnectState(isReConnect);
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        mConnect = false;
        Request request = new Request.Builder().url(getSocketUrl()).build();
        mWebSocket = mOkHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Opening only reports status 2; it does not mark the connection as live.
                SocketCallBackHelper.connectResult(SocketOKHttpClient.this, 2);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                SocketCallBackHelper.dealMessage(SocketOKHttpClient.this, text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // A late close of a replaced socket is ignored.
                if (webSocket == mWebSocket) {
                    SocketCallBackHelper.connectResult(SocketOKHttpClient.this, 9);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                IMLogUtils.d("连接失败: " + t.getMessage());
                if (webSocket != mWebSocket) {
                    return;
                }
                // Captured before status 8 is reported, so the check below uses the state at the
                // moment of failure.
                boolean wasConnect = mConnect;
                SocketCallBackHelper.connectResult(SocketOKHttpClient.this, 8);
                // The caller's callback hears CODE_CONNECT_FAIL only when a first connect never
                // came up; failures during reconnects, or drops of a live link, are not reported
                // through it here.
                if (!wasConnect && !mReConnect) {
                    statusCallBack(IMSocketCallBack.CODE_CONNECT_FAIL, t.getMessage(), null);
                }
            }
        });
    }

    @Override
    public void verification() {
        // Status 3 is reported before the token frame is queued; with no socket, only the status
        // goes out.
        SocketCallBackHelper.connectResult(this, 3);
        if (mWebSocket != null) {
            mWebSocket.send(SocketMessageHelper.buildVerification(IMDataManager.getSocketToken()));
        }
    }

    @Override
    public void verificationResult(boolean success) {
        IMLogUtils.d("验证结果: " + success);
    }

    @Override
    public boolean sendMessage(String text) {
        // Returns false when not connected, when there is no socket or the text is null, or when
        // OkHttp refuses the frame because the socket is closing or its outgoing queue is full.
        return mConnect && mWebSocket != null && text != null && mWebSocket.send(text);
    }

    @Override
    public boolean isConnect() {
        return mConnect;
    }

    @Override
    public boolean isReConnect() {
        return mReConnect;
    }

    @Override
    public void updateConnectState(boolean connect) {
        mConnect = connect;
    }

    @Override
    public void updateReConnectState(boolean reConnect) {
        mReConnect = reConnect;
    }

    @Override
    public void statusCallBack(int status, Object data, Object other) {
        if (mCallBack != null) {
            mCallBack.callBack(status, data, other);
        }
    }

    @Override
    public synchronized void destroy() {
        mConnect = false;
        if (mWebSocket != null) {
            WebSocket webSocket = mWebSocket;
            // mWebSocket is cleared before the close, so onClosed and onFailure for that socket
            // see a mismatch and report nothing.
            mWebSocket = null;
            // Code 1000 is the WebSocket standard's normal closure.
            webSocket.close(1000, "destroy");
        }
    }
}
