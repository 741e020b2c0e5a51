/*
 * Drives image uploads for one view and returns every outcome through uploadImageResult. Direct
 * uploads use the model's HTTP path, one at a time or zipped for several URIs, and echo the type
 * argument back to the view. OSS uploads hand prepared UploadResult items to the model and report
 * success from their isUploadSuccess flags. Each call subscribes on the io scheduler and observes
 * on the main thread, and a matching error consumer reports failures. The OSS methods let a
 * cancellable loading dialog dispose their subscription.
 */
package com.dorlalio.stores.module.common.upload

import android.net.Uri
import com.dorlalio.library.base.base.ActivityDelegate
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.utils.RxUtils
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.module.common.rx.DefaultOnCompleteAction
import com.dorlalio.stores.module.common.rx.DefaultOnNextConsumer
import com.dorlalio.stores.module.common.upload.UploadContract.BaseUploadView
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class UploadPresenter(v: BaseUploadView) :
    UploadContract.Presenter(v, UploadModel()) {
    /**
     * Lazy, so the delegate is built from the view's activity or context on first use.
     */
    val activityDelegate by lazy {
        ActivityDelegate(mView.getActivityOrContext(), null)
    }

    override fun detachView() {
        // Reading activityDelegate here creates it if no earlier call did, and this happens before
        // the base class detaches the view.
        activityDelegate.onDestroy()
        super.detachView()
    }

    /**
     * Wraps one result in a single-element list for the view callback; null maps to null, not to
     * an empty list.
     */
    fun createReturnValue(uploadResult: UploadResult?): List<UploadResult>? {
        if (uploadResult == null) {
            return null
        }
        return ArrayList<UploadResult>().apply { add(uploadResult) }
    }

    override fun uploadSingleImage(
        uri: Uri?,
        params: Map<String, String>?,
        type:Any?
    ) {
        uri ?: return
        (mView as? IActivityInterface<*, *>)?.showLoadingDialog(null)
        mModel!!
            .uploadSingleImage(uri, params)
            .compose(
                RxUtils.bindUntilEvent(
                    mView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<UploadResult>() {
                override fun accept(it: UploadResult) {
                    // isSuccess is true for any emitted result, including one with uploadErrorCode
                    // -1 from a response body that could not be parsed.
                    mView.uploadImageResult(
                        true,
                        createReturnValue(it),
                        type
                    )
                }
            }, UploadSingleImageErrorConsumer(this, type, mView), DefaultOnCompleteAction(mView))

    }

    override fun uploadImage(
        files: List<Uri>?,
        type:Any?
    ) {
        if (files == null || files.isEmpty()) {
            return
        }

        // Each URI gets its own io-scheduled Observable. They are built eagerly, so every file is
        // read here on the calling thread before the loading dialog appears.
        val observableList = mutableListOf<Observable<UploadResult>>()
        for (i in files.indices) {
            val observable = mModel!!
                .uploadSingleImage(files[i], null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observableList.add(observable)
        }
        (mView as? IActivityInterface<*, *>)?.showLoadingDialog(null)
        // zip emits once, after every upload has emitted, with results in the same order as files;
        // if any upload fails, zip errors and UploadImageErrorConsumer reports failure with an
        // empty list.
        Observable.zip(observableList){
            val imgList = ArrayList<UploadResult>()
            it.forEach { obj ->
                (obj as? UploadResult)?.let{ ui->
                    imgList.add(ui)
                }
            }
            imgList
        }
            .subscribe(object : DefaultOnNextConsumer<List<UploadResult>?>() {
                override fun accept(it: List<UploadResult>?) {
                    mView.uploadImageResult(
                        true,
                       it,
                        type
                    )
                }
            }, UploadImageErrorConsumer(this, type, mView), DefaultOnCompleteAction(mView))

    }

    override fun uploadSingleImageByOSS(
        showLoading: Boolean,
        uploadResult: UploadResult
    ) {
        // Items without a file are skipped with no callback.
        uploadResult.file ?: return
        // Declared before the dialog so that its cancel callback can dispose the subscription; a
        // cancel that comes before the assignment below finds null and does nothing.
        var disposable: Disposable? = null
        if (showLoading) {
            (mView as? IActivityInterface<*, *>)?.showLoadingDialog {
                disposable?.dispose()
            }
        }

        disposable = mModel!!
            .uploadSingleImageByOSS(uploadResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<UploadResult>() {
                override fun accept(it: UploadResult) {
                    // Success comes from the item's own isUploadSuccess flag, since the model
                    // emits the item once the upload call returns.
                    mView.uploadImageResult(
                        it.isUploadSuccess,
                        createReturnValue(it),
                        null
                    )
                }
            }, UploadSingleImageByOssErrorConsumer(uploadResult, this, mView), DefaultOnCompleteAction(mView))
    }

    override fun uploadImageByOSS(
        showLoading: Boolean,
        uploadResultList: List<UploadResult>?
    ) {
        if (uploadResultList.isNullOrEmpty()) {
            return
        }
        var disposable: Disposable? = null
        if (showLoading) {
            activityDelegate.showLoadingDialog {
                disposable?.dispose()
            }
        }
        disposable = mModel!!
            .uploadImageByOSS(uploadResultList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<List<UploadResult>?>() {
                override fun accept(it: List<UploadResult>?) {
                    activityDelegate.hideLoadingDialog()
                    // allSuccess turns false as soon as any item has isUploadSuccess false; a null
                    // list reports true and passes null on.
                    var allSuccess = true
                    it?.forEach { uploadResult ->
                        if (!uploadResult.isUploadSuccess) {
                            allSuccess = false
                        }
                    }
                    mView.uploadImageResult(
                        allSuccess,
                        it,
                        null
                    )
                }
            }, UploadImageByOssErrorConsumer(this, uploadResultList, mView), DefaultOnCompleteAction(mView, false))
    }


}
