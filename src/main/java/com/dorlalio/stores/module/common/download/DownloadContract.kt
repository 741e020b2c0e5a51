/*
 * Declares the MVP view, model and presenter types for downloads; the model turns a DownloadInfo
 * into an Observable of its result.
 */
package com.dorlalio.stores.module.common.download

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.network.ProgressResponseListener
import com.dorlalio.stores.bean.common.DownloadInfo
import io.reactivex.rxjava3.core.Observable

interface DownloadContract {

    interface BaseDownloadView : BaseView

    interface BaseDownloadModel : BaseModel {
        /**
         * The listener defaults to null, so callers without progress tracking can pass only the
         * info.
         */
        fun download(downloadInfo: DownloadInfo?, progressResponseListener: ProgressResponseListener? = null): Observable<DownloadInfo>
    }

    abstract class Presenter(v: BaseDownloadView, m: BaseDownloadModel) : BasePresenter<BaseDownloadView, BaseDownloadModel>(v, m)

}
