/*
 * Builds Facebook share content from a ShareItem and shows it in a ShareDialog on the helper's
 * activity. The dialog's callback is registered on the helper's callbackManager before the dialog
 * shows, so the result reaches that manager. The callback gets a ThirdResult already marked as
 * share type 2 on channel 1. Nothing is shown for an empty url, a missing picture or any other
 * share type.
 */
package com.dorlalio.library.thirdlogin.share

import android.graphics.BitmapFactory
import android.net.Uri
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import kotlin.jvm.internal.Ref

/**
 * Shares a link or a picture through Facebook's share dialog; the outcome reaches the helper's
 * callback as a share (type 2) of channel 1.
 */
class FacebookShare(thirdHelper: ThirdHelper) : BaseShareInterface(thirdHelper) {

    override fun share(shareItem: ShareItem): Boolean {
        val dialog = ShareDialog(thirdHelper.activity)
        val thirdResult = ThirdResult().apply { type = 2; channel = 1 }
        when (shareItem.shareType) {
            ShareItem.SHARE_TYPE_URL -> {
                // A null or empty url stops here, before any callback is registered.
                if (shareItem.shareUrl.isNullOrEmpty()) return false
                dialog.registerCallback(thirdHelper.callbackManager, FacebookShareCallback(thirdResult, this))
                dialog.show(ShareLinkContent.Builder().setContentUrl(Uri.parse(shareItem.shareUrl)).build())
            }
            ShareItem.SHARE_TYPE_IMAGE -> {
                // An in-memory bitmap wins, and the file is decoded only when the bitmap is null.
                // A missing file or a failed decode yields null, so the method returns false.
                val bitmap = shareItem.bitmap ?: shareItem.shareImage?.let { BitmapFactory.decodeFile(it) } ?: return false
                // The result is handed over in a Ref.ObjectRef holder, the form
                // FacebookToShareCallback takes.
                val ref = Ref.ObjectRef<ThirdResult>().apply { element = thirdResult }
                dialog.registerCallback(thirdHelper.callbackManager, FacebookToShareCallback(ref, this))
                dialog.show(SharePhotoContent.Builder().addPhoto(SharePhoto.Builder().setBitmap(bitmap).build()).build())
            }
            else -> return false
        }
        // True means only that the dialog was shown; the outcome arrives later through the
        // callback.
        return true
    }
}
