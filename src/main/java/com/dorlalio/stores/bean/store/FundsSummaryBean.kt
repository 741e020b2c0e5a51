/*
 * Holds a store's fund totals and derives the average amount per completed order and the combined
 * subsidy.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.library.base.utils.OperationUtils

class FundsSummaryBean {
    var income = 0.0          // 总收入
    var amount = 0.0          // 全款订单金额
    var allowance = 0.0       // 商家补贴
    var commission = 0.0      // 商家分佣
    var shoulder_cost = 0.0   // 平台代承金额
    var total = 0
    var complete = 0

    /**
     * Average per completed order: amount 100.0 over complete 4 gives 25.0, and zero completed
     * orders return 0.0 instead of dividing.
     */
    val perPrice: Double get() {
        if (complete == 0) {
            return 0.0
        }
        return OperationUtils.divide(amount, complete.toDouble())
    }

    val totalAllowance: Double get() = allowance + commission + shoulder_cost
}
