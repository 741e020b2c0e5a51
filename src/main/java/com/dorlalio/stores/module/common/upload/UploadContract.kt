/*
 * Groups the model, view and presenter contracts for image uploads. The presenter turns URIs or
 * prepared UploadResult items into model Observables, and reports each outcome back through the
 * view's single uploadImageResult callback.
 */
package com.dorlalio.stores.module.common.upload

import android.net.Uri
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.UploadResult
import io.reactivex.rxjava3.core.Observable

interface UploadContract {
    interface BaseUploadModel : BaseModel {
        fun uploadSingleImage(files: Uri, params: Map<String, String>?): Observable<UploadResult>
        fun uploadImageByOSS(uploadResultList: List<UploadResult>): Observable<List<UploadResult>>
        fun uploadSingleImageByOSS(uploadResult: UploadResult): Observable<UploadResult>
    }

    interface BaseUploadView : BaseView {
        /**
         * Receives every upload outcome; obj carries back the type argument the caller passed, and
         * is null on the OSS paths.
         */
        fun uploadImageResult(
            isSuccess: Boolean,
            uploadResultList: List<UploadResult>?,
            obj: Any? = null
        )
    }

    abstract class Presenter(v: BaseUploadView, m: BaseUploadModel) :
        BasePresenter<BaseUploadView, BaseUploadModel>(v, m) {
        abstract fun uploadSingleImage(uri: Uri?, params: Map<String, String>? = null, type:Any? = null)
        abstract fun uploadImage(files: List<Uri>?, type: Any? = null)
        /**
         * showLoading comes first and has a default, so callers that omit it must pass
         * uploadResult by name; overriding methods inherit these defaults.
         */
        abstract fun uploadSingleImageByOSS(
            showLoading: Boolean = true,
            uploadResult: UploadResult
        )
        abstract fun uploadImageByOSS(showLoading: Boolean = true, uploadResultList: List<UploadResult>?)
    }
}
