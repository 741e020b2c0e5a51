/*
 * Describes a withdrawal account and its limits. It derives the figures shown for it: the account
 * total, a T+N period label and a tip string chosen by the period.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.toResString

class WithdrawAccountInfo {

    var balance: Double = 0.0// 可提现余额
    var subbranch: String? = null     // 支行信息
    var card_number: String? = null   // 银行卡号
    var account_holder: String? = null// 开户人
    var currency_code: String? = null  // 结算币种
    var account_bank: String? = null  // 开户行
    var frozen_balance: Double = 0.0   // 冻结金额
    var lock_amount: Double = 0.0     // 锁定金额
    var is_withdraw_limit: Int = 0//    是否启用提现限制：0否，1是
    var withdraw_currency_code: String? = null//    提现允许货币代码,为空时表示所有货币皆可提现
    var withdraw_interval_day: Int = 0//    商家可提现时间间隔(单位:日)
    var withdraw_store_enable: Int = 0//    商家启用设置：0不生效，1启用
    var withdraw_least_amount: Double = 0.0//    最低提现金额
    var withdraw_period: Int = 0//    提现周期(单位:日)

    fun hasLimitWithdraw(): Boolean {
        return is_withdraw_limit == 1
    }

    /**
     * The total adds frozen_balance to the withdrawable balance; lock_amount is not included.
     */
    fun getAccountBalance(): Double {
        return OperationUtils.sum(balance, frozen_balance)
    }

    fun formatWithdrawPeriod(): String {
        return "T+$withdraw_period"
    }

    /**
     * Periods 0 and 1 have fixed texts. Larger periods pass withdraw_period + 1 into the format,
     * so a period of 3 fills in 4.
     */
    fun formatWithdrawPeriodTip(): String {
        return when (withdraw_period) {
            0 -> toResString(R.string.withdraw_period_des0)
            1 -> toResString(R.string.withdraw_period_des1)
            else -> toResString(R.string.withdraw_period_des2,(withdraw_period + 1))
        }
    }
}
