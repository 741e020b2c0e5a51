/*
 * Implements the store settings model by turning each call into one request on StoreApiService.
 * Each method returns that request's observable as is, leaving subscription and handling of the
 * body to the caller. Most bodies are built with ParamsBuilder around a single key, while
 * saveAuthorizeInfo takes a map the caller has already built.
 */
package com.dorlalio.stores.module.store.set

import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import java.util.ArrayList
import java.util.HashMap

/**
 * Every call builds a new StoreApiService through DorlaLioHttpManager.createService.
 */
class StoreSetModel : StoreSetContract.StoreSetModel {

    override fun getStoreQualification(type: Int): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .getQualification(type)
    }

    override fun getStoreAccount(): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .getStoreAccount()
    }

    /**
     * Wraps the list under the environment key, and passes that same name again as a separate
     * argument to patchEnvironment.
     */
    override fun patchEnvironment(list: ArrayList<String>): Observable<ResponseBody> {
        val params = ParamsBuilder()
            .add("environment", list)
            .build()
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .patchEnvironment(params, "environment")
    }

    /**
     * The body holds a one-element certificates list, for example [data], and data.outId is passed
     * separately to identify the record. postQualification builds the same body but sends it
     * without outId.
     */
    override fun putQualification(data: QualificationItemBean): Observable<ResponseBody> {
        val list = arrayListOf<QualificationItemBean>()
        list.add(data)
        val params = ParamsBuilder()
            .add("certificates", list)
            .build()
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .putQualificationEdit(data.outId, params)
    }

    override fun postQualification(data: QualificationItemBean): Observable<ResponseBody> {
        val list = arrayListOf<QualificationItemBean>()
        list.add(data)
        val params = ParamsBuilder()
            .add("certificates", list)
            .build()
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .postQualification(params)
    }

    /**
     * The string list goes under the head key.
     */
    override fun patchStoreHead(data: ArrayList<String>): Observable<ResponseBody> {
        val params = ParamsBuilder()
            .add("head", data)
            .build()
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .patchStoreHead(params)
    }

    override fun getAuthorizeInfo(): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .getAuthorizeInfo()
    }

    /**
     * Unlike the other writes, the caller builds the map here, and toRequestBody converts it
     * instead of ParamsBuilder.
     */
    override fun saveAuthorizeInfo(params: HashMap<String, Any>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(StoreApiService::class.java)
            .saveAuthorizeInfo(params.toRequestBody())
    }
}
