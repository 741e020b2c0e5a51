/*
 * Concrete presenter that takes only a view and creates a fresh model itself.
 */
package com.dorlalio.stores.module.order.verification

class VerificationOrderPresenter(v: VerificationOrderContract.VerificationOrderBaseView) : VerificationOrderContract.Presenter(
    v, VerificationOrderModel()
) {


}
