/*
 * Holds one product attribute, an option string with its list of TitleBean values, and converts it
 * to and from an Android Parcel.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.bean.common.TitleBean

data class ProductAttrItemBean(

    var option: String?,
    var value: List<TitleBean>?

) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, the string then the typed list, so a
     * change to either order corrupts the read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(TitleBean)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option)
        parcel.writeTypedList(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductAttrItemBean> {
        override fun createFromParcel(parcel: Parcel): ProductAttrItemBean {
            return ProductAttrItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttrItemBean?> {
            return arrayOfNulls(size)
        }
    }


}
