/*
 * Describes one bag of an order, with its products, packing fee, quantity, amounts and a selection
 * flag. It moves between components as a Parcelable and becomes request parameters through format,
 * which serializes the bean with Gson and wraps the result in a JSONObject.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.http.IParamsFormat
import com.google.gson.Gson
import org.json.JSONObject

class OrderBagsBean : IParamsFormat, Parcelable {
    var products: ArrayList<OrderProductBean>? = null // 商品信息
    var packing_fee = 0.0 // 包装费
    var quantity = 0 // 总数量
    var amount = 0.0 // 总金额
    var final_amount = 0.0 // 总金额
    var discount_save_amount = 0.0 // 促销优惠金额
    /**
     * Not written to the Parcel, so a bag read back from one always starts unselected.
     */
    var selected = false // 是否选中

    // Bag number of the first product, 0 when there are no products
    val bagIndex: Int
        get() = if (products.isNullOrEmpty()) {
            0
        } else {
            products!![0].bgNo
        }

    constructor()

    constructor(parcel: Parcel) : this() {
        // Products come first because writeToParcel writes the list first.
        products = parcel.createTypedArrayList(OrderProductBean.CREATOR)
        packing_fee = parcel.readDouble()
        quantity = parcel.readInt()
        amount = parcel.readDouble()
        final_amount = parcel.readDouble()
        discount_save_amount = parcel.readDouble()
    }

    /**
     * Gson writes backing fields, so selected is included, a null products list is omitted by
     * Gson's default, and bagIndex never appears because it has no backing field.
     */
    override fun format(): JSONObject {
        val json = Gson().toJson(this)
        return JSONObject(json)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(products)
        parcel.writeDouble(packing_fee)
        parcel.writeInt(quantity)
        parcel.writeDouble(amount)
        parcel.writeDouble(final_amount)
        parcel.writeDouble(discount_save_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderBagsBean> {
        override fun createFromParcel(parcel: Parcel): OrderBagsBean {
            return OrderBagsBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderBagsBean?> {
            return arrayOfNulls(size)
        }
    }
}
