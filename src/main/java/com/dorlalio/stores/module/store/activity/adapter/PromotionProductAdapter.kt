/*
 * Binds the products of a promotion, showing each one's promotional price computed from its base
 * price and the promotion amount. The discount flag picks the mode for every row. In discount
 * mode, amount is read in tenths and multiplied in, and the tag shows discountTag; in
 * price-reduction mode, amount is subtracted and shown as a price. Rows also show stock, sales and
 * a purchase-limit line with a colored prefix, and hide the amount block for allowance items.
 */
package com.dorlalio.stores.module.store.activity.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.promotion.PromotionProduct
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * discount is mutable but only read during binding, so rows already on screen keep the old mode
 * until they are rebound.
 */
class PromotionProductAdapter(var discount: Boolean = true) :
        DorlaLioBaseListAdapter<PromotionProduct>(R.layout.item_recycler_promotion_product) {

    override fun convert(holder: BaseViewHolder, item: PromotionProduct) {
        holder.getView<ImageView>(R.id.ivImage).load(
                item.main_img.formatCDN("!180x180.jpg"))
        holder.setText(R.id.tvName, item.title?.getCurrentText())

        // The final price is derived here rather than read from the item; see createFinalPrice.
        holder.setText(R.id.tvFinalPrice, createFinalPrice(item.price, item.amount).formatPrimaryPriceValue(true))
        holder.setText(R.id.tvOldPrice, item.price.formatPrimaryPriceValue(true))
        holder.getView<TextView>(R.id.tvOldPrice).paint?.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.setText(R.id.tvAmountTitle,
                if (discount) toResString(R.string.activity_dazhe)
                else toResString(R.string.activity_price_reduction))

        // 是否是积分活动？
        holder.setGone(R.id.amountLayout, item.hasAllowance())

        holder.setText(R.id.tvInventory, item.inventory.toString())
                .setText(R.id.tvSale, item.sale_quantity.toString())
                .setText(R.id.tvAmount, if (discount) item.discountTag else item.amount.formatPrimaryPriceValue(true))
        //如果用户有限制显示，则显示
        holder.getView<View>(R.id.frequencyLayout).visible(item.purchase_limits != 0)
        // tvNum is filled even when purchase_limits is 0 and frequencyLayout is hidden.
        holder.setText(R.id.tvNum, getLimitsNum(item))
    }

    /**
     * Builds the limit prefix followed by the count and its unit, and colors only the prefix. With
     * a 4-character prefix, the span covers indices 0 to 3 and the count keeps the TextView's own
     * color. INCLUSIVE_INCLUSIVE lets text inserted at either edge of the prefix take the color
     * too.
     */
    private fun getLimitsNum(item: PromotionProduct): SpannableStringBuilder {
        val title = toResString(R.string.promotion_title_limit)
        val num = item.purchase_limits.toString() + toResString(R.string.promotion_frequency_num)
        val spelStr = SpannableStringBuilder(title + num)
        spelStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_typeface)),
                0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spelStr
    }

    private fun setInventory(t: TextView, item: PromotionProduct) {
        val str = StringBuffer()
        str.append(R.string.promotion_stock)
                .append(item.inventory)
                .append("    ")
                .append(R.string.promotion_sale)
                .append(item.inventory)
        val stockColorStr = SpannableString(str)
        stockColorStr.setSpan(ForegroundColorSpan(toResColor(R.color.black_typeface)),
                0, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * In discount mode, amount is in tenths: price 20 and amount 8 give 20 × 0.8 = 16. Otherwise
     * amount is a flat cut: price 20 and amount 3 give 17. Both cases go through OperationUtils
     * rather than plain operators.
     */
    private fun createFinalPrice(price: Double, amount: Double): Double {
        return if (discount) {
            OperationUtils.multiply(price, amount / 10)
        } else {
            OperationUtils.sub(price, amount)
        }
    }
}
