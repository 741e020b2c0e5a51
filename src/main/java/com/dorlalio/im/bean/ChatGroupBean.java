/*
 * A group: its id, its name and its chat's id.
 */
package com.dorlalio.im.bean;

public class ChatGroupBean {
    public String group_id;
    public String group_name;
    public String chat_id;
}
