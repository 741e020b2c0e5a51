/*
 * Checks that the QQ or QZone app is installed, then fills a Bundle with QQShare keys for a link
 * or a local picture. It hands the Bundle to the helper's Tencent instance together with the
 * helper's qqCallBack. Each rejected case returns false. Only a missing app also tells the user,
 * with a toast.
 */
package com.dorlalio.library.thirdlogin.share

import android.os.Bundle
import android.widget.Toast
import com.dorlalio.library.thirdlogin.R
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.tencent.connect.share.QQShare

/**
 * Shares a link or a picture to QQ, or to QZone, through the QQ SDK; the outcome comes back through
 * ThirdHelper.onActivityResult (request code 10103 or 10104) to its QQ callback.
 */
class QQOrZoneShare(thirdHelper: ThirdHelper) : BaseShareInterface(thirdHelper) {

    override fun share(shareItem: ShareItem): Boolean {
        // Any target other than SHARE_TO_QZONE goes to QQ.
        val toQzone = shareItem.to == ShareItem.SHARE_TO_QZONE
        // The installed-package check uses the QZone app's package for QZone and the QQ app's
        // package otherwise.
        if (!ShareHelper.isAppInstall(thirdHelper.activity, if (toQzone) "com.qzone" else "com.tencent.mobileqq")) {
            Toast.makeText(thirdHelper.activity, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT).show()
            return false
        }
        val params = Bundle()
        when (shareItem.shareType) {
            ShareItem.SHARE_TYPE_URL -> {
                if (shareItem.shareUrl.isNullOrEmpty()) return false
                // A link share sends the title, the content as summary, and the target url.
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, shareItem.title)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareItem.content)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareItem.shareUrl)
            }
            ShareItem.SHARE_TYPE_IMAGE -> {
                // A picture share needs a local file path. An in-memory bitmap on the item is not
                // used here.
                if (shareItem.shareImage.isNullOrEmpty()) return false
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareItem.shareImage)
            }
            else -> return false
        }
        // A null Tencent instance returns false after the Bundle is built, with no toast.
        val tencent = thirdHelper.tencent ?: return false
        if (toQzone) tencent.shareToQzone(thirdHelper.activity, params, thirdHelper.qqCallBack)
        else tencent.shareToQQ(thirdHelper.activity, params, thirdHelper.qqCallBack)
        return true
    }
}
