/*
 * Shows one promotion as a coupon card. The amount comes from formatRateSymbolValue and is styled
 * with size spans, and the text size for the whole field is chosen from the current currency code.
 * The minimum-spend and expiry lines are filled from string resources only when those views exist
 * in the binding. The layout is inflated and bound once in init, so setData can be called again to
 * rebind the same view.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.databinding.ViewStoreCouponBinding
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.formatRateSymbolValue
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.toResString
import java.math.RoundingMode
import java.text.DecimalFormat

class StoreCouponView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    lateinit var bind: ViewStoreCouponBinding

    init {
        inflate(context, R.layout.view_store_coupon, this)
        // bind is assigned in init right after inflate, so setData can use it without checking
        // whether it is initialized.
        bind = ViewStoreCouponBinding.bind(rootView)
        this.setBackgroundResource(R.mipmap.coupon_bg)
    }

    fun setData(data: PromotionBean, fullAmount: Boolean = true) {
        val currencyValue = formatRateSymbolValue(data.amount, data.currency_code, true)
        val spStr = SpannableString(currencyValue)
        val firstCharSize = 16
        // The first character is set to 16dp and the last two characters to 14dp, and these spans
        // override the view's text size. For a 7-character string, the spans cover index 0 and
        // indexes 5 to 7, so only the middle digits follow sizeSp.
        spStr.setSpan(AbsoluteSizeSpan(firstCharSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spStr.setSpan(AbsoluteSizeSpan(14, true), currencyValue.length-2, currencyValue.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // CNY and USD amounts get the larger text size
        val sizeSp: Float = if(DorlaLioUtils.getCurrentCurrencyCode() =="CNY" || DorlaLioUtils.getCurrentCurrencyCode() =="USD") 28F else 16F
        LogUtils.d(sizeSp)
        // The unit is dp, which matches the spans, since AbsoluteSizeSpan is built with dip set to
        // true.
        bind.tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeSp)
        bind.tvAmount.text = spStr

        // tvFullAmount and tvExpire are nullable in the binding, so their text is set only when
        // the inflated layout contains them. The minimum spend is formatted with the same currency
        // code and symbol flag as the amount.
        bind.tvFullAmount?.let {
            it.text = String.format(
                R.string.coupon_full_amount.toResString(),
                formatRateSymbolValue(data.least_amount, data.currency_code, true).toString()
            )
        }
        bind.tvExpire?.let {
            it.text = String.format(R.string.coupon_expire_s.toResString(), data.expire)
        }
    }
    private fun cutDoubleDecimal(double: Double?): String {
        val decimalFormat = DecimalFormat("0.00")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(double)
    }
}
