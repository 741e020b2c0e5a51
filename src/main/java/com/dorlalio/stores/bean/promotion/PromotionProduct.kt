/*
 * A product inside a promotion, carrying price, stock and discount amount. It can be passed
 * between Android components as a Parcelable and can build a localized discount label. The Parcel
 * constructor and writeToParcel follow one fixed order that differs from the declaration order,
 * and the two must stay identical.
 */
package com.dorlalio.stores.bean.promotion

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.isZh
import com.dorlalio.stores.utils.toResString

class PromotionProduct() : Parcelable {
    var price: Double = 0.0
    var amount: Double = 0.0
    var sale_quantity: Int = 0
    var title: MultiStringBean? = null

    var main_img: String? = null
    var inventory: Int = 0
    var purchase_limits: Int = 0
    var type: Int = 0

    //是补贴
    fun hasAllowance(): Boolean {
        return type == 23 || type == 24
    }

    //获取折扣标签
    val discountTag get() = if (isZh()) {
        amount.toString() + R.string.product_discount_title.toResString()
    } else {
        DorlaLioUtils.percentageFormat(
            OperationUtils.sub(
                1.0, amount / 10
            ).toFloat()
        ) + R.string.product_discount_title_1.toResString()
    }

    constructor(parcel: Parcel) : this() {
        amount = parcel.readDouble()
        inventory = parcel.readInt()
        sale_quantity = parcel.readInt()
        price = parcel.readDouble()
        title = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        main_img = parcel.readString()
        purchase_limits = parcel.readInt()
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(inventory)
        parcel.writeInt(sale_quantity)
        parcel.writeDouble(price)
        parcel.writeParcelable(title, flags)
        parcel.writeString(main_img)
        parcel.writeInt(purchase_limits)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionProduct> {
        override fun createFromParcel(parcel: Parcel): PromotionProduct {
            return PromotionProduct(parcel)
        }

        override fun newArray(size: Int): Array<PromotionProduct?> {
            return arrayOfNulls(size)
        }
    }
}
