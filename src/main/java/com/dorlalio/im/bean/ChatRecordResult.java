package com.dorlalio.im.bean;

import java.util.List;

/**
 * A page of chat messages.
 */
public class ChatRecordResult {
    public List<ChatMessage> message_list;
}
