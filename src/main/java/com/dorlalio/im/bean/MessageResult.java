package com.dorlalio.im.bean;

/**
 * A socket frame: {msg_type, data}.
 */
public class MessageResult<T> {
    public Integer msg_type;
    public T data;
}
