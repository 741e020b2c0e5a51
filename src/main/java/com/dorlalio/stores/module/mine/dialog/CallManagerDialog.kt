/*
 * Shows a business manager's name and mobile with a cancel and a confirm button. The builder-style
 * setters only store values in fields, and initLogic copies them into the views. A value set after
 * initLogic has run does not reach the screen.
 */
package com.dorlalio.stores.module.mine.dialog

import android.content.Context
import android.view.View
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.databinding.DialogCallManagerBinding

/**
 * 商务经理: name and mobile, with a button to dial
 */
class CallManagerDialog(context: Context) : DorlaLioBaseDialog<DialogCallManagerBinding>(context) {

    private var title: String? = null
    private var mobile: String? = null
    private var name: String? = null
    /**
     * 0 keeps the confirm button's text from the layout; any other value is a string resource set
     * on that button.
     */
    private var rightBtnRes = 0
    private var rightListener: View.OnClickListener? = null

    override fun initViewBinding() = DialogCallManagerBinding.inflate(layoutInflater)

    override fun needTransparentBackground() = true

    fun setTitleTips(title: String?) = apply { this.title = title }

    fun setMobileText(mobile: String?) = apply { this.mobile = mobile }

    fun setNameText(name: String?) = apply { this.name = name }

    fun setRightButton(resId: Int, listener: View.OnClickListener?) = apply {
        rightBtnRes = resId
        rightListener = listener
    }

    override fun initLogic() {
        viewBinding.commonConfirmTitle.text = title
        viewBinding.tvMobile.text = mobile
        viewBinding.tvManager.text = name
        if (rightBtnRes != 0) viewBinding.commonConfirmBtn.commonConfirmConfirm.setText(rightBtnRes)
        viewBinding.commonConfirmBtn.commonConfirmCancel.setOnClickListener { dismiss() }
        // Confirm runs the caller's listener, if there is one, and then dismisses; cancel only
        // dismisses.
        viewBinding.commonConfirmBtn.commonConfirmConfirm.setOnClickListener {
            rightListener?.onClick(it)
            dismiss()
        }
    }
}
