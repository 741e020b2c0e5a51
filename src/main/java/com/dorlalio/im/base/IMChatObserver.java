package com.dorlalio.im.base;

import com.dorlalio.im.bean.ChatMessage;

/**
 * Told of every chat message the socket receives or the user sends.
 */
public interface IMChatObserver {
    void receiveChatMessage(ChatMessage chatMessage, Object extra);
}
