/*
 * Observer for the delivery-info request that passes the parsed bean to the view.
 */
package com.dorlalio.stores.module.store.delivery

import com.dorlalio.stores.bean.store.DeliveryInfoBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/** Hands the store's delivery info to the view. */
class GetDeliveryInfoObserver(
    val presenter: DeliverySettingsContract.Presenter,
    private val view: DeliverySettingsContract.View
) : DorlaLioCommonObserver2<DeliveryInfoBean>(true, true, view) {

    /**
     * A null bean is passed on as is, and the view shows defaults.
     */
    override fun onSuccess(t: DeliveryInfoBean?) = view.onDeliveryInfo(t)
}
