/*
 * Latitude and longitude pair, with both values defaulting to 0.0. Because it is a data class,
 * equality and copy work on both values. Parcelling writes lat and then lng as doubles.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable

data class LatLngBean(var lat: Double = 0.0, var lng: Double = 0.0) : Parcelable {
    /**
     * Reads lat first and lng second, the same order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatLngBean> {
        override fun createFromParcel(parcel: Parcel): LatLngBean {
            return LatLngBean(parcel)
        }

        override fun newArray(size: Int): Array<LatLngBean?> {
            return arrayOfNulls(size)
        }
    }
}
