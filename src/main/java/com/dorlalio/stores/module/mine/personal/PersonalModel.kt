/*
 * Builds the personal screen's requests on PersonalApiService. A request body is either a whole
 * bean serialized with Gson or a single field from ParamsBuilder. Only getStoreInfo parses its
 * reply here, and it saves the result. The other methods pass on the raw ResponseBody, so the
 * subscriber's type decides how it is read.
 */
package com.dorlalio.stores.module.mine.personal

import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.parseData
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class PersonalModel : PersonalContract.PersonalBaseModel {

    /**
     * A new service is created on every call rather than kept.
     */
    private fun api() = DorlaLioHttpManager.createService(PersonalApiService::class.java)

    private fun json(any: Any) = Gson().toJson(any).toRequestBody("application/json".toMediaType())

    /**
     * parseData throws ServicesException when the reply has no data, and that exception reaches
     * the observer's onError. A parsed StoreInfo is saved as it passes, before any subscriber sees
     * it.
     */
    fun getStoreInfo(): Observable<StoreInfo> = api().getStoreInfo().map { it.parseData(StoreInfo::class.java) }.doOnNext { DorlaLioUtils.saveStoreInfo(it) }

    fun patchStoreInfo(storeInfo: StoreInfo): Observable<ResponseBody> = api().patchStoreInfo(json(storeInfo))

    fun patchStoreStatus(status: Int): Observable<ResponseBody> =
        api().patchStoreStatus(ParamsBuilder().add("status", status).build())

    fun patchAutomatic(status: Int): Observable<ResponseBody> =
        api().patchAutomatic(ParamsBuilder().add("status", status).build())

    fun patchAutomaticPrint(status: Int): Observable<ResponseBody> =
        api().patchAutomaticPrint(ParamsBuilder().add("status", status).build())

    /**
     * The lang value is read from DorlaLioLanguageUtils at the moment of the call.
     */
    fun changeLanguage(): Observable<ResponseBody> =
        api().changeLanguage(ParamsBuilder().add("lang", DorlaLioLanguageUtils.getLanguage()).build())

    fun geocoding(lat: Double, lng: Double): Observable<ResponseBody> = api().geocoding(lat, lng)

    fun getStoreApply(): Observable<ResponseBody> = api().getStoreApply()

    fun postStoreApply(storeApply: StoreApply): Observable<ResponseBody> = api().postStoreApply(json(storeApply))

    fun getCategory(): Observable<ResponseBody> = api().getCategory()
}
