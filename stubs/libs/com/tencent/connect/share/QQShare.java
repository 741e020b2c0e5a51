/*
 * Stand-in for the QQ open SDK's share keys (com.tencent.connect.share, not served by any registry;
 * QQ sharing is a service that is not rebuilt): the keys and types of the request Tencent.shareToQQ
 * and shareToQzone hand to QQ.
 */
package com.tencent.connect.share;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "url";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "image";
}
