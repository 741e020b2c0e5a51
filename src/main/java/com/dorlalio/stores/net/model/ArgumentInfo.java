package com.dorlalio.stores.net.model;

/** Reply of biz/agreements/ischecked: whether the store has read the current agreement. */
public class ArgumentInfo extends BaseResponse<ArgumentInfo.DataBean> {
    public static class DataBean {
        /** "0" unread, "1" read. */
        public String ischecked;
        public String amt_id;

        public String getIschecked() { return ischecked; }
        public String getAmt_id() { return amt_id; }
    }
}
