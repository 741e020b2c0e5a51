/*
 * Holds one share request: `to` picks the destination by a SHARE_TO_* code and `shareType` picks
 * the content kind by a SHARE_TYPE_* code, while the nullable fields carry the text, link, image
 * path and optional bitmap that the share classes read.
 */
package com.dorlalio.library.thirdlogin.bean

import android.graphics.Bitmap

class ShareItem {

    /**
     * One of the SHARE_TO_* codes; the share classes compare it with ==, so an unknown value
     * matches no target branch.
     */
    var to = SHARE_TO_FACEBOOK

    /** 分享类型 */
    var shareType = SHARE_TYPE_URL

    /** 分享标题 */
    var title: String? = null

    /** 分享图片 */
    var image: String? = null

    /** 微信分享才需要此 bitmap 属性 */
    var bitmap: Bitmap? = null

    /** 分享链接 */
    var shareUrl: String? = null

    /** 分享内容 */
    var content: String? = null

    /**
     * 要分享的图片
     */
    var shareImage: String? = null

    companion object {

        const val SHARE_TO_FACEBOOK = 1

        /** 微信 */
        const val SHARE_TO_WE_CHAT = 2

        /** 朋友圈 */
        const val SHARE_TO_MOMENTS = 3

        const val SHARE_TO_QQ = 4

        const val SHARE_TO_QZONE = 5

        const val SHARE_TO_MESSENGER = 6

        const val SHARE_TO_TELEGRAM = 7

        const val SHARE_TO_WHATSAPP = 8

        const val SHARE_TO_LINE = 9


        /** 分享类型:网页或文本 101 */
        const val SHARE_TYPE_URL = 101

        /** 分享类型:图片 102 */
        const val SHARE_TYPE_IMAGE = 102

        /** 分享类型:视频 103 */
        const val SHARE_TYPE_VIDEO = 103
    }
}
