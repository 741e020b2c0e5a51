/*
 * Groups add-on items under a localized group title and builds cached display strings from them.
 * getAttrValueStr joins each item's current title with "/", and getAttrFullStr puts the group
 * title in front of that joined text with the slashes removed. Both results are stored and rebuilt
 * only while null or empty. The Parcel carries group_id, sort, group_title, items and selection in
 * that order; fullStr, valueStr and selected are not written, so they reset after unparceling.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.bean.common.MultiStringBean

import java.util.ArrayList

/**
 * 商品加料
 * 加料信息容器
 */
class ProductAdditionalBean() : Parcelable {
    var group_id: Int = 0
    var sort: Int = 0
    var group_title: MultiStringBean? = null
    var items: ArrayList<AdditionalItemsBean>? = null
    var fullStr: String? = null //属性结果集
    var valueStr: String? = null //属性结果集的all value
    var selected = false
    var selection = 1 //最大加料属性
    fun getAttrFullStr(): String? {
        // Once fullStr is non-empty, later changes to group_title or items are not reflected; if
        // the group title text is null, fullStr stays null.
        if (fullStr.isNullOrEmpty()) {
            // Example: title "Toppings" with items "Egg" and "Cheese" gives valueStr "Egg/Cheese"
            // and fullStr "ToppingsEggCheese".
            fullStr = group_title?.getCurrentText()?.let { "$it${getAttrValueStr()?.replace("/", "")}" }
        }
        return fullStr

    }

    fun getAttrValueStr(): String? {
        if (valueStr.isNullOrEmpty()) {
            var sb = StringBuilder()
            items?.forEach {
                if (sb.isNotEmpty()) sb.append("/")
                // A null item title is appended as the text "null" by StringBuilder; with null or
                // empty items valueStr becomes "".
                sb.append(it.item_title?.getCurrentText())
            }
            valueStr = sb.toString()
        }
        return valueStr
    }

    constructor(parcel: Parcel) : this() {
        group_id = parcel.readInt()
        sort = parcel.readInt()
        group_title = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // Reads the list written by writeTypedList, using AdditionalItemsBean's CREATOR to rebuild
        // each element.
        items = parcel.createTypedArrayList(AdditionalItemsBean)
        selection = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(group_id)
        parcel.writeInt(sort)
        parcel.writeParcelable(group_title, flags)
        parcel.writeTypedList(items)
        parcel.writeInt(selection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAdditionalBean> {
        override fun createFromParcel(parcel: Parcel): ProductAdditionalBean {
            return ProductAdditionalBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductAdditionalBean?> {
            return arrayOfNulls(size)
        }
    }


}
