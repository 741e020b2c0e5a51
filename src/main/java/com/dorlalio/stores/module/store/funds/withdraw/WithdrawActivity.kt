/*
 * Loads the withdrawable balance, the settlement account and the least amount from the presenter,
 * then lets the user enter an amount and withdraw it. The confirm button is enabled only while the
 * typed amount parses above zero. withdraw waits for the account info, checks the least amount
 * locally and sends the amount as "money". On success it shows a toast, sets RESULT_OK and
 * finishes.
 */
package com.dorlalio.stores.module.store.funds.withdraw

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.WithdrawAccountInfo
import com.dorlalio.stores.databinding.ActivityWithdrawBinding
import com.dorlalio.stores.module.common.PriceInputFilter
import com.dorlalio.stores.utils.addPrimaryCurrencySymbol
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.formatPrice
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * Withdraws from the balance to the settlement account shown. An amount below the least amount
 * is refused here with a toast; nothing caps it at the balance: the server refuses one above it,
 * and its refusal shows as a toast.
 */
class WithdrawActivity : DorlaLioActivity<WithdrawContract.Presenter, ActivityWithdrawBinding>(),
    WithdrawContract.View {

    /**
     * This is null until the account info arrives; withdraw does nothing before then.
     */
    private var info: WithdrawAccountInfo? = null

    override fun createPresenter(): WithdrawContract.Presenter = WithdrawPresenter(this)

    override fun createViewBinding() = ActivityWithdrawBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.balance_withdraw)
        viewBinding?.run {
            tvSymbol.text = getPrimaryCurrencySymbol()
            etAmount.filters = arrayOf(PriceInputFilter())
            etAmount.afterTextChanged { tvConfirm.isEnabled = amount() > 0 }
            tvConfirm.setOnClickListener { withdraw() }
        }
        presenter.getWithdrawAccountInfo { show(it) }
    }

    /**
     * Empty or non-numeric text reads as 0.0, which keeps the confirm button disabled.
     */
    private fun amount() = viewBinding?.etAmount?.text?.toString()?.toDoubleOrNull() ?: 0.0

    private fun show(it: WithdrawAccountInfo) {
        info = it
        viewBinding?.run {
            tvMaxAmount.text = it.balance.addPrimaryCurrencySymbol()
            tvName.text = it.account_holder
            // A missing bank or card number becomes an empty string, so the line shows only the
            // parts that exist.
            tvContent.text = "${it.account_bank ?: ""} ${it.card_number ?: ""}"
            // The cannot-withdraw notice shows when the balance is zero or below.
            tvCannotWithdraw.visible(it.balance <= 0)
        }
    }

    private fun withdraw() {
        val account = info ?: return
        val amount = amount()
        // For example, with a least amount of 10, typing 5 shows the toast and sends nothing,
        // while typing 10 passes.
        if (amount < account.withdraw_least_amount) {
            showToast(toResString(R.string.tip_withdraw_least_amount, account.withdraw_least_amount.formatPrice()))
            return
        }
        presenter.withdraw(hashMapOf("money" to amount)) {
            showToast(R.string.withdraw_success)
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, WithdrawActivity::class.java))
    }
}
