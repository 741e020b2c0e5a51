/*
 * Handles a failed multi-image upload by running the base error handling, showing the failure
 * toast and reporting failure to the view with an empty list and the caller's type echoed back.
 */
package com.dorlalio.stores.module.common.upload

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.module.common.rx.DefaultErrorConsumer
import com.dorlalio.stores.module.common.upload.UploadContract.BaseUploadView
import com.dorlalio.stores.utils.showToast

class UploadImageErrorConsumer(
    private val presenter: UploadPresenter,
    private val type:Any?,
    view: BaseUploadView
) : DefaultErrorConsumer(view, false) {
    override fun accept(it: Throwable) {
        super.accept(it)
        showToast(R.string.upload_failed)
        presenter.mView.uploadImageResult(
            false,
            ArrayList<UploadResult>(),
            type
        )
    }
}
