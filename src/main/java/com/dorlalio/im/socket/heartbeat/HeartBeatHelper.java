/*
 * Keeps the connection alive by sending a heartbeat every HEART_BEAT_TIME while the client given
 * to init reports itself connected. One repeating daemon Timer runs at a time, and start cancels
 * the old one, so the next beat comes a full 30 s after the latest start. Calling start before
 * init or after destroy schedules nothing.
 */
package com.dorlalio.im.socket.heartbeat;

import com.dorlalio.im.socket.SocketMessageHelper;
import com.dorlalio.im.socket.interfaces.ISocketClient;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a heartbeat (1001) when the socket has been quiet for HEART_BEAT_TIME; every start()
 * pushes the next one back.
 */
public class HeartBeatHelper {

    public static final long HEART_BEAT_TIME = 30 * 1000;

    private static final HeartBeatHelper sInstance = new HeartBeatHelper();
    private ISocketClient mSocketClient;
    private Timer mTimer;

    public static HeartBeatHelper getInstance() {
        return sInstance;
    }

    public void init(ISocketClient socketClient) {
        mSocketClient = socketClient;
    }

    public synchronized void start() {
        stop();
        if (mSocketClient == null) {
            return;
        }
        mTimer = new Timer("im-heartbeat", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks while disconnected are skipped rather than cancelled, so beats start again
                // by themselves once isConnect is true again.
                if (mSocketClient != null && mSocketClient.isConnect()) {
                    mSocketClient.sendMessage(SocketMessageHelper.buildHeartBeat());
                }
            }
        }, HEART_BEAT_TIME, HEART_BEAT_TIME);
    }

    public synchronized void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void destroy() {
        stop();
        mSocketClient = null;
    }
}
