/*
 * Collects a price and a stock value, and passes both strings to a previously set listener only
 * when neither is empty, then closes.
 */
package com.dorlalio.stores.module.store.product.sku

import android.content.Context
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.DialogProductSkuEditBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.showToast
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class ProductSkuEditDialog(
    context: Context
) : DorlaLioBaseDialog2<DialogProductSkuEditBinding>(context) {

    /**
     * Holds at most one callback, and a later setter call replaces it; if it is null, confirm
     * still closes the dialog without reporting the values.
     */
    private var confirmListener: ((price: String, stock: String) -> Unit)? = null

    fun setOnConfirmListener(onConfirm: ((price: String, stock: String) -> Unit)?) {
        this.confirmListener = onConfirm
    }

    override fun initWidthMargin(): Int = dp(16f)

    override fun initViewBinding() = DialogProductSkuEditBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        val binding = viewBinding
        binding.commonConfirmBtn.commonConfirmConfirm.setOnClickListener {
            val price = binding.contentLayout.pvPrice.getPrice()
            val stock = binding.contentLayout.etStock.text.toString()
            // Only emptiness is checked, so any non-empty text reaches the listener unparsed; on
            // failure a toast is shown and the dialog stays open.
            if (price.isEmpty() || stock.isEmpty()) {
                showToast(binding, R.string.please_input)
                return@setOnClickListener
            }
            // The listener runs before dismiss, while the dialog is still showing.
            confirmListener?.invoke(price, stock)
            dismiss()
        }
        binding.commonConfirmBtn.commonConfirmCancel.setText(R.string.give_up)
        // Cancel closes the dialog without invoking the listener.
        binding.commonConfirmBtn.commonConfirmCancel.setOnClickListener { dismiss() }
    }

    override fun needTransparentBackground(): Boolean = true

}
