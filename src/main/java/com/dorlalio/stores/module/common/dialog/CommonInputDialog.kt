/*
 * A text entry dialog that is set up with chained setters, which store values and callbacks in
 * fields. initLogic then copies them into the views, adds an optional length limit and character
 * counter, and wires the buttons. Cancel passes null to its callback and closes. Confirm passes
 * the typed text to its callback and closes, but only when that text is not empty.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import android.text.InputFilter
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.databinding.DialogCommonInputBinding
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.visible

class CommonInputDialog(context: Context) : DorlaLioBaseDialog<DialogCommonInputBinding>(context) {
    private var titleText: String? = null
    private var hintText: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var content: String? = null
    /**
     * 0 means no length filter; with multiLines on, the counter still shows this value as the
     * limit, for example 5/0.
     */
    internal var maxLength = 0
    private var multiLines = false
    private var cancelClickListener: ((String?) -> Unit)? = null
    private var confirmClickListener: ((String?) -> Unit)? = null

    /**
     * For example, a 1080 px wide screen gives a 972 px dialog.
     */
    override fun initWidth(): Int = (ScreenUtils.getScreenWidth() * 0.9f).toInt()

    override fun needTransparentBackground() = true

    override fun initViewBinding(): DialogCommonInputBinding {
        return DialogCommonInputBinding.inflate(layoutInflater)
    }

    fun setTitleText(text: String?) = apply {
        titleText = text
    }

    fun setHintText(text: String?) = apply {
        hintText = text
    }

    fun setContent(value: String?) = apply {
        content = value
    }

    fun setMaxLength(value: Int) = apply {
        maxLength = value
    }

    fun setMultiLines(value: Boolean) = apply {
        multiLines = value
    }

    /**
     * The default -1, or any id not above 0, keeps the layout's label; the callback is always
     * replaced and becomes null when omitted.
     */
    fun setCancel(@StringRes resId: Int = -1, callback: ((String?) -> Unit)? = null) = apply {
        if (resId > 0) {
            cancelText = context.getString(resId)
        }
        cancelClickListener = callback
    }

    fun setConfirm(@StringRes resId: Int = -1, callback: ((String?) -> Unit)? = null) = apply {
        if (resId > 0) {
            confirmText = context.getString(resId)
        }
        confirmClickListener = callback
    }

    /**
     * Only empties the field; the stored content prefill is not changed.
     */
    fun clear() {
        getViewBinding().etContent.setText(null)
    }

    override fun initLogic() {
        super.initLogic()
        with(getViewBinding()) {
            //标题
            tvTitle.text = titleText
            //提示
            if (hintText.isNullOrEmpty().not()) {
                etContent.setHint(hintText)
            }

            //取消
            if (cancelText.isNullOrEmpty().not()) {
                tvCancel.text = cancelText
            }
            //确定
            if (confirmText.isNullOrEmpty().not()) {
                tvConfirm.text = confirmText
            }

            if (maxLength > 0) {
                // This replaces any filters from the layout with a single length filter.
                etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }

            // The counter starts at 0/maxLength and updates after each edit, so 12 typed
            // characters with maxLength 50 read 12/50.
            if (multiLines) {
                etContent.minLines = 3
                tvCounter.visible(true)
                tvCounter.text = "0/$maxLength"
                etContent.afterTextChanged {
                    tvCounter.text = "${it.length}/$maxLength"
                }
            }

            // The prefill is set after the length filter is installed, so a longer value is cut to
            // maxLength.
            if (content.isNullOrEmpty().not()) {
                etContent.setText(content)
            }

            tvCancel.setOnClickListener {
                // Cancel always reports null, never the typed text.
                cancelClickListener?.invoke(null)
                dismiss()
            }

            tvConfirm.setOnClickListener {
                val value = etContent.text.toString()
                // Empty input keeps the dialog open and uses the hint as the toast message.
                if (value.isEmpty()) {
                    showToast(hintText)
                    return@setOnClickListener
                }
                confirmClickListener?.invoke(value)
                dismiss()
            }
        }
    }
}
