/*
 * Groups a refund item, a list of refund items, bags and the total paid amount.
 */
package com.dorlalio.stores.bean.order

import java.util.ArrayList

class OrderUserRefundInfoBean {
    var refund: OrderRefundItemBean? = null
    var list: ArrayList<OrderRefundItemBean>? = null
    var bags: ArrayList<OrderBagsBean>? = null
    var total_pay_amount = 0.00
}
