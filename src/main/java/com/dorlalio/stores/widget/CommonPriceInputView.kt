/*
 * Rounded price field made of a currency symbol and an `EditText`, inflated from a layout and
 * padded by 12dp on every side. `initView` sets the primary currency symbol and installs
 * `PriceInputFilter` on the edit text. It also adds a text watcher that strips an unwanted leading
 * zero and then forwards the change to `afterTextChangedListener`. The `setPrice` overloads format
 * their input to two digits through `OperationUtils` before writing it, and `getPrice` returns
 * whatever text the field holds.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.setPadding

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewCommonPriceInputBinding
import com.dorlalio.stores.module.common.PriceInputFilter
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.dp

/**
 *   @describe 价格输入框
 */
class CommonPriceInputView : LinearLayout {

    private val viewBinding: ViewCommonPriceInputBinding

    constructor(context: Context) : super(context){
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_8_f5f6fa)
        setPadding(dp(12f))
        // `inflate` with this view as root attaches the layout and returns this view, so `bind`
        // finds the symbol and price children inside it.
        viewBinding = ViewCommonPriceInputBinding.bind(
            inflate(getContext(), R.layout.view_common_price_input, this)
        )
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_8_f5f6fa)
        setPadding(dp(12f))

        viewBinding = ViewCommonPriceInputBinding.bind(
            inflate(getContext(), R.layout.view_common_price_input, this)
        )

        initView()
    }

    private fun initView() {
        viewBinding.run {
            tvSymbol.text = getPrimaryCurrencySymbol()
            etPrice.filters = arrayOf(PriceInputFilter())
            etPrice.afterTextChanged {
                // Drop a leading zero unless it starts a decimal like "0."
                val price = it.trim().toString()
                // Examples: "05" becomes "5", "0.5" is kept, and a lone "0" is kept because its
                // length is 1.
                if (price.startsWith("0") && price.length > 1){
                    if (price[1].toString() != "."){
                        // Only the first zero is removed, so "007" becomes "07".
                        val price = price.replaceFirst("0".toRegex(), "")
                        viewBinding.etPrice.setText(price)
                        // Moves the caret to the end after the text is replaced, so typing
                        // continues after the last digit.
                        etPrice.setSelection(etPrice.text.length)
                    }
                }
                // The caller's listener is called at the end of every pass, whether or not a zero
                // was stripped.
                afterTextChangedListener?.invoke(it)
            }
        }
    }

    fun setSymbol(symbol: String) {
        viewBinding.run {
            tvSymbol.text = symbol
        }
    }

    fun setPrice(price: Double?) {
        val formatPrice = OperationUtils.formatDigits(price, 2).toString()
        viewBinding.run {
            etPrice.setText(formatPrice)
        }
    }

    fun setPrice(price: String?) {
        // A null or empty string is written unchanged, which clears the field. Text that fails to
        // parse is written as "0.0" without formatting.
        val formatPrice = if (price.isNullOrEmpty()) {
            price
        } else {
            try {
                OperationUtils.formatDigits(price.toDoubleValue(), 2).toString()
            } catch (e: Exception) {
                0.0.toString()
            }
        }
        viewBinding.run {
            etPrice.setText(formatPrice)
        }
    }

    fun getPrice(): String {
        return viewBinding.etPrice.text.toString()
    }

    fun getEditText(): EditText {
        return viewBinding.etPrice
    }

    fun afterTextChanged(listener: (String) -> Unit) {
        afterTextChangedListener = listener
    }

    /**
     * Only the edit text is toggled; the currency symbol is unaffected.
     */
    fun isEnableEdit(isEdit: Boolean) {
        viewBinding.run {
            etPrice.isEnabled = isEdit
        }
    }

    /**
     * Set through `afterTextChanged`; it stays null until then, so the watcher skips the callback.
     */
    internal var afterTextChangedListener: ((String) -> Unit)? = null
}
