package com.dorlalio.im.base;

/**
 * 观察者
 */
public interface IMBaseObserver {
    int QUIT = -1;
    int CHAT_MESSAGE_READ = 1;
    int RECONNECTION_SUCCESS = 2;

    /**
     * what is one of the codes above; data and ext are passed along with that event.
     */
    void observer(int what, Object data, Object ext);
}
