/*
 * Carries a red packet total and the store and platform shares as three parcelable doubles;
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable

/**
 * 红包金额，及商户和平台承担的红包金额
 */
class RedPacketBean() :Parcelable {

    var amount = 0.00//红包总金额
    var store_amount = 0.00//商户承担红包金额
    var platform_amount = 0.00//平台承担红包金额


    /**
     * Reads the doubles in the exact order writeToParcel writes them; reordering only one side
     * would silently swap the values.
     */
    constructor(parcel: Parcel) : this() {
        amount = parcel.readDouble()
        store_amount = parcel.readDouble()
        platform_amount = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeDouble(store_amount)
        parcel.writeDouble(platform_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketBean {
            return RedPacketBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketBean?> {
            return arrayOfNulls(size)
        }
    }
}
