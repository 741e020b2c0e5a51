/*
 * Parcelable image record of three strings (id, src, lang) that an Android Parcel carries between
 * components. writeToParcel and the Parcel constructor use the same field order, and CREATOR
 * rebuilds instances from that order.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

data class MultiImgUrlBean (
    var id: String,
    var src: String,
    var lang: String
): Parcelable{

    /**
     * Reads the strings in the order writeToParcel writes them (id, src, lang). A null string
     * becomes "" so the non-null properties always hold a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(src)
        parcel.writeString(lang)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiImgUrlBean> {
        override fun createFromParcel(parcel: Parcel): MultiImgUrlBean {
            return MultiImgUrlBean(parcel)
        }

        override fun newArray(size: Int): Array<MultiImgUrlBean?> {
            return arrayOfNulls(size)
        }
    }

}
