/*
 * Shows the store's money figures and links to withdrawal, deduction, balance records and bills.
 * It is the view of two presenters: FundsManagePresenter supplies the predicted credit and the
 * totals, and a WithdrawPresenter supplies the balance. Every onResume sends all three requests
 * again, so the figures refresh after returning from any linked screen. Each reply updates only
 * its own fields.
 */
package com.dorlalio.stores.module.store.funds

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityFundsManageBinding
import com.dorlalio.stores.module.store.funds.balance.BalanceRecordActivity
import com.dorlalio.stores.module.store.funds.bill.HistoryBillActivity
import com.dorlalio.stores.module.store.funds.deduction.DeductionActivity
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawActivity
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawContract
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawPresenter
import com.dorlalio.stores.utils.formatPrimaryPriceValue

/**
 * The store's money: the withdrawable balance, the amount about to be credited and the totals,
 * with the ways to withdraw, deduct, and read the balance records and the bills.
 */
class FundsManageActivity : DorlaLioActivity<FundsManageContract.Presenter, ActivityFundsManageBinding>(),
    FundsManageContract.View, WithdrawContract.View {

    /**
     * Created on first use in onResume, with this activity as its view.
     */
    private val withdrawPresenter by lazy { WithdrawPresenter(this) }

    override fun createPresenter(): FundsManageContract.Presenter = FundsManagePresenter(this)

    override fun createViewBinding() = ActivityFundsManageBinding.inflate(layoutInflater)

    override fun initData() {
        viewBinding?.run {
            ivBack.setOnClickListener { finish() }
            tvWithdraw.setOnClickListener { WithdrawActivity.start(this@FundsManageActivity) }
            // Uses request code 1. The reload in onResume shows the new balance after a deduction.
            tvDeduction.setOnClickListener { DeductionActivity.startForResult(this@FundsManageActivity, 1) }
            tvDetails.setOnClickListener { BalanceRecordActivity.start(this@FundsManageActivity) }
            tvHistoryBill.setOnClickListener { HistoryBillActivity.start(this@FundsManageActivity) }
        }
    }

    override fun onResume() {
        super.onResume()
        withdrawPresenter.getWithdrawAccountInfo {
            viewBinding?.tvBalance?.text = it.balance.formatPrimaryPriceValue(true)
        }
        presenter.getPredictCreditedAmount {
            // Missing data shows as a formatted 0.0, as with the totals below.
            viewBinding?.tvPredictCredited?.text = (it?.store_income ?: 0.0).formatPrimaryPriceValue(true)
        }
        presenter.getFundsTotal { total ->
            viewBinding?.run {
                tvTotalRevenue.text = (total?.amount ?: 0.0).formatPrimaryPriceValue(true)
                tvTotalIncome.text = (total?.income ?: 0.0).formatPrimaryPriceValue(true)
                // The expense line shows totalAllowance.
                tvTotalExpend.text = (total?.totalAllowance ?: 0.0).formatPrimaryPriceValue(true)
                tvPerPrice.text = (total?.perPrice ?: 0.0).formatPrimaryPriceValue(true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, FundsManageActivity::class.java))
    }
}
