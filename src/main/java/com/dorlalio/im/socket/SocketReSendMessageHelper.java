/*
 * Holds a single list of pending frames, guarded by this object's lock. Adding skips null and
 * duplicates, and removing drops one frame. reSend sends a snapshot without removing anything, so
 * a frame keeps being resent until removeMessageQueue is called for it.
 */
package com.dorlalio.im.socket;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts whose send failed while the socket was down; they go out again after a reconnect.
 */
public class SocketReSendMessageHelper {

    private static final SocketReSendMessageHelper sInstance = new SocketReSendMessageHelper();
    private final List<String> mMessages = new ArrayList<>();

    public static SocketReSendMessageHelper getInstance() {
        return sInstance;
    }

    public synchronized void addMessageQueue(String msg) {
        // Duplicates are found by string equality, so the same text queued twice is still sent
        // only once per reSend.
        if (msg != null && !mMessages.contains(msg)) {
            mMessages.add(msg);
        }
    }

    public synchronized void removeMessageQueue(String msg) {
        mMessages.remove(msg);
    }

    public void reSend() {
        List<String> messages;
        synchronized (this) {
            // The list is copied under the lock and sent outside it, which keeps the lock free
            // during sends. Sends can then add or remove entries without a
            // ConcurrentModificationException.
            messages = new ArrayList<>(mMessages);
        }
        for (String msg : messages) {
            SocketManager.getInstance().send(msg);
        }
    }
}
