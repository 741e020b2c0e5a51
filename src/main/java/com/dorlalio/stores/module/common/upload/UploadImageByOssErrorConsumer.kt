/*
 * Handles a failed batch OSS upload. After the base error handling it hides the delegate's loading
 * dialog, shows the failure toast and reports failure with the submitted list, so the view gets
 * back the items it sent.
 */
package com.dorlalio.stores.module.common.upload

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.module.common.rx.DefaultErrorConsumer
import com.dorlalio.stores.module.common.upload.UploadContract.BaseUploadView
import com.dorlalio.stores.utils.showToast

class UploadImageByOssErrorConsumer(
    private val presenter: UploadPresenter,
    private val uploadResultList:List<UploadResult>?,
    view: BaseUploadView
) : DefaultErrorConsumer(view, false) {
    override fun accept(it: Throwable) {
        super.accept(it)
        presenter.activityDelegate.hideLoadingDialog()
        showToast(R.string.upload_failed)
        presenter.mView.uploadImageResult(false, uploadResultList)
    }
}
