/*
 * Holds a serial and a quantity that Android can pass in a Parcel; CREATOR rebuilds each instance
 * through the Parcel constructor.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable

class RefundProductBean() : Parcelable {
    var serial : String? = null
    var quantity = 0

    /**
     * Reads serial then quantity, the order writeToParcel uses; a null serial that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        serial = parcel.readString()
        quantity = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serial)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundProductBean> {
        override fun createFromParcel(parcel: Parcel): RefundProductBean {
            return RefundProductBean(parcel)
        }

        override fun newArray(size: Int): Array<RefundProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
