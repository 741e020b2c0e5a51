/*
 * Sends a ShareItem to WeChat through the SDK client held by ThirdHelper. A link item becomes a
 * WXWebpageObject with title and description, and an image item a WXImageObject decoded from its
 * file path; either is wrapped in a WXMediaMessage, given an optional thumbnail and sent as a
 * SendMessageToWX request. It returns false when the client is missing, WeChat is not installed,
 * the needed field is empty or the type is unsupported, and true once sendReq has been called.
 */
package com.dorlalio.library.thirdlogin.share

import android.graphics.BitmapFactory
import android.widget.Toast

import com.dorlalio.library.thirdlogin.R
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.WxUtils
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

class WeChatShare(
    thirdHelper: ThirdHelper
) : BaseShareInterface(thirdHelper) {

    override fun share(shareItem: ShareItem): Boolean {
        if (thirdHelper.weChatApi == null) {
            return false
        }
        if (!thirdHelper.weChatApi!!.isWXAppInstalled) {
            Toast.makeText(thirdHelper.activity, R.string.not_install_wechat, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        var msg: WXMediaMessage? = null
        when (shareItem.shareType) {
            ShareItem.SHARE_TYPE_URL -> {
                if (shareItem.shareUrl.isNullOrEmpty()) {
                    return false
                }
                val webPage = WXWebpageObject()
                webPage.webpageUrl = shareItem.shareUrl
                msg = WXMediaMessage(webPage)
                msg.title = shareItem.title
                msg.description = shareItem.content
            }
            ShareItem.SHARE_TYPE_IMAGE -> {
                if (shareItem.shareImage.isNullOrEmpty()) {
                    return false
                }
                val imgObj =
                    WXImageObject(BitmapFactory.decodeFile(shareItem.shareImage))
                msg = WXMediaMessage(imgObj)
                msg.mediaObject = imgObj
            }
        }
        // SHARE_TYPE_VIDEO and any other type leave msg null and end here.
        if (msg == null) {
            return false
        }
        //设置缩略图
        if (shareItem.bitmap != null) {
            // Only the `bitmap` field supplies the thumbnail; image and shareImage are not used
            // for it.
            msg.thumbData = WxUtils.bmpToByteArray(shareItem.bitmap, false)
        }
        //发送请求
        val req = SendMessageToWX.Req()
        // The prefix plus current millis gives a transaction id, for example "DorlaLio_123", distinct
        // for requests made in different milliseconds.
        req.transaction = "DorlaLio_" + System.currentTimeMillis()
        req.message = msg
        // Only SHARE_TO_MOMENTS posts to the timeline; every other `to` value, including
        // SHARE_TO_WE_CHAT, goes to a chat session.
        req.scene =
            if (shareItem.to == ShareItem.SHARE_TO_MOMENTS) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        thirdHelper.weChatApi?.sendReq(req)

        return true
    }
}
