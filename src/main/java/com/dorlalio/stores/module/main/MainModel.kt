/*
 * Sends store authorization by converting the parameter map to a request body and passing it to
 * MainApiService's storeAuth, built through DorlaLioHttpManager.
 */
package com.dorlalio.stores.module.main

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.main.api.MainApiService
import com.dorlalio.stores.utils.toRequestBody

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

class MainModel : MainContract.MainBaseModel {
    override fun storeAuth(params: HashMap<String?, Any?>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(MainApiService::class.java)
            .storeAuth(params.toRequestBody())
    }
}
