/*
 * Lets the user withdraw promotion reward cash. The presenter first supplies the available and
 * minimum amounts, and only then is the amount field enabled and given its listener. As the user
 * types, the listener cleans the text and keeps withdrawAmount between 0 and maxAmount. withdraw()
 * then checks the minimum and sends the amount through the presenter. maxAmount, minAmount and
 * withdrawAmount are shared by the listener and withdraw(), and on a success result the activity
 * finishes with RESULT_OK for the caller of startForResult.
 */
package com.dorlalio.stores.module.store.promotion.withdraw

import android.app.Activity
import android.content.Intent
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.promotion.PromoCommon
import com.dorlalio.stores.databinding.ActivityShareWithdrawBinding
import com.dorlalio.stores.module.common.PriceInputFilter
import com.dorlalio.stores.module.store.promotion.PromotionContract
import com.dorlalio.stores.module.store.promotion.PromotionPresenter
import com.dorlalio.stores.module.store.promotion.items.DetailItemsActivity
import com.dorlalio.stores.utils.addPrimaryCurrencySymbol
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.formatPrice
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import java.util.regex.Pattern

class ShareWithdrawActivity : DorlaLioActivity<PromotionContract.Presenter, ActivityShareWithdrawBinding>(),
    PromotionContract.View {

    /**
     * Upper bound from the server: any typed amount above it is replaced by it. It stays 0.0 until
     * updateAmount runs.
     */
    private var maxAmount = 0.0
    private var minAmount = 0.0
    private var withdrawAmount = 0.0
    private var canWithdraw = true
    override fun createPresenter(): PromotionContract.Presenter = PromotionPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.reward_withdraw)

        setRightView(R.string.details) {
            DetailItemsActivity.start(this, 2)
        }

        viewBinding?.run {
            tvCannotWithdraw.text = "(${toResString(R.string.can_not_withdraw22)})"

            tvConfirm.setOnClickListener {
                withdraw()
            }

            tvSymbol.text = getPrimaryCurrencySymbol()
        }
    }

    /**
     * etAmount is enabled and gets its text listener only in updateAmount, so input handling
     * starts once this response arrives.
     */
    override fun initData() {
        presenter.getAvailableAmount {
            updateAmount(it)
        }
    }

    private fun updateAmount(t: PromoCommon?) {
        // A null response leaves both bounds at 0.0, which makes the cannot-withdraw label show.
        maxAmount = OperationUtils.formatDigits(if (t == null) 0.0 else t.withdrawableCash, 2)
        minAmount = if (t == null) 0.0 else t.withdrawalMin
        viewBinding?.run {
            etAmount.isEnabled = true
            etAmount.filters = arrayOf(PriceInputFilter())
            etAmount.afterTextChanged {
                var text = it.trim().toString()
                // Drop a leading zero unless it starts a decimal fraction
                if (text.startsWith("0") && text.length > 1
                        && text.subSequence(1, 2).toString() != ".") {
                    text = text.replaceFirst("0".toRegex(), "")
                    etAmount.setText(text)
                }
                // Text the money pattern rejects, such as 12.345, counts as empty and so as 0.0,
                // which disables the confirm button.
                text = if (isMoney(text)) {
                    text
                } else {
                    ""
                }
                withdrawAmount = if (text.isEmpty()) 0.0 else text.toDoubleValue()
                // Example: with maxAmount 50.0, typing 80 rewrites the field to 50.0 and sets
                // withdrawAmount to 50.0.
                if (withdrawAmount > maxAmount) {
                    etAmount.setText(maxAmount.toString())
                    withdrawAmount = maxAmount
                }
                tvConfirm.isEnabled = withdrawAmount > 0.0
                // Puts the cursor back at the end after the field may have been rewritten above.
                etAmount.setSelection(etAmount.text.toString().trim().length)
            }
            tvMaxAmount.text = maxAmount.addPrimaryCurrencySymbol()
            // Example: maxAmount 5.0 with minAmount 10.0 shows the label, as does any maxAmount of
            // 0.0.
            tvCannotWithdraw.visible(maxAmount == 0.0 || maxAmount < minAmount)
        }

    }


    /**
     * Accepts an integer part that is a single 0 or digits not starting with 0, optionally
     * followed by a dot and up to two decimals. So 0, 12, 5. and 3.14 match, while 05, 1.234 and
     * the empty string do not.
     */
    fun isMoney(str: String): Boolean {
        val pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?\$")
        return pattern.matcher(str).matches()
    }

    private fun withdraw() {
        // The text listener only bounds the amount from above, so the minimum is enforced here.
        // The button is enabled only for positive amounts.
        if (withdrawAmount < minAmount) {
            showToast(toResString(R.string.tip_withdraw_least_amount, formatPrice(minAmount)))
            return
        }
        // The amount is sent in its Double string form, for example 12.5.
        val params: HashMap<String, Any> = hashMapOf("amount" to withdrawAmount.toString())
        presenter.promoWithdraw(params) {
            // Result code 1 means success, the others select the failure message
            when(it?.ret) {
                1 -> {
                    withdrawSuccess()
                }
                2 -> {
                    showToast(this, R.string.can_not_withdraw22)
                }
                3 ->  {
                    showToast(this, R.string.can_not_withdraw2)
                }
                4 ->  {
                    showToast(this, R.string.tip_withdraw)
                }
                else ->  {
                    showToast(this, R.string.can_not_withdraw22)
                }

            }
        }
    }

    /**
     * Finishing with RESULT_OK tells the caller of startForResult that a withdrawal went through.
     */
    private fun withdrawSuccess() {
        showToast(this, R.string.withdraw_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createViewBinding(): ActivityShareWithdrawBinding {
        return ActivityShareWithdrawBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Needs an Activity because the result comes back through that activity's
         * onActivityResult.
         */
        fun startForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, ShareWithdrawActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
