/*
 * Handles a failed single OSS upload. After the base handling and the failure toast, it stores the
 * throwable's message on the submitted item and reports failure with that item wrapped by
 * createReturnValue.
 */
package com.dorlalio.stores.module.common.upload

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.module.common.rx.DefaultErrorConsumer
import com.dorlalio.stores.module.common.upload.UploadContract.BaseUploadView
import com.dorlalio.stores.utils.showToast

class UploadSingleImageByOssErrorConsumer(
    private val uploadResult: UploadResult,
    private val presenter: UploadPresenter,
    view: BaseUploadView
) : DefaultErrorConsumer(view, false) {
    override fun accept(it: Throwable) {
        super.accept(it)
        showToast(R.string.upload_failed)
        uploadResult.uploadErrorMessage = it?.message
        presenter.mView.uploadImageResult(false, presenter.createReturnValue(uploadResult))
    }
}
