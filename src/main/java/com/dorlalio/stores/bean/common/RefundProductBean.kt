/*
 * Parcelable line item for a refund, identified by serial with a quantity defaulting to 0. The
 * Parcel constructor and writeToParcel share one field order.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

data class RefundProductBean(var serial: String, var quantity: Int = 0) : Parcelable {
    /**
     * Reads serial and then quantity, mirroring writeToParcel. A null serial becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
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
