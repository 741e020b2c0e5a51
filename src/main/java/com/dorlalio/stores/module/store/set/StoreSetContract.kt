/*
 * Defines the store settings contract between view, presenter and model. The model has one method
 * per server request and returns the raw ResponseBody observable. The presenter is built from a
 * view and a model. It offers the matching operations, and where a callback is declared, that
 * callback receives a parsed bean rather than the raw body.
 */
package com.dorlalio.stores.module.store.set

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.store.AuthorizeInfoBean
import com.dorlalio.stores.bean.store.BankBean
import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.bean.store.QualificationList
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import java.util.ArrayList
import java.util.HashMap

interface StoreSetContract {

    interface StoreSetView : BaseView

    interface StoreSetModel : BaseModel {

        fun getStoreQualification(type: Int): Observable<ResponseBody>

        fun getStoreAccount(): Observable<ResponseBody>

        /**
         * StoreSetModel sends this list under the environment key.
         */
        fun patchEnvironment(list: ArrayList<String>): Observable<ResponseBody>

        fun putQualification(data: QualificationItemBean): Observable<ResponseBody>

        fun postQualification(data: QualificationItemBean): Observable<ResponseBody>

        fun patchStoreHead(data: ArrayList<String>): Observable<ResponseBody>

        fun getAuthorizeInfo(): Observable<ResponseBody>

        fun saveAuthorizeInfo(params: HashMap<String, Any>): Observable<ResponseBody>
    }

    /**
     * getStoreInfo has no model counterpart here. putQualification, postQualification,
     * patchStoreHead and saveAuthorizeInfo take no callback, so this contract gives their callers
     * no result.
     */
    abstract class Presenter(v: StoreSetView, m: StoreSetModel)
        : BasePresenter<StoreSetView, StoreSetModel>(v, m){

        abstract fun getStoreQualification(type: Int, callback: (QualificationList?) -> Unit)

        abstract fun getStoreAccount(callback: (BankBean) -> Unit)

        abstract fun getStoreInfo(callback: (StoreInfo) -> Unit)

        abstract fun patchEnvironment(list: ArrayList<String>, callback: () -> Unit)

        abstract fun putQualification(data: QualificationItemBean)

        abstract fun postQualification(data: QualificationItemBean)

        abstract fun patchStoreHead(data: ArrayList<String>)

        abstract fun getAuthorizeInfo(callback: (AuthorizeInfoBean) -> Unit)

        abstract fun saveAuthorizeInfo(params: HashMap<String, Any>)

    }
}
