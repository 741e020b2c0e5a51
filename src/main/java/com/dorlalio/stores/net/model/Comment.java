/*
 * Serializable comment record whose fields, scores included, are all strings, so any numeric use
 * needs parsing by callers; it holds ids, the content, a reply with its time, and further status
 * and summary strings.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Comment implements Serializable {
    public String comment_id;
    public String shop_id;
    public String uid;
    public String order_id;
    public String face;
    public String contact;
    public String mobile;
    public String content;
    public String score;
    public String score_kouwei;
    public String score_fuwu;
    public String clientip;
    public String pei_time;
    public String closed;
    public String dateline;
    public String g_comment;
    public String z_comment;
    public String b_comment;
    public String all_comment;
    public String have_photo;
    public String reply;
    public String reply_time;
}
