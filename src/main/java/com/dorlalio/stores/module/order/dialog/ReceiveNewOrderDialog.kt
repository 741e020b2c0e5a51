/*
 * Fills a DorlaLioBaseDialog from a PushExtrasBean. The overridden hooks supply the binding, a
 * width and the button wiring. The two setters return the dialog so they can be chained before it
 * is shown; one stores the confirm action and the other hands the cancel action to the Dialog.
 */
package com.dorlalio.stores.module.order.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.bean.push.PushExtrasBean
import com.dorlalio.stores.databinding.DialogReceiveNewOrderBinding
import com.dorlalio.stores.utils.getScreenWidth
import com.dorlalio.stores.utils.visible

/**
 * Tells of a new order from a push: its title and content; "check" runs the confirm listener,
 * "cancel" (or back) the cancel listener, each closing the dialog.
 */
class ReceiveNewOrderDialog(context: Context, private val extrasBean: PushExtrasBean) :
    DorlaLioBaseDialog<DialogReceiveNewOrderBinding>(context) {

    private var onConfirm: (() -> Unit)? = null

    override fun initViewBinding() = DialogReceiveNewOrderBinding.inflate(LayoutInflater.from(context))

    /**
     * On a 1080 px wide screen this gives 972 px.
     */
    override fun initWidth() = (getScreenWidth() * 0.9f).toInt()

    fun setOnConfirmListener(l: () -> Unit) = apply { onConfirm = l }

    /**
     * Goes through the Dialog cancel listener, so it runs on back press as well as from the cancel
     * button, whose cancel() call fires it.
     */
    fun setOnCancelListener(l: () -> Unit) = apply { super.setOnCancelListener { l() } }

    override fun initLogic() {
        super.initLogic()
        viewBinding.run {
            tvTitle.text = extrasBean.title ?: context.getString(R.string.reminder)
            tvContent.text = extrasBean.content
            // These rows of the shared layout carry nothing for a push, so they are hidden.
            tvAddress.visible(false)
            tvContact.visible(false)
            orderCompensate.visible(false)
            llBottom.commonConfirmCancel.setOnClickListener { cancel() }
            llBottom.commonConfirmConfirm.setOnClickListener {
                // dismiss() does not fire the cancel listener, so confirming runs only onConfirm.
                dismiss()
                onConfirm?.invoke()
            }
        }
    }
}
