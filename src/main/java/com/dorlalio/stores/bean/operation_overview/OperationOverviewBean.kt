/*
 * Carries one store's operation figures as nullable values and derives a per-customer price from
 * the amount and complete fields.
 */
package com.dorlalio.stores.bean.operation_overview

import com.dorlalio.library.base.utils.OperationUtils

data class OperationOverviewBean(
    //成交金额，平均顾客单价：amount/complete
    val amount: Double?,

    val arrival_order: Int?,

    //取消订单数
    val cancel_order: Int?,

    val complaint_order: Int?,

    //成交单数
    val complete: Int?,

    //门店收入
    val income: Double?,

    val refund_order: Int?,

    val total_score: Float?,

    val store_score: Float?
) {
    /**
     * A null or zero complete count returns 0.0 without calling divide; for example, complete =
     * null gives 0.0.
     */
    val customerUnitPrice: Double get() {
        return if ((complete ?: 0) == 0) 0.0 else OperationUtils.divide(amount, complete?.toDouble())
    }
}
