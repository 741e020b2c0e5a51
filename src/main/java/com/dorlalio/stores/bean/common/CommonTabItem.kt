/*
 * Tab descriptor with a title and start and end times held as longs. It moves between components
 * as a Parcelable through the companion CREATOR.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

class CommonTabItem() : Parcelable {
    var title: String? = null
    var start_date = 0L
    var end_date = 0L

    /**
     * Rebuilds an item from a parcel by reading the title string, the same field that
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonTabItem> {
        override fun createFromParcel(parcel: Parcel): CommonTabItem {
            return CommonTabItem(parcel)
        }

        override fun newArray(size: Int): Array<CommonTabItem?> {
            return arrayOfNulls(size)
        }
    }
}
