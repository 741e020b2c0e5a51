/*
 * Shows a dialog for editing the normal and large-order time values of a DeliveryInfoBean, each
 * capped by a limit from the same bean. The fields are prefilled from make_time and
 * large_make_time and refilled on start if empty. On confirm, both values are parsed, checked
 * against their caps, passed to the listener, and the dialog closes.
 */
package com.dorlalio.stores.module.store.delivery.dialog

import android.content.Context
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.DeliveryInfoBean
import com.dorlalio.stores.databinding.DialogDeliveryTimeSettingBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class DeliveryTimeSettingDialog(context: Context, val deliveryInfo: DeliveryInfoBean)
    : DorlaLioBaseDialog2<DialogDeliveryTimeSettingBinding>(context) {

    /**
     * Upper bounds checked in onConfirm. The same values are formatted into the tip strings, so
     * the tips and the checks always show the same number.
     */
    private val normalLimit = deliveryInfo.make_time_config
    private val largerLimit = deliveryInfo.large_make_time_config
    /**
     * Built once at construction, shown under the fields, and reused as the toast text when a
     * value exceeds its limit.
     */
    private val normalLimitTips = R.string.normal_delivery_time.toResString(normalLimit)
    private val largerLimitTips = R.string.larger_delivery_time.toResString(largerLimit)

    /**
     * Null until setOnConfirmListener is called; without a listener, confirm still validates and
     * dismisses but reports nothing.
     */
    private var confirmListener: ((normalTime: Int, largerTime: Int)-> Unit) ?= null

    override fun initViewBinding(): DialogDeliveryTimeSettingBinding {
        return DialogDeliveryTimeSettingBinding.inflate(layoutInflater)
    }

    override fun initWidthMargin() = 16f.dp

    override fun needTransparentBackground() = true

    override fun initLogic() {
        super.initLogic()
        viewBinding?.apply {
            tvNormalTip.text = normalLimitTips
            tvLargerTip.text = largerLimitTips
            etNormalTime.setText(deliveryInfo.make_time.toString())
            etLargerTime.setText(deliveryInfo.large_make_time.toString())
            tvMoreHelp.setOnClickListener {
                WebViewActivity.start(context, BusinessHelper.deliveryHelpUrl, R.string.more_help.toResString())
            }
            tvConfirm.setOnClickListener { onConfirm() }
        }
    }

    override fun onStart() {
        super.onStart()
        viewBinding.apply {

            // Refills only empty fields, so text typed before the dialog was hidden survives the
            // next show.
            if (etNormalTime.text.isNullOrEmpty()) {
                etNormalTime.setText(deliveryInfo.make_time.toString())
            }
            if (etLargerTime.text.isNullOrEmpty()) {
                etLargerTime.setText(deliveryInfo.large_make_time.toString())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewBinding.apply {
            etNormalTime.clearFocus()
            etLargerTime.clearFocus()
        }
    }

    fun setOnConfirmListener(listener:(Int, Int)-> Unit) {
        this.confirmListener = listener
    }

    private fun onConfirm() {
        if (viewBinding.etNormalTime.text.isNullOrEmpty() ||
            viewBinding.etLargerTime.text.isNullOrEmpty()) {
            showToast(R.string.please_input)
            return
        }
        val normalTime = viewBinding.etNormalTime.text.toString().toInt()
        // A value equal to the limit passes. For example, with a limit of 60, 60 is accepted and
        // 61 shows the normal tip. The large field is checked only after the normal one passes.
        if (normalTime > normalLimit) {
            showToast(normalLimitTips)
            return
        }
        val largerTime = viewBinding.etLargerTime.text.toString().toInt()
        if (largerTime > largerLimit) {
            showToast(largerLimitTips)
            return
        }

        // The listener runs before dismiss and only ever receives values within both limits.
        confirmListener?.invoke(normalTime, largerTime)
        dismiss()
    }
}
