package com.dorlalio.im.socket.interfaces;

/**
 * The socket connection SocketManager drives.
 */
public interface ISocketClient {
    void connect(boolean isReConnect) throws Exception;

    /** Sends the token for the server to verify (message 1003). */
    void verification();

    void verificationResult(boolean success);

    boolean sendMessage(String text);

    boolean isConnect();

    boolean isReConnect();

    void updateConnectState(boolean connect);

    void updateReConnectState(boolean reConnect);

    /** Hands a status code (IMSocketCallBack) on to the app. */
    void statusCallBack(int status, Object data, Object other);

    void destroy();
}
