/*
 * Unread counts per chat, summed into one total.
 */
package com.dorlalio.im.bean;

import java.util.List;

public class IMMessageInfo {
    private List<IMMessageInfoItem> list;

    public void setList(List<IMMessageInfoItem> list) {
        this.list = list;
    }

    public List<IMMessageInfoItem> getList() {
        return list;
    }

    /**
     * Adds every item's unread_count, e.g. 2 and 3 give 5; a null list gives 0.
     */
    public int getUnreadCount() {
        int count = 0;
        if (list != null) {
            for (IMMessageInfoItem item : list) {
                count += item.unread_count;
            }
        }
        return count;
    }
}
