/*
 * Sends the delivery requests through StoreApiService, calling createService anew for each
 * request.
 */
package com.dorlalio.stores.module.store.delivery

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class DeliverySettingsModel : DeliverySettingsContract.Model {

    override fun getDeliveryInfo(storeId: String): Observable<ResponseBody> =
        DorlaLioHttpManager.createService(StoreApiService::class.java).getDeliveryInfo(storeId)

    /**
     * The map's entries become the body as given, e.g. make_time and large_make_time from the
     * settings screen.
     */
    override fun setDeliveryTime(params: HashMap<String, Any>): Observable<ResponseBody> =
        DorlaLioHttpManager.createService(StoreApiService::class.java)
            .setDeliveryTime(ParamsBuilder().add(params).build())
}
