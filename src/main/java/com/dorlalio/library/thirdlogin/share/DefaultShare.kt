package com.dorlalio.library.thirdlogin.share

import android.content.Intent
import android.net.Uri

import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem

import java.net.URLEncoder

class DefaultShare(thirdHelper: ThirdHelper) : BaseShareInterface(thirdHelper) {

    override fun share(shareItem: ShareItem): Boolean {
        // Only MESSENGER, TELEGRAM, WHATSAPP and LINE have branches; FACEBOOK, WE_CHAT, MOMENTS,
        // QQ and QZONE skip the when and reach the final return false.
        when (shareItem.to) {
            ShareItem.SHARE_TO_MESSENGER -> {
                when (shareItem.shareType) {
                    ShareItem.SHARE_TYPE_URL -> {
                        // The package id both targets the send intent and is what shareUrlWith
                        // checks for installation before launching.
                        return ShareHelper.shareUrlWith(
                            thirdHelper.activity,
                            shareItem,
                            "com.facebook.orca"
                        )
                    }
                    ShareItem.SHARE_TYPE_IMAGE -> {
                        return ShareHelper.shareImageWith(thirdHelper.activity, shareItem.shareImage, "com.facebook.orca")
                    }
                }
            }
            ShareItem.SHARE_TO_TELEGRAM -> {
                when (shareItem.shareType) {
                    ShareItem.SHARE_TYPE_URL -> {
                        return ShareHelper.shareUrlWith(
                            thirdHelper.activity,
                            shareItem,
                            "org.telegram.messenger"
                        )
                    }
                    ShareItem.SHARE_TYPE_IMAGE -> {
                        return ShareHelper.shareImageWith(
                            thirdHelper.activity,
                            shareItem.shareImage,
                            "org.telegram.messenger"
                        )
                    }
                }
            }
            ShareItem.SHARE_TO_WHATSAPP -> {
                when (shareItem.shareType) {
                    ShareItem.SHARE_TYPE_URL -> {
                        return ShareHelper.shareUrlWith(
                            thirdHelper.activity,
                            shareItem,
                            "com.whatsapp"
                        )
                    }
                    ShareItem.SHARE_TYPE_IMAGE -> {
                        return ShareHelper.shareImageWith(thirdHelper.activity, shareItem.shareImage, "com.whatsapp")
                    }
                }
            }
            ShareItem.SHARE_TO_LINE -> {
                when (shareItem.shareType) {
                    ShareItem.SHARE_TYPE_URL -> {
                        // Title, content and URL are joined with newlines and URL-encoded as UTF-8
                        // so they fit in the URI path, e.g. title "Hi", content "Go", url "a.b"
                        // gives "Hi\nGo\na.b", encoded as "Hi%0AGo%0Aa.b"; spaces would become
                        // "+".
                        val shareText = "line://msg/text/" + URLEncoder.encode(
                            "" + shareItem.title + "\n" + shareItem.content + "\n" + shareItem.shareUrl, "UTF-8"
                        )
                        return ShareHelper.shareIntent(
                            thirdHelper.activity,
                            Intent(Intent.ACTION_VIEW, Uri.parse(shareText))
                        )
                    }
                    ShareItem.SHARE_TYPE_IMAGE -> {
                        val url = "line://msg/image" + shareItem.shareImage
                        return ShareHelper.shareIntent(
                            thirdHelper.activity,
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    }
                }
            }
        }
        // Reached for unhandled targets and for share types with no inner branch, such as
        // SHARE_TYPE_VIDEO.
        return false
    }
}
