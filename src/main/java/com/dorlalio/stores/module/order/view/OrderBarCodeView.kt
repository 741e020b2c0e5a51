/*
 * Shows a product's barcode in one of three forms, or hides itself when the product has none. A
 * numeric code is turned into text by EAN13CodeBuilder and shown in a font loaded from the app's
 * assets. If that builder throws, the raw digits are shown with a tip line instead. A non-numeric
 * value is treated as an image path and loaded through formatCDN. All three constructors do the
 * same inflation, layout and font setup.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorlalio.stores.bean.order.OrderProductBean
import com.dorlalio.stores.databinding.ViewOrderBarCodeBinding
import com.dorlalio.stores.utils.bar_code.EAN13CodeBuilder
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.isNumeric
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

class OrderBarCodeView : LinearLayout {

    private val viewBinding: ViewOrderBarCodeBinding

    constructor(context: Context) : super(context) {
        viewBinding = ViewOrderBarCodeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The builder's output is shown with this typeface, so the font must be set before any
        // code text is displayed.
        viewBinding.orderProductItemBarCodeTxt.typeface = Typeface.createFromAsset(context.assets, "fonts/eang000-244.ttf")
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewBinding = ViewOrderBarCodeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        viewBinding.orderProductItemBarCodeTxt.typeface = Typeface.createFromAsset(context.assets, "fonts/eang000-244.ttf")
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewBinding = ViewOrderBarCodeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        viewBinding.orderProductItemBarCodeTxt.typeface = Typeface.createFromAsset(context.assets, "fonts/eang000-244.ttf")
    }

    fun initData(productBean: OrderProductBean) {
        val barCode = productBean.barcode
        // Both null and "" hide the whole view, and none of the children are touched.
        if (barCode.isNullOrEmpty()) {
            visible(false)
            return
        }
        visible(true)
        // All four children are hidden first, so state left by an earlier call for another product
        // does not stay visible.
        viewBinding.apply {
            orderProductItemBarCodeImg.visible(false)
            orderProductItemBarCodeTxt.visible(false)
            orderProductItemBarCodeTips.visible(false)
            orderProductItemOldBarCodeTxt.visible(false)
            if (barCode.isNumeric()) {
                // Any exception from building or encoding falls through to the catch, which shows
                // the unencoded digits and the tip instead of the code text.
                try {
                    val ean13: EAN13CodeBuilder = EAN13CodeBuilder(barCode)
                    orderProductItemBarCodeTxt.visible(true)
                    orderProductItemBarCodeTxt.text = ean13.getCode()
                } catch (e: Exception) {
                    orderProductItemBarCodeTips.visible(true)
                    orderProductItemOldBarCodeTxt.visible(true)
                    orderProductItemOldBarCodeTxt.text = barCode
                }
            } else {
                // A non-numeric barcode is loaded as an image, with the fixed suffix added to its
                // path by formatCDN.
                orderProductItemBarCodeImg.visible(true)
                orderProductItemBarCodeImg.load(barCode.formatCDN("!768x180.jpg"))
            }
        }
    }

}
