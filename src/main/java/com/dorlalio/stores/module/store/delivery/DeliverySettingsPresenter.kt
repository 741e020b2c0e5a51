/*
 * Forwards delivery-screen requests from the view to DeliverySettingsModel and passes each
 * Observable through bindEventAndSchedulersThread(mView) before subscribing a dedicated observer.
 */
package com.dorlalio.stores.module.store.delivery

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

class DeliverySettingsPresenter(v: DeliverySettingsContract.View)
    : DeliverySettingsContract.Presenter(v, DeliverySettingsModel()) {

    override fun getDeliveryInfo(storeId: String) {
        mModel.getDeliveryInfo(storeId)
                .bindEventAndSchedulersThread(mView)
                .subscribe(GetDeliveryInfoObserver(this, mView))
    }

    override fun setDeliveryTime(params: HashMap<String, Any>, callback: () -> Unit) {
        // The callback goes to SetDeliveryTimeObserver rather than running here.
        mModel.setDeliveryTime(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(SetDeliveryTimeObserver(callback, mView))
    }

}
