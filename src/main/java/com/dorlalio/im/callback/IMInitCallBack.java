/*
 * Callback contract for business setup: reports a registration result code and the result of
 * sending each chat message.
 */
package com.dorlalio.im.callback;

import com.dorlalio.im.bean.ChatMessage;

/**
 * 业务初始化逻辑
 *
 */

public interface IMInitCallBack {
    void registerResult(int code, Object result, Object other);

    void sendChatMessageCallBack(ChatMessage message, Object other);

}
