/*
 * A stock entry for one promotion product, holding nullable price, inventory and discount values,
 * with helpers for the discount label and the usable inventory. Nullable numbers go through
 * writeValue and readValue, which tag each value with its type so null can round-trip. The safe
 * casts turn anything unexpected into null.
 */
package com.dorlalio.stores.bean.promotion

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.isZh
import com.dorlalio.stores.utils.toResString

class StockProductItem() : Parcelable {
    var product_id: Int? = null

    var amount: Double = 0.0
    var inventory: Long? = null
    var purchase_limits: Int? = null
    var sale_quantity: Int? = null

    var main_img: String? = null
    var title: String? = null

    //最终单价
    var price: Double? = null

    //最终金额
    var final_price: Double? = null

    var origin_inventory: Long? = null
    var product_inventory: Long? = null
    var type: Int? = null//特殊库存优惠类型
    var is_percent: Int? = 0//判断优惠是否是 discount 0否，1是

    //是补贴
    fun hasAllowance(): Boolean {
        // A null type equals neither number, so it gives false.
        return type == 23 || type == 24
    }

    //是折扣
    fun hasDiscount(): Boolean {
        // Only is_percent exactly 1 counts; 0 or null give false.
        return is_percent == 1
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

    //获取属性最终的库存
    val finalInventory get() = if ((inventory ?: 0L) > (product_inventory ?: 0L)) {
        product_inventory
    } else {
        inventory
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        product_id = parcel.readValue(Int::class.java.classLoader) as? Int
        amount = parcel.readDouble()
        inventory = parcel.readValue(Long::class.java.classLoader) as? Long
        purchase_limits = parcel.readValue(Int::class.java.classLoader) as? Int
        sale_quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        main_img = parcel.readString()
        title = parcel.readString()
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        final_price = parcel.readValue(Double::class.java.classLoader) as? Double
        origin_inventory = parcel.readValue(Long::class.java.classLoader) as? Long
        product_inventory = parcel.readValue(Long::class.java.classLoader) as? Long
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        is_percent = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(product_id)
        parcel.writeDouble(amount)
        parcel.writeValue(inventory)
        parcel.writeValue(purchase_limits)
        parcel.writeValue(sale_quantity)
        parcel.writeString(main_img)
        parcel.writeString(title)
        parcel.writeValue(price)
        parcel.writeValue(final_price)
        parcel.writeValue(origin_inventory)
        parcel.writeValue(product_inventory)
        parcel.writeValue(type)
        parcel.writeValue(is_percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockProductItem> {
        override fun createFromParcel(parcel: Parcel): StockProductItem {
            return StockProductItem(parcel)
        }

        override fun newArray(size: Int): Array<StockProductItem?> {
            return arrayOfNulls(size)
        }
    }

}
