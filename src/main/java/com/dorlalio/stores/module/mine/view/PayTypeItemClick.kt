package com.dorlalio.stores.module.mine.view

/**
 * The pay type chosen in the list: payment_type is 1-based, like the payType array that setData indexes
 */
class PayTypeItemClick(private val view: PersonalInfoView) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        view.storeInfo?.payment_type = position + 1
        view.bind.tvPay.text = text
    }
}
