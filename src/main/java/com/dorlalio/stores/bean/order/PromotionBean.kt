/*
 * Holds one promotion applied to an order, with its amounts and a type code, and turns it into an
 * amount and a display label. getFinalAmount picks which amount counts for the type.
 * getPromotionTitle formats least_amount, amount or oldAmount through the currency helpers, then
 * picks a string resource by type, by the short and print flags, and by the caller's delivery fee.
 * The Parcel constructor and writeToParcel mirror each other field by field. The companion serves
 * as the Parcelable creator and also holds the type codes both methods compare against.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.addCurrencySymbol
import com.dorlalio.stores.utils.formatRateValue
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.stripZerosValue
import com.dorlalio.stores.utils.toResString

class PromotionBean() : Parcelable {
    var type: Int = 0
    var amount: Double = 0.0
    /**
     * Null when no threshold applies. getPromotionTitle then treats it as 0 in the cost branches
     * and leaves format1 null.
     */
    var least_amount: Double? = null
    var show_amount: Double = 0.0
    var first_quantity: Int? = 0
    var is_percent: Int? = 0
    var store_amount: Double? = 0.0
    var platform_amount: Double? = 0.0
    var is_favorable: Int? = 0
    var currency_code: String? = null
    var full_amount: Double? = 0.0
    var title: MultiStringBean? = null
    var free_shipping: Int = 0
    var user_amount: Double = 0.0
    /**
     * When above zero, it replaces amount as the value shown in format2.
     */
    var oldAmount: Double = 0.0

    /**
     * Delivery-related types 6, 7, 13, 16 and 17 use the store and platform shares. Every other
     * type, including an unknown one, returns amount unchanged.
     */
    val finalAmount: Double @JvmName("finalAmountValue") get() = getFinalAmount()

    fun getFinalAmount(): Double {
        //配送费类活动按店铺与平台承担金额之和计算
        if (listOf(TYPE_PLATFORM_FREIGHT, TYPE_COST,TYPE_COST_FREE,TYPE_DELIVERY_16,TYPE_DELIVERY_17).contains(type)) {
            return OperationUtils.sum(store_amount, platform_amount)
        }
        return amount
    }

    //is_percent 为 0 时表示按金额减免
    fun isReduceAmount(): Boolean {
        // Copied to a local so the null check holds for a mutable var. A null is_percent gives
        // false, so callers take the percentage path.
        val isPercent = is_percent
        return isPercent != null && isPercent == 0
    }

    /**
     * Returns null when no branch sets tips, for example TYPE_NEW_STORE or a missing title.
     * isShort picks compact strings, isPrint changes only TYPE_DISCOUNT and TYPE_RED_PACK, and
     * deliveryFee is read only for types 16 and 17.
     */
    fun getPromotionTitle(isShort:Boolean = false,isPrint:Boolean = false,deliveryFee:Double = 0.0): String? {
        var tips: String? = null
        // Threshold label. It is null when least_amount is null and is passed as null to the
        // resources that take it.
        val format1 = least_amount?.formatRateValue(currency_code)?.addCurrencySymbol(getCurrentCurrencyCode(this), false)
        // Reduction label: oldAmount when it is above zero, otherwise amount. With oldAmount 0 and
        // amount 5, the label is built from 5.
        val format2 = if (oldAmount > 0) {
            oldAmount.formatRateValue(currency_code)
                .addCurrencySymbol(getCurrentCurrencyCode(this), false)
        } else {
            amount.formatRateValue(currency_code)
                .addCurrencySymbol(getCurrentCurrencyCode(this), false)
        }

        when (type) {

            PromotionBean.TYPE_COST_FREE -> {
                if (isShort){
                    tips = R.string.promotion_cost_free_short.toResString()
                }else {
                    // A null or non-positive threshold picks the resource that needs no amount.
                    tips = if ((least_amount ?: 0.0) <= 0) {
                        R.string.promotion_cost_free2.toResString()
                    } else {
                        R.string.promotion_cost_free.toResString(format1)
                    }
                }

            }
            PromotionBean.TYPE_COST -> {
                if (isShort){
                    tips = R.string.promotion_cost_short.toResString()
                }else {
                    // Without a threshold only the reduction goes in. With one, both the threshold
                    // and the reduction fill the template.
                    tips = if ((least_amount ?: 0.0) <= 0) {
                        R.string.promotion_cost2.toResString(format2)
                    } else {
                        R.string.promotion_cost.toResString(format1, format2)
                    }
                }
            }
            PromotionBean.TYPE_FIRST_ORDER -> {
                // Shadows the outer format2, so first-order labels use show_amount instead of
                // amount or oldAmount.
                val format2 = show_amount.formatRateValue(currency_code)
                    .addCurrencySymbol(getCurrentCurrencyCode(this), false)
                tips = if (isShort){
                    R.string.promotion_first_order_discount_short.toResString(format2)
                }else{
                    R.string.promotion_first_order_discount.toResString(format2)
                }
            }
            PromotionBean.TYPE_FULL_REDUCTION -> {
                tips = if (isShort){
                    R.string.promotion_full_reduction_short.toResString(format1, format2)
                }else {
                    R.string.promotion_full_reduction.toResString(format1, format2)
                }
            }
            PromotionBean.TYPE_FULL_REBATE -> {
                tips = if (isShort){
                    R.string.promotion_full_rebate_short.toResString(format2)
                }else {
                    // The long form puts full_amount, formatted with currency_code and given the
                    // current currency symbol, ahead of the threshold and the reduction. It is null
                    // when full_amount is null.
                    val amount = full_amount?.formatRateValue(currency_code)
                        ?.addCurrencySymbol(getCurrentCurrencyCode(this), false)
                    R.string.promotion_full_rebate.toResString(amount, format1, format2)
                }
            }
            PromotionBean.TYPE_REDUCE_COUPON -> {
                tips = if (isShort){
                    R.string.promotion_reduce_coupon_short.toResString(format2)
                }else {
                    R.string.promotion_reduce_coupon.toResString(format2)
                }
            }
            PromotionBean.TYPE_DISCOUNT -> {

                // When is_percent is 0, the fixed reduce label is used. Otherwise amount, passed
                // through stripZerosValue, is followed by the discount title text. The long form
                // prefers the localized title when it has text.
                tips = if (isShort) {
                    if (isReduceAmount()) {
                        R.string.promotion_discount_reduce.toResString()
                    } else {
                        "${amount.stripZerosValue()}${R.string.product_discount_title.toResString()}"
                    }
                } else {
                    if (title?.getCurrentText().isNullOrEmpty()) {

                        if (isReduceAmount()) {
                            R.string.promotion_discount_reduce.toResString()
                        } else {
                            "${amount.stripZerosValue()}${R.string.product_discount_title.toResString()}"
                        }

                    } else {

                        title?.getCurrentText()

                    }

                }

                // Runs after the short/long choice and overwrites it, so printing always prefers
                // title text over the compact label.
                if (isPrint){
                    tips = if (title?.getCurrentText().isNullOrEmpty()) {
                        if (isReduceAmount()) {
                            R.string.promotion_discount_reduce.toResString()
                        } else {
                            "${amount.stripZerosValue()}${R.string.product_discount_title.toResString()}"
                        }
                    } else {
                        title?.getCurrentText()
                    }

                }

            }
            PromotionBean.TYPE_DELIVERY_16, PromotionBean.TYPE_DELIVERY_17 -> {
                // The label depends on the caller's fee, not on this bean: a fee of 0 reads as
                // free delivery.
                tips = if (deliveryFee > 0){
                    R.string.promotion_cost_short.toResString()
                }else {
                    R.string.promotion_cost_free_short.toResString()
                }
            }

            PromotionBean.TYPE_PLATFORM_FREIGHT -> {
                // Only free_shipping equal to 1 counts as free. Any other value gives the
                // paid-delivery label.
                tips = if (free_shipping == 1) {
                    R.string.promotion_cost_free_short.toResString()
                } else {
                    R.string.promotion_cost_short.toResString()
                }
            }
            PromotionBean.TYPE_SUBSIDY, PromotionBean.TYPE_RAKE_BACK, PromotionBean.TYPE_ORDER_RED_PACKET -> {
                tips = title?.getCurrentText()
            }
            PromotionBean.TYPE_RED_PACK -> {
                tips = if (isPrint){
                    R.string.print_red_packet.toResString()
                }else{
                    R.string.red_packet.toResString()
                }
            }
            PromotionBean.TYPE_COUPON -> {
                tips = R.string.coupon.toResString()
            }

            // The branch is empty, so this type returns null.
            PromotionBean.TYPE_NEW_STORE -> {

            }

            else -> {
                // Unlisted types fall back to the localized title, which is null when title is
                // missing.
                tips = title?.getCurrentText()
            }
        }
        return tips
    }

    /**
     * Nullable fields go through readValue so a written null comes back as null. The as? casts
     * also give null on a type mismatch. The read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        amount = parcel.readDouble()
        least_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        show_amount = parcel.readDouble()
        first_quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        is_percent = parcel.readValue(Int::class.java.classLoader) as? Int
        store_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        platform_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        is_favorable = parcel.readValue(Int::class.java.classLoader) as? Int
        currency_code = parcel.readString()
        full_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        title = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        free_shipping = parcel.readInt()
        user_amount = parcel.readDouble()
        oldAmount = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeDouble(amount)
        // writeValue tags each boxed value, so the nullable Double and Int fields can be restored
        // as null.
        parcel.writeValue(least_amount)
        parcel.writeDouble(show_amount)
        parcel.writeValue(first_quantity)
        parcel.writeValue(is_percent)
        parcel.writeValue(store_amount)
        parcel.writeValue(platform_amount)
        parcel.writeValue(is_favorable)
        parcel.writeString(currency_code)
        parcel.writeValue(full_amount)
        parcel.writeParcelable(title, flags)
        parcel.writeInt(free_shipping)
        parcel.writeDouble(user_amount)
        parcel.writeDouble(oldAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionBean> {
        /**
         * The type codes live in the CREATOR companion, so PromotionBean.TYPE_* names resolve
         * through it. getFinalAmount and getPromotionTitle compare them against type.
         */
        const val TYPE_COST = 6
        const val TYPE_COST_FREE = 7
        const val TYPE_PLATFORM_FREIGHT = 13
        const val TYPE_FIRST_ORDER = 1
        const val TYPE_FULL_REDUCTION = 2
        const val TYPE_FULL_REBATE = 3
        const val TYPE_REDUCE_COUPON = 4
        const val TYPE_DISCOUNT = 5
        const val TYPE_DELIVERY_16 = 16
        const val TYPE_DELIVERY_17 = 17
        const val TYPE_COUPON = -2
        const val TYPE_RED_PACK = -1
        const val TYPE_NEW_STORE = 8
        const val TYPE_SUBSIDY = 24
        const val TYPE_RAKE_BACK = 23
        const val TYPE_ORDER_RED_PACKET = 9



        override fun createFromParcel(parcel: Parcel): PromotionBean {
            return PromotionBean(parcel)
        }

        override fun newArray(size: Int): Array<PromotionBean?> {
            return arrayOfNulls(size)
        }
    }
}
