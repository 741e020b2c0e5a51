/*
 * Runs the balance deduction screen. initData loads the withdraw account info through
 * WithdrawPresenter, and setAccountInfo stores it and sets maxAmount. The amount field's watcher
 * then cleans the typed text, caps it at maxAmount and keeps withdrawAmount in step. onConfirm
 * reads those shared fields, checks the locked amount and sends the deduction through
 * FundsManagePresenter. It therefore needs withdrawAccountInfo to have been set by the
 * account-info callback before the button is pressed.
 */
package com.dorlalio.stores.module.store.funds.deduction

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.MotionEvent
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.WithdrawAccountInfo
import com.dorlalio.stores.databinding.ActivityDeductionBinding
import com.dorlalio.stores.module.common.PriceInputFilter
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.store.funds.FundsManageContract
import com.dorlalio.stores.module.store.funds.FundsManagePresenter
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawContract
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawPresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.addPrimaryCurrencySymbol
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatPrice
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.subZeroAndDot
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.toResString
import java.util.regex.Pattern

/**
 * 余额抵扣页
 */
class DeductionActivity : DorlaLioActivity<FundsManageContract.Presenter, ActivityDeductionBinding>(),
    FundsManageContract.View, WithdrawContract.View {

    companion object {
        /**
         * The caller gets RESULT_OK in onActivityResult only after the deduction callback runs.
         */
        fun startForResult(context: Activity, requestCode: Int) {
            Intent(context, DeductionActivity::class.java).apply {
                context.startActivityForResult(this, requestCode)
            }
        }
    }

    /**
     * Lazy, so it is built on first use in initData. It only loads account info, while the main
     * presenter sends the deduction.
     */
    private val withdrawPresenter by lazy { WithdrawPresenter(this) }

    /** 提现账户信息 */
    private var withdrawAccountInfo: WithdrawAccountInfo? = null
    /** 最大提现金额 */
    var maxAmount: Double = 0.0
    /** 提现金额 */
    var withdrawAmount: Double = 0.0

    /**
     * This presenter is what getPresenter returns, and onConfirm uses it for the deduction.
     */
    override fun createPresenter() = FundsManagePresenter(this)

    override fun createViewBinding(): ActivityDeductionBinding {
        return ActivityDeductionBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.balance_deduction)

        getViewBinding()?.run {
            // 店铺信息
            val storeInfo = DorlaLioUtils.getStoreInfo()
            if (null != storeInfo) {
                ivPicture.load(storeInfo.logo.formatCDN("!80x80.jpg"))
                tvName.text = storeInfo.store_name?.getCurrentText()
            }
            tvSymbol.text = getPrimaryCurrencySymbol(this)

            // 金额处理
            etAmount.filters = Array<InputFilter>(1) { PriceInputFilter() }
            // setText inside this watcher fires the watcher again, so each rewrite is checked by a
            // second pass over the new text.
            etAmount.afterTextChanged { it ->
                // 类型是String
                var amountText = it.toString().trim()
                var validAmount = ""

                // A leading zero is dropped unless a dot follows it. For example, "05" becomes
                // "5", while "0.5" is kept.
                if (amountText.startsWith("0") && amountText.length > 1 && amountText[1].toString() != ".") {
                    val newStr = amountText.replaceFirst("0".toRegex(), "")
                    amountText = newStr
                    etAmount.setText(newStr)
                }

                // Text that fails isMoney leaves validAmount empty, so withdrawAmount becomes 0
                // and the button is disabled.
                if (isMoney(amountText)) {
                    validAmount = amountText
                }

                withdrawAmount = if (validAmount.isEmpty()) {
                    0.0
                } else {
                    validAmount.toDoubleValue()
                }

                // With maxAmount 100.0, typing 150 rewrites the field to formatPrice(100.0) and
                // sets withdrawAmount to 100.0.
                if (withdrawAmount > maxAmount) {
                    // 输入金额处理 --> 最大值
                    etAmount.setText(formatPrice(maxAmount))
                    withdrawAmount = maxAmount
                }

                tvConfirm.isEnabled = withdrawAmount > 0

                // 光标定位至最后位置
                etAmount.setSelection(etAmount.text.toString().trim().length)
            }

            // While a finger is down, the parent may not intercept, so the remark field can scroll
            // its own text. ACTION_UP gives control back, and returning false lets the EditText
            // handle the event as usual.
            etRemark.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // 提交
            tvConfirm.setOnClickListener {
                onConfirm()
            }
        }
    }

    override fun initData() {
        withdrawPresenter.getWithdrawAccountInfo {
            setAccountInfo(it)
        }
    }

    /**
     * 判断输入框的价格是否合法
     */
    public fun isMoney(str: String): Boolean {
        // The integer part is either a single 0 or starts with 1-9, followed by an optional dot
        // with at most two decimals. So "12.34" and "1." match, but "012" and "1.234" do not.
        val reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"
        val p = Pattern.compile(reg)
        return p.matcher(str).matches()
    }

    private fun setAccountInfo(it: WithdrawAccountInfo) {
        withdrawAccountInfo = it
        // The balance is cut to two decimals so that the cap and the shown maximum agree with the
        // two-decimal input.
        maxAmount = OperationUtils.formatDigits(withdrawAccountInfo!!.balance, 2)

        getViewBinding()?.run {
            tvMaxAmount.text = addPrimaryCurrencySymbol(maxAmount)
        }
    }

    /**
     * 确认
     */
    private fun onConfirm() {
        // When a limit applies, the locked amount is not available. With maxAmount 100 and
        // lock_amount 30, entering 80 exceeds 70, so a dialog is shown and nothing is sent.
        if (withdrawAccountInfo!!.hasLimitWithdraw()) {
            // 提现金额 > 可提现金额
            if (withdrawAmount > maxAmount - withdrawAccountInfo!!.lock_amount) {
                CommonSingleBtnDialog(this)
                    .setTitleTips(R.string.reminder)
                    .setMsg(
                        toResString(
                            R.string.tip_withdraw_lock,
                            addPrimaryCurrencySymbol(withdrawAccountInfo!!.lock_amount)
                                .subZeroAndDot()
                        )
                    )
                    .show()
                return
            }
        }

        // The cbAds checkbox chooses which of the two type codes goes to the server.
        val type = if (getViewBinding()?.cbAds?.isChecked == true) 14 else 15
        val remark = getViewBinding()?.etRemark?.text?.toString() ?: ""

        val params = hashMapOf(
            "money" to withdrawAmount,
            "type" to type,
            "remarks" to remark
        )
        // The callback shows a toast, sets RESULT_OK and closes the screen.
        getPresenter()
            .deduction(params) {
                showToast(R.string.operate_success)
                setResult(RESULT_OK)
                finish()
            }
    }

}
