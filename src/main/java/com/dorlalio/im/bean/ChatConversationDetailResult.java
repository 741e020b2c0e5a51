/*
 * One conversation's row together with the users in it.
 */
package com.dorlalio.im.bean;

import java.util.List;

public class ChatConversationDetailResult {
    public ChatConversationBean chat_dto;
    public List<IMUser> user_list;
}
