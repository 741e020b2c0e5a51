/*
 * Represents one add-on line with its id, titles, prices and quantities, and serializes it in two
 * ways. format() turns the object into a JSONObject by going through Gson, so its non-null fields,
 * including refundNum, selected and selectedNum, appear under their property names. The Parcel
 * path writes only id through pay_price, in matching order, so refundNum, selected and selectedNum
 * come back as defaults after unparceling.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.http.IParamsFormat
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * 商品加料
 */
class ProductAppendages() : IParamsFormat, Parcelable {
    var id: Int = 0
    var item_title: String? = null
    var item_title_lang: MultiStringBean? = null
    var final_price: Double = 0.0
    var limit_num: Int = 0
    var quantity: Int = 0
    var serial: String? = null
    var pay_price: Double = 0.0
    var refundNum: Int = 0
    var selected: Boolean = false//是否被选中
    var selectedNum: Int = 0

    /**
     * Uses the localized title whenever item_title_lang is present, even if its current text is
     * null; item_title is used only when item_title_lang itself is null.
     */
    fun getTitleName() = item_title_lang.let { if (it == null) item_title else it.getCurrentText() }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        item_title = parcel.readString()
        item_title_lang = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        final_price = parcel.readDouble()
        limit_num = parcel.readInt()
        quantity = parcel.readInt()
        serial = parcel.readString()
        pay_price = parcel.readDouble()
    }
    /**
     * True only when quantity equals limit_num exactly; limit 2 with quantity 2 gives true, with
     * quantity 3 gives false.
     */
    fun haveLimit()=limit_num==quantity


    @Throws(JSONException::class)
    override fun format(): JSONObject? {
        // Gson's JSON text is parsed again by org.json, which is where a JSONException could
        // arise.
        return JSONObject(Gson().toJson(this))
    }

    /**
     * Lists only id, item_title, final_price, limit_num and quantity.
     */
    override fun toString(): String {
        return "ProductAppendages(id=$id, item_title=$item_title, final_price=$final_price, limit_num=$limit_num, quantity=$quantity)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(item_title)
        parcel.writeParcelable(item_title_lang, flags)
        parcel.writeDouble(final_price)
        parcel.writeInt(limit_num)
        parcel.writeInt(quantity)
        parcel.writeString(serial)
        parcel.writeDouble(pay_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAppendages> {
        override fun createFromParcel(parcel: Parcel): ProductAppendages {
            return ProductAppendages(parcel)
        }

        override fun newArray(size: Int): Array<ProductAppendages?> {
            return arrayOfNulls(size)
        }
    }


}
