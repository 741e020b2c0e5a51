/*
 * Tracks sent messages and withdrawals until the server acknowledges them. addChatMessage puts one
 * in the shared pending list and starts a 500 ms polling timer. receiveChatMessage removes the
 * entry whose req_id matches and reports it. check resends or fails entries whose wait is over,
 * and stops the timer once the list is empty. The list is touched only under the instance lock,
 * while sends and callbacks run after the lock is released.
 */
package com.dorlalio.im.socket.queue;

import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.socket.SocketMessageHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Chat messages sent and not yet acknowledged. An acknowledgement (1104) with the same req_id
 * settles one: sendStatus 3 or 4, the server's msg_id, then IMManager.sendMessageCallBack. One
 * without an answer is sent again after FIRST/TWO/THREE_RETRY_SEND and then counts as failed.
 * A withdrawal (1118) waits the same way; its acknowledgement goes to IMManager.withdrawCallBack.
 */
public class SocketMessageQueue {

    private static final SocketMessageQueue sInstance = new SocketMessageQueue();
    /**
     * The wait before each retry, indexed by reSendNum; the last wait is used again before a
     * message is given up.
     */
    private static final long[] RETRY_DELAYS = {IMConstant.FIRST_RETRY_SEND, IMConstant.TWO_RETRY_SEND, IMConstant.THREE_RETRY_SEND};

    private final List<ChatMessage> mPending = new ArrayList<>();
    private Timer mTimer;

    public static SocketMessageQueue getInstance() {
        return sInstance;
    }

    /**
     * Drops an equal entry that is already waiting, so a message added again is tracked once and
     * both its retry count and its clock restart.
     */
    public synchronized void addChatMessage(ChatMessage chatMessage) {
        mPending.remove(chatMessage);
        chatMessage.reSendNum = 0;
        chatMessage.sendTime = System.currentTimeMillis();
        mPending.add(chatMessage);
        schedule();
    }

    public void receiveChatMessage(ChatMessage resultMessage) {
        ChatMessage pending = null;
        synchronized (this) {
            Iterator<ChatMessage> iterator = mPending.iterator();
            while (iterator.hasNext()) {
                ChatMessage chatMessage = iterator.next();
                // Only the first entry with the acknowledged req_id is settled. An acknowledgement
                // that matches nothing, for example one that arrives after the message has already
                // failed, is ignored.
                if (TextUtils.equals(chatMessage.req_id, resultMessage.req_id)) {
                    iterator.remove();
                    pending = chatMessage;
                    break;
                }
            }
        }
        if (pending == null) {
            return;
        }
        pending.sendStatus = resultMessage.sendStatus;
        // a withdrawal's acknowledgement: the withdrawn message changes once the server has taken it
        if (resultMessage.isWithdrawBack()) {
            if (pending.isSendSuccess()) {
                IMManager.getInstance().withdrawCallBack(pending);
            }
            return;
        }
        if (resultMessage.msg_id != null) {
            pending.msg_id = resultMessage.msg_id;
        }
        if (TextUtils.isEmpty(pending.chat_id)) {
            pending.chat_id = resultMessage.chat_id;
        }
        IMManager.getInstance().sendMessageCallBack(pending, "发送结果(req_id = " + pending.req_id + ")");
    }

    /**
     * Starts the waiting time of every pending message again, as after a fresh verification.
     */
    public synchronized void resetTask() {
        // Only the clocks restart; reSendNum is kept, so a message already retried twice still has
        // just one retry left.
        long now = System.currentTimeMillis();
        for (ChatMessage chatMessage : mPending) {
            chatMessage.sendTime = now;
        }
        schedule();
    }

    private synchronized void schedule() {
        // Only one timer exists at a time. It is created on the first add after the list has
        // emptied, and check cancels it when nothing is left.
        if (mTimer == null) {
            mTimer = new Timer("im-send-queue", true);
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    check();
                }
            }, 500, 500);
        }
    }

    private void check() {
        List<ChatMessage> failed = new ArrayList<>();
        List<ChatMessage> retry = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (this) {
            Iterator<ChatMessage> iterator = mPending.iterator();
            while (iterator.hasNext()) {
                ChatMessage chatMessage = iterator.next();
                // Example: a message with reSendNum 0 waits FIRST_RETRY_SEND, with 1 it waits
                // TWO_RETRY_SEND, and with 2 or 3 it waits THREE_RETRY_SEND. At 3 the next branch
                // fails it, so a message is sent once and retried three times.
                if (now - chatMessage.sendTime < RETRY_DELAYS[Math.min(chatMessage.reSendNum, RETRY_DELAYS.length - 1)]) {
                    continue;
                }
                if (chatMessage.reSendNum >= RETRY_DELAYS.length) {
                    iterator.remove();
                    failed.add(chatMessage);
                } else {
                    chatMessage.reSendNum++;
                    chatMessage.sendTime = now;
                    retry.add(chatMessage);
                }
            }
            if (mPending.isEmpty() && mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
        // Resends happen outside the lock, so a send can't hold up adds or acknowledgements.
        for (ChatMessage chatMessage : retry) {
            SocketMessageHelper.sendMessage(chatMessage, false);
        }
        for (ChatMessage chatMessage : failed) {
            // A withdrawal that got no answer is dropped without any callback.
            if (chatMessage.isWithdrawMessage()) {
                continue;
            }
            chatMessage.sendStatus = IMConstant.MSG_SEND_STATUS_FAIL;
            IMManager.getInstance().runCallBack(chatMessage, null);
        }
    }
}
