/*
 * Shows a confirm-style dialog where the user edits the stock quantity of one promotion product.
 * Chained setters store the title, button texts, listeners and product in fields. onCreate applies
 * the title and button texts, and initLogic wires both buttons and calls refreshUI, which fills in
 * the product details and attaches an input cap to the stock field. Every text change writes the
 * parsed number back into the same StockProductItem given to setProduct, so confirm listeners read
 * the edited stock from that object rather than from the view.
 */
package com.dorlalio.stores.module.store.activity.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.databinding.DialogEditStockBinding
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

open class EditProductStockDialog(context: Context) : DorlaLioBaseDialog2<DialogEditStockBinding>(context) {
    private var title: String? = null
    private var msg: CharSequence? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null
    /**
     * A second confirm callback held as a Kotlin lambda. It and onRightClickListener can both be
     * set, and on confirm both run, the OnClickListener first.
     */
    private var onRightClickListener1: ((View) -> Unit)? = null
    private var product: StockProductItem? = null

    override fun initViewBinding(): DialogEditStockBinding {
        return DialogEditStockBinding.inflate(layoutInflater)
    }

    override fun initWidthMargin(): Int {
        return dp(16f)
    }

    override fun canceledOnTouchOutside(): Boolean = super.canceledOnTouchOutside()

    override fun cancelable(): Boolean = super.cancelable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty title hides the whole title layout, not just the text.
        if (title.isNullOrEmpty()) {
            viewBinding.commonConfirmTitleLayout.visibility = View.GONE
        } else {
            viewBinding.commonConfirmTitle.text = title
            viewBinding.commonConfirmTitleLayout.visibility = View.VISIBLE
        }

        // A null or empty text keeps the label defined in the layout.
        leftBtnText?.let {
            if (it.isNotEmpty()) getCommonConfirmCancel().text = it
        }

