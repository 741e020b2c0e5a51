/*
 * Payment response holder; buildABAPayParams turns the abapay_deeplink string into a Uri through
 * Uri.parse.
 */
package com.dorlalio.stores.net.model;

import android.net.Uri;

public class PayBean {
    //付款渠道: ABA 支付
    public static final String PAY_CHANNEL_ABA = "5";


    public String payment_channel;
    public String rebackurl;
    public String abapay_deeplink;

    public Uri buildABAPayParams() {
        return Uri.parse(abapay_deeplink);
    }
}
