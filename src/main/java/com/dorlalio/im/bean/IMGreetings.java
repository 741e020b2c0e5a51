package com.dorlalio.im.bean;

/**
 * The greeting shown when a chat opens.
 */
public class IMGreetings {
    public String content;
    public String hotline;
}