        rightBtnText?.let {
            if (it.isNotEmpty()) getCommonConfirmBtn().text = it
        }
    }

    fun setTitleTips(titleRes: Int): EditProductStockDialog {
        return setTitleTips(context.getString(titleRes))
    }

    fun setTitleTips(title: String?): EditProductStockDialog {
        this.title = title
        return this
    }

    fun setMsg(msg: CharSequence?): EditProductStockDialog {
        this.msg = msg
        return this
    }

    fun setMsg(msg: Int): EditProductStockDialog {
        return setMsg(toResString(msg))
    }

    fun setLeftBtnText(leftBtnText: String?): EditProductStockDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): EditProductStockDialog {
        this.rightBtnText = rightBtnText
        return this
    }


    fun setLeftClickListener(clickListener: View.OnClickListener?): EditProductStockDialog {
        this.onLeftClickListener = clickListener
        return this
    }

    fun setRightClickListener(clickListener: View.OnClickListener?): EditProductStockDialog {
        this.onRightClickListener = clickListener
        return this
    }

    /**
     * Stored in its own field, so setting this lambda does not replace a listener set through the
     * OnClickListener overload.
     */
    fun setRightClickListener(clickListener: ((View) -> Unit)): EditProductStockDialog {
        this.onRightClickListener1 = clickListener
        return this
    }


    /**
     * Sets the text and the listener together; calling it without a listener clears any earlier
     * left listener.
     */
    fun setLeftButton(resId: Int, clickListener: View.OnClickListener? = null): EditProductStockDialog {
        leftBtnText = context.getString(resId)
        onLeftClickListener = clickListener
        return this
    }

    fun setRightButton(resId: Int, clickListener: View.OnClickListener? = null): EditProductStockDialog {
        rightBtnText = context.getString(resId)
        onRightClickListener = clickListener
        return this
    }

    fun setProduct(data: StockProductItem?): EditProductStockDialog {
        this.product = data
        return this
    }

    override fun initLogic() {
        val dialog: EditProductStockDialog = this@EditProductStockDialog
        // Cancel runs the left listener first, then hides the keyboard and always dismisses.
        getCommonConfirmCancel().setOnClickListener { v ->
            dialog.onLeftClickListener?.onClick(v)

            KeyboardUtils.hideSoftInput(dialog.getEditView())
            dialog.dismiss()
        }

        getCommonConfirmBtn().setOnClickListener { v ->
            val numberStr = dialog.viewBinding.editStock.text
            // An empty field shows a toast and returns, so no confirm listener runs and the dialog
            // stays open.
            if (numberStr.isNullOrEmpty()) {
                showToast(dialog, R.string.please_input)
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(dialog.getEditView())
            dialog.onRightClickListener?.onClick(v)
            dialog.onRightClickListener1?.invoke(v)
            // A subclass can return false here to keep the dialog open after the listeners have
            // run.
            if (dialog.closeAfterConfirm()) {
                dialog.dismiss()
            }
        }

        refreshUI()
    }

    private fun refreshUI() {
        // With no product set, no fields are filled and no filter or text watcher is attached.
        product?.run {
            viewBinding.tvProductName.text = this.title
            viewBinding.tvOldPrice.text = formatPrimaryPriceValue(this.price, true)
            viewBinding.tvDiscountPrice.text = formatPrimaryPriceValue(this.final_price, true)

            if (this.hasDiscount()) {
                viewBinding.tvPromotionType.text = toResString(R.string.activity_dazhe)
                viewBinding.tvPromotionValue.text = this.discountTag
            } else {
                viewBinding.tvPromotionType.text = toResString(R.string.activity_price_reduction)
                viewBinding.tvPromotionValue.text = formatPrimaryPriceValue(this.amount, true)
            }

            // The discount layout is shown only when the product has no allowance.
            viewBinding.discountLayout.visible(!this.hasAllowance())

            // The prefill runs before the filter is installed, so it is never capped.
            this.finalInventory?.run {
                viewBinding.editStock.setText(this.toString())
            }

            viewBinding.editStock.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {

                    // The cap is product_inventory. When it is null, only the Int range limits the
                    // input.
                    val max = this@run.product_inventory?.toInt() ?: Int.MAX_VALUE
                    try {

                        //输入的结果
                        val edit: String = (dest?.toString() ?: "")
                            .replaceRange(dstart, dend, source?.subSequence(start, end) ?: "").toString()
                        if (edit.isEmpty()) return source ?: ""
                        val num: Int = edit.toInt()
                        return if (isInRange(0, max, num)) {
                            source ?: ""
                        } else {
                            // 已经输入，但结果超出，显示 max
                            setMaxValueEdit(max)
                            ""
                        }
                    } catch (e: NumberFormatException) {
                        // 输入非数字或超出 Int 范围
                        setMaxValueEdit(max)
                        return ""
                    }

                }

                // Bounds are inclusive and may come in either order. isInRange(0, 50, 50) is true,
                // and a max below 0 checks max..0.
                private fun isInRange(a: Int, b: Int, c: Int): Boolean {
                    return if (b > a) c in a..b else c in b..a
                }
            })

            // Stores the trimmed text as a Long in inventory; text that doesn't parse, including
            // an empty field, sets it to null.
            viewBinding.editStock.afterTextChanged {
                val value: Editable? = viewBinding?.editStock?.text
                this@run.inventory = value!!.toString().trim().toLongOrNull()
            }
        }
    }

    /**
     * Writes max into the field and moves the cursor to the end, so further typing appends after
     * it.
     */
    internal fun setMaxValueEdit(max: Int) {
        viewBinding.editStock.setText("$max")
        viewBinding.editStock.setSelection(viewBinding.editStock.text.length)
    }

    /**
     * By default, a successful confirm closes the dialog.
     */
    open fun closeAfterConfirm(): Boolean = true

    fun getCommonConfirmBtn(): TextView = viewBinding.commonConfirmBtn.commonConfirmConfirm

    fun getCommonConfirmCancel(): TextView = viewBinding.commonConfirmBtn.commonConfirmCancel

    fun getEditView(): EditText = viewBinding.editStock

    override fun needTransparentBackground(): Boolean = true
}
