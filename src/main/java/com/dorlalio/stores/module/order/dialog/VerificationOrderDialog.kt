/*
 * Verifies an order by a typed code. Confirm requires a non-empty code, asks the presenter for the
 * order's detail, and on success opens VerificationOrderActivity with that detail and the code,
 * then closes the dialog. A failed lookup shows a toast and keeps the dialog open for another try.
 * The optional scan button instead opens ScanActivity and closes the dialog.
 */
package com.dorlalio.stores.module.order.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.DialogVerificationOrderBinding
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.verification.VerificationOrderActivity
import com.dorlalio.stores.module.scan.ScanActivity
import com.dorlalio.stores.utils.getScreenWidth
import com.dorlalio.stores.utils.showToast

class VerificationOrderDialog(
    context: Context,
    val orderBean: OrderBean,
    val orderCommonPresenter: OrderCommonContract.Presenter?
) :
    DorlaLioBaseDialog<DialogVerificationOrderBinding>(context) {

    private var commonCallBack: CommonCallBack? = null

    override fun initViewBinding() = DialogVerificationOrderBinding.inflate(LayoutInflater.from(context))

    override fun initWidth() = (getScreenWidth() * 0.9f).toInt()

    fun setCommonCallBack(commonCallBack: CommonCallBack?) {
        this.commonCallBack = commonCallBack
    }

    override fun initLogic() {
        super.initLogic()
        initOnClickListener()
    }

    /*
     * 初始化监听事件
     * */
    private fun initOnClickListener() {
        viewBinding.commonConfirmBtn.run {
            commonConfirmCancel.setOnClickListener { dismiss() }
            commonConfirmConfirm.setOnClickListener {
                val password = viewBinding.verificationOrderPassword.text.toString()
                if (password.isEmpty()) {
                    showToast(R.string.please_input_password)
                    return@setOnClickListener
                }
                checkCode(password)
            }
        }
        // The binding field is nullable, so the scan button is wired only when the inflated layout
        // contains it.
        viewBinding.verificationOrderScan?.apply {
            setOnClickListener {
                ScanActivity.start(this@VerificationOrderDialog.context)
                dismiss()
            }
        }
    }

    private fun checkCode(spendNo: String) {
        // With no presenter, the safe call skips the request, so nothing happens and the dialog
        // stays open; the code is not sent in this request, only carried to the next screen.
        orderCommonPresenter?.requestOrderDetail(orderBean.order_no!!, true) { result, data ->
            if (result == 0 && data != null) {
                VerificationOrderActivity.start(context, data, spendNo)
                dismiss()
            } else {
                showToast(R.string.verify_fail_code)
            }
        }
    }

    override fun needTransparentBackground() = true
}
