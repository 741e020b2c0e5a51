/*
 * Parcelable pairing of an optional id with a multilingual title. getTitleStr resolves the title
 * through MultiStringBean's language fallback.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

data class MultiTitleBean(var id: String? = null, var title: MultiStringBean? = null) : Parcelable {
    /**
     * Reads id and then the nested title, matching writeToParcel's order. MultiStringBean's class
     * loader is passed so the nested Parcelable can be recreated.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(MultiStringBean::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(title, flags)
    }

    /**
     * Returns null when title is null. Otherwise it returns the title resolved for the current
     * language.
     */
    fun getTitleStr(): String? = title?.getCurrentText()

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiTitleBean> {
        override fun createFromParcel(parcel: Parcel): MultiTitleBean {
            return MultiTitleBean(parcel)
        }

        override fun newArray(size: Int): Array<MultiTitleBean?> {
            return arrayOfNulls(size)
        }
    }

}
