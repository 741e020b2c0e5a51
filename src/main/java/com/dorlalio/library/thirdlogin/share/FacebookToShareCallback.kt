/*
 * Reports a Facebook share outcome like FacebookShareCallback, with status 0 for success, -1 for
 * cancel and -2 for error plus a localized message, all passed to ThirdHelper.callBack. The
 * ThirdResult is reached through a Ref.ObjectRef and `element` is read when each callback fires,
 * so whichever result the holder refers to at that moment is the one filled and reported.
 */
package com.dorlalio.library.thirdlogin.share

import android.util.Log

import com.dorlalio.library.thirdlogin.R
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

import kotlin.jvm.internal.Ref

class FacebookToShareCallback(
    private val thirdResult: Ref.ObjectRef<ThirdResult>,
    private val facebookShare: FacebookShare
) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result) {
        thirdResult.element.status = 0
        thirdResult.element.message = facebookShare.thirdHelper.activity.getString(R.string.share_success)
        facebookShare.thirdHelper.callBack(thirdResult.element)
    }

    override fun onCancel() {
        thirdResult.element.status = -1
        thirdResult.element.message = facebookShare.thirdHelper.activity.getString(R.string.share_cancel)
        facebookShare.thirdHelper.callBack(thirdResult.element)
    }

    override fun onError(error: FacebookException) {
        // The "error:" prefix in the log tells this path apart from the other callback's
        // "error2:".
        Log.e("FacebookShare", "error: ${error.message}")
        thirdResult.element.status = -2
        thirdResult.element.message = facebookShare.thirdHelper.activity.getString(R.string.share_fail)
        facebookShare.thirdHelper.callBack(thirdResult.element)
    }
}
