/*
 * Declares the app version check: a view, a model that fetches the version info for one OS through
 * UpdateApiService, and a presenter that requests the info and decides whether an update dialog is
 * shown.
 */
package com.dorlalio.stores.module.update

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.update.UpdateBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface UpdateContract {

    interface UpdateView : BaseView

    /**
     * The path starts with "/", so Retrofit resolves it against the host of the base URL and drops
     * any path that the base URL has.
     */
    interface UpdateApiService {
        //更新
        @GET("/1.0/config/appversion/{os}")
        fun requestVersionInfo(@Path("os") os: String): Observable<ResponseBody>
    }

    interface UpdateModel : BaseModel {
        fun requestVersionInfo(os: String): Observable<ResponseBody>
    }

    abstract class Presenter(v: UpdateView, m: UpdateModel) : BasePresenter<UpdateView, UpdateModel>(v, m) {
        /**
         * isCheckBackground: an available pre-version is downloaded in the background
         */
        abstract fun requestVersionInfo(
            isShowLoading: Boolean, isUpdateByUser: Boolean, isCheckBackground: Boolean,
            callback: (UpdateBean?) -> Unit
        )

        /**
         * With the default false, a check that finds no new version shows nothing.
         */
        abstract fun showUpdateVersionDialog(updateBean: UpdateBean?, isUpdateByUser: Boolean = false)
    }
}
