package com.dorlalio.im.bean;

/**
 * Unread messages of one chat.
 */
public class IMMessageInfoItem {
    public String chat_id;
    public int unread_count;
}
