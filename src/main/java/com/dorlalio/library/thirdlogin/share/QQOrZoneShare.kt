package com.dorlalio.library.thirdlogin.share

import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem

/**
 * Shares a link or a picture to QQ, or to QZone, by handing it to that app.
 */
class QQOrZoneShare(thirdHelper: ThirdHelper) : BaseShareInterface(thirdHelper) {

    override fun share(shareItem: ShareItem): Boolean {
        val packageName = if (shareItem.to == ShareItem.SHARE_TO_QZONE) "com.qzone" else "com.tencent.mobileqq"
        return when (shareItem.shareType) {
            ShareItem.SHARE_TYPE_URL -> ShareHelper.shareUrlWith(thirdHelper.activity, shareItem, packageName)
            ShareItem.SHARE_TYPE_IMAGE -> ShareHelper.shareImageWith(thirdHelper.activity, shareItem.shareImage, packageName)
            else -> false
        }
    }
}
