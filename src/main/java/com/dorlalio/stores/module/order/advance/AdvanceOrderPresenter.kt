/*
 * Presenter for the advance order screen, built with an AdvanceOrderModel.
 */
package com.dorlalio.stores.module.order.advance

class AdvanceOrderPresenter(v: AdvanceOrderContract.AdvanceOrderBaseView) :
    AdvanceOrderContract.Presenter(v, AdvanceOrderModel()) {

}
