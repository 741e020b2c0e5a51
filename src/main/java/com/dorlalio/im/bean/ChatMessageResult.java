package com.dorlalio.im.bean;

/**
 * The server's acknowledgement (1104) of a sent message; ack_id is the sent req_id.
 */
public class ChatMessageResult {
    public Long msg_id;
    public String ack_id;
    public Integer req_msg_type;
    public String chat_id;
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
