/*
 * A page of conversation rows and their total.
 */
package com.dorlalio.im.bean;

import java.util.Collections;
import java.util.List;

/**
 * A page of conversations.
 */
public class ChatConversationResult {
    public List<ChatConversationBean> records;
    public int total;

    public void sortByLastMsgIdDesc() {
        if (records != null) {
            // Descending by last_msg_id; a null id counts as 0, so ids 7, null, 9 sort as 9, 7,
            // null.
            Collections.sort(records, (a, b) -> Long.compare(b.last_msg_id == null ? 0 : b.last_msg_id, a.last_msg_id == null ? 0 : a.last_msg_id));
        }
    }
}
