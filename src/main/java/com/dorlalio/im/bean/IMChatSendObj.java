package com.dorlalio.im.bean;

/**
 * What the bottom menu asks to send: text (type 1) or a recorded voice file (type 2).
 */
public class IMChatSendObj {
    public int type = 1;
    public String content;
    public long duration;

    public boolean isSendText() {
        return type == 1;
    }

    public boolean isSendVoice() {
        return type == 2;
    }
}
