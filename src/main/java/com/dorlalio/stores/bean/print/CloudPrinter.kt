package com.dorlalio.stores.bean.print

import android.os.Parcel
import android.os.Parcelable

/**
 * A cloud printer of the store (/1.0/store/storeprinter): its terminal id and key, the copies it
 * prints of each order, and status 1 when it is switched on.
 */
class CloudPrinter() : Parcelable {
    var id: Int = 0
    var title: String? = null
    var machine_code: String? = null
    var key: String? = null
    var num: Int = 1
    /** 1 on, 0 off; null (not sent) when a form edits only the other fields. */
    var status: Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        machine_code = parcel.readString()
        key = parcel.readString()
        num = parcel.readInt()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(machine_code)
        parcel.writeString(key)
        parcel.writeInt(num)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CloudPrinter> {
        override fun createFromParcel(parcel: Parcel): CloudPrinter = CloudPrinter(parcel)

        override fun newArray(size: Int): Array<CloudPrinter?> = arrayOfNulls(size)
    }
}
