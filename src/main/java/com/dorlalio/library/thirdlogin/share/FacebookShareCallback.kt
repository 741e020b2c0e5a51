/*
 * Receives the Facebook SDK's share outcome and reports it through the owning FacebookShare's
 * ThirdHelper.callBack, filling the ThirdResult it was given with a status and a localized
 * message: 0 on success, -1 on cancel and -2 on error.
 */
package com.dorlalio.library.thirdlogin.share

import android.util.Log

import com.dorlalio.library.thirdlogin.R
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

class FacebookShareCallback(
    private val thirdResult: ThirdResult,
    private val facebookShare: FacebookShare
) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result) {
        thirdResult.status = 0
        thirdResult.message = facebookShare.thirdHelper.activity.getString(R.string.share_success)
        facebookShare.thirdHelper.callBack(thirdResult)
    }

    override fun onCancel() {
        thirdResult.status = -1
        thirdResult.message = facebookShare.thirdHelper.activity.getString(R.string.share_cancel)
        facebookShare.thirdHelper.callBack(thirdResult)
    }

    override fun onError(error: FacebookException) {
        // Only the log keeps the SDK's error text; the caller gets the generic share_fail string.
        Log.e("FacebookShare", "error2: ${error.message}")
        thirdResult.status = -2
        thirdResult.message = facebookShare.thirdHelper.activity.getString(R.string.share_fail)
        facebookShare.thirdHelper.callBack(thirdResult)
    }
}
