/*
 * Represents one product attribute: a localized option name and its list of values, with cached
 * display strings built the same way as for add-on groups. addAttrValue appends a new value with a
 * generated id, getAttrValueStr joins the value titles with "/", and getAttrFullStr puts the
 * option text in front of that joined text without slashes. Only sort, option and value cross the
 * Parcel, so the caches and selected reset on unparceling.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.MultiTitleBean

import java.util.ArrayList

/**
 * 商品属性
 */
class ProductAttrBean() : Parcelable {
    var sort: Int = 0
    var option: MultiStringBean? = null
    var value: ArrayList<MultiTitleBean>? = null
    var fullStr: String? = null //属性结果集
    var valueStr: String? = null //属性结果集的all value
    var selected = false


    /**
     * The id is "-" followed by hashCode plus index; hashCode 1000 and index 2 give "-1002". A
     * negative sum, including one that overflows Int, yields a second minus sign.
     */
    fun createId(attrBean: Any, index: Int): String {
        return "-" + (attrBean.hashCode() + index)
    }

    fun addAttrValue(): MultiTitleBean {
        // An empty list is replaced as well as a null one. The current size serves as the index,
        // so each new position gets its own id.
        if (value.isNullOrEmpty()) value = arrayListOf<MultiTitleBean>()
        var item = MultiTitleBean()
        // valueStr and fullStr are not cleared here, so strings already built keep their old
        // content.
        item.id = createId(this, value!!.size)
        value!!.add(item)
        return item
    }

    fun getAttrFullStr(): String? {
        if (fullStr.isNullOrEmpty()) {
            fullStr = option?.getCurrentText()?.let { "$it${getAttrValueStr()?.replace("/", "")}" }
        }
        return fullStr

    }

    fun getAttrValueStr(): String? {
        if (valueStr.isNullOrEmpty()) {
            var sb = StringBuilder()
            value?.forEach {
                if (sb.isNotEmpty()) sb.append("/")
                // A null title is appended as the text "null".
                sb.append(it.title?.getCurrentText())
            }
            valueStr = sb.toString()
        }
        return valueStr
    }

    constructor(parcel: Parcel) : this() {
        sort = parcel.readInt()
        option = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // MultiTitleBean's CREATOR rebuilds each element of the list that writeTypedList wrote.
        value = parcel.createTypedArrayList(MultiTitleBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sort)
        parcel.writeParcelable(option, flags)
        parcel.writeTypedList(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttrBean> {
        override fun createFromParcel(parcel: Parcel): ProductAttrBean {
            return ProductAttrBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttrBean?> {
            return arrayOfNulls(size)
        }
    }


}
