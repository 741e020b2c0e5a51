/*
 * Holds whether a feature is supported for users, stores and riders, each stored as an int where
 * only 1 means supported. Parcelling writes the three ints in the order user, store, rider, and
 * the parcel constructor reads them back in that same order.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

class ETalkStatusBean() : Parcelable {
    var support_user = 0
    var support_store = 0
    var support_rider = 0

    /**
     * The reads must follow the order used in writeToParcel, because a parcel has no field names.
     */
    constructor(parcel: Parcel) : this() {
        support_user = parcel.readInt()
        support_store = parcel.readInt()
        support_rider = parcel.readInt()
    }

    fun supportUser(): Boolean {
        return support_user == 1
    }

    fun supportStore(): Boolean {
        return support_store == 1
    }

    fun supportRider(): Boolean {
        return support_rider == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(support_user)
        parcel.writeInt(support_store)
        parcel.writeInt(support_rider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ETalkStatusBean> {
        override fun createFromParcel(parcel: Parcel): ETalkStatusBean {
            return ETalkStatusBean(parcel)
        }

        override fun newArray(size: Int): Array<ETalkStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
