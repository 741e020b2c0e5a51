/*
 * Parcelable coupon record with an id, an amount and store and platform amounts, whose Parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable

class CouponBean() : Parcelable {
    var id: Int? = null
    var amount = 0.0
    var store_amount: Double? = 0.0
    var platform_amount: Double? = 0.0

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // amount is non-null, so it travels as a raw double, while the nullable fields use
        // readValue and writeValue, which keep null distinct from zero.
        amount = parcel.readDouble()
        store_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        platform_amount = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeDouble(amount)
        parcel.writeValue(store_amount)
        parcel.writeValue(platform_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBean> {
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(parcel)
        }

        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
