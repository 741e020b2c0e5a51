/*
 * Carries one location result across a Parcel, for example inside an Intent or a Bundle. A Parcel
 * stores no field names, so the Parcel constructor must read the fields in exactly the order and
 * with the same call types that writeToParcel writes them. CREATOR lets the platform rebuild a
 * bean through that constructor.
 */
package com.dorlalio.library.location.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The last position the location client reported, with its address; success false and a message
 * when the fix failed.
 */
class LocationBean() : Parcelable {
    var success: Boolean = false
    var message: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var address: String? = null
    var district: String? = null
    var street: String? = null
    var streetNum: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var time: Long = 0

    constructor(parcel: Parcel) : this() {
        // success travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString()
        // The coordinates are written with writeValue, so a null survives the round trip.
        // readValue yields a Double or null, and the safe cast keeps null.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        country = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        address = parcel.readString()
        district = parcel.readString()
        street = parcel.readString()
        streetNum = parcel.readString()
        cityCode = parcel.readString()
        adCode = parcel.readString()
        // time is written last and must be read last.
        time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        // Must mirror the reads in the Parcel constructor one for one; adding a field means adding
        // it at the same place in both.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(country)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeString(streetNum)
        parcel.writeString(cityCode)
        parcel.writeString(adCode)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that the static field the platform looks up on a
     * Parcelable class exists.
     */
    companion object CREATOR : Parcelable.Creator<LocationBean> {
        override fun createFromParcel(parcel: Parcel): LocationBean = LocationBean(parcel)
        override fun newArray(size: Int): Array<LocationBean?> = arrayOfNulls(size)
    }
}
