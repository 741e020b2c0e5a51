/*
 * Holds payment parameters supplied by the server and parses the ABA deep link into a Uri for
 * launching payment.
 */
package com.dorlalio.stores.bean.pay

import android.net.Uri

/**
 * aba支付参数 由后台直接给出
 */
class PayBean {

    var abapay_deeplink: String? = null
    var payment_channel: String? = null  //服务器自定义的支付通道常量，见下面的常量
    var rebackurl: String? = null  //支付返回的url

    /*
   aba支付 deeplink 解析为 Uri
    */
    fun buildABAPayParams(): Uri {
        return Uri.parse(abapay_deeplink)
    }

    companion object {
        const val PAY_CHANNEL_ABA = "5"
    }
}
