package com.dorlalio.im.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An order card: labelled rows, one of which may be the link ("link") to open the order.
 */
public class IMOrderContent {
    public String title;
    public List<IMOrderContentItem> list;
    public IMOrderContentItem linkItem;

    public static class IMOrderContentItem {
        public String key;
        public String label;
        public String value;
        /** 0 text, 1 time (value in seconds), 2 hidden */
        public int type;

        public boolean isHidden() {
            return type == 2;
        }

        public boolean isTimeType() {
            return type == 1;
        }
    }

    /**
     * The card as the socket sends it: a JSON object, not the JSON text the message stores.
     */
    public JSONObject buildSendMessage() throws Exception {
        JSONObject object = new JSONObject();
        object.put("title", title);
        JSONArray array = new JSONArray();
        if (list != null) {
            for (IMOrderContentItem item : list) {
                JSONObject row = new JSONObject();
                row.put("key", item.key);
                row.put("label", item.label);
                row.put("value", item.value);
                row.put("type", item.type);
                array.put(row);
            }
        }
        object.put("list", array);
        if (linkItem != null) {
            object.put("linkItem", new JSONObject().put("key", linkItem.key).put("label", linkItem.label).put("value", linkItem.value));
        }
        return object;
    }
}
