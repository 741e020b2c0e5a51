/*
 * Models one balance record and turns its amount and fund type into display text. fund_flow
 * decides the sign rule in formatMoney2. fund_type picks a label in fundType or marks a deduction.
 * Amounts are formatted by formatRateSymbolValue with the record's currency_code.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.stores.R
import com.dorlalio.stores.utils.formatAmount
import com.dorlalio.stores.utils.formatRateSymbolValue
import com.dorlalio.stores.utils.toResString

class BalanceRecordBean {
    var id: Int = 0                  // ID
    var money: Double = 0.0          // 操作金额
    var reason: String? = null       // 操作原因
    var currency_code: String? = null // 货币
    var create_time: Long? = 0       // 记录时间
    var remark: String? = null        // 备注
    var fund_flow: Int = 0        // 资金流向：1=流入营业额，2=流出帐户余额
    var fund_type: Int = 0        // 资金类型：1=销售收款，2=返还订单手续费，3=其他收入，4=商家转账，5=其他支出，6=订单佣金,7=退款,8=提现转账,9=提现手续费,10=订单退款,11=食材供应商采购支出,12=订单食材成本支出,13=营销费用,14=广告费,15=其他支出费用,20=小费,23=违约金（拒绝订单）
    var balance: Double = 0.0           // 当前对账户总余额(含可提现余额+不可提现余额)的影响
    var trade_no: String? = null        // 业务订单号
    var progress: ProgressInfoBean? = null

    class ProgressInfoBean {
        var status: Int = 0                // 提现结果：1=在处理，2=成功，3=失败
        var reason: String? = null          // 失败原因
        var account_info: String? = null    // 银行信息
        var audit_time: Long = 0       // 审核时间
        var create_time: Long = 0      // 申请时间
        var modified_time: Long = 0    // 操作时间
    }

    /**
     * When a symbol is wanted, an outflow always shows a minus before the absolute amount, and any
     * other flow takes its sign from money. For example, money = -5 shows "-" plus the formatted 5
     * whether fund_flow is 1 or 2. Without a symbol no sign is added, and the text goes through
     * formatAmount(true).
     */
    fun formatMoney2(needSymbol: Boolean): String {
        if (isTypeOut()) {
            val amount = Math.abs(money).formatRateSymbolValue(currency_code, needSymbol)
            val plus = if (needSymbol) "-$amount" else amount.formatAmount(true)
            return plus
        } else {
            val amount = Math.abs(money).formatRateSymbolValue(currency_code, needSymbol)
            val plus = (if (needSymbol)
                (if (money >= 0) "+" else "-")
            else "") + (if (needSymbol) amount else amount.formatAmount(true))
            return plus
        }
    }

    fun isTypeIn(): Boolean {
        return fund_flow == 1
    }

    fun isTypeOut(): Boolean {
        return fund_flow == 2
    }

    /**
     * True only for fund types 14 and 15, the two codes that also get their own deduction labels
     * in fundType.
     */
    fun isDeduction(): Boolean {
        return fund_type in 14..15
    }

    /**
     * Refund codes 7 and 10 share one label, and withdrawal codes 8 and 9 share another. Any other
     * code returns null, so callers need a fallback.
     */
    fun fundType(): String? {
        return when (fund_type) {
            7, 10 -> toResString(R.string.type_refund)
            8, 9 -> toResString(R.string.balance_withdraw)
            14 -> toResString(R.string.ads_deduction)
            15 -> toResString(R.string.other_deduction)
            else -> null
        }
    }
}
