/*
 * Holds an order's coupon, red packet, promotion list and two totals, and passes them between
 * Android components as a Parcelable whose constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable

class CampaignsBean() : Parcelable {
    var coupon: CouponBean? = null
    var redpacket: RedPacketBean? = null
    var promotions: ArrayList<PromotionBean>? = null
    var total_amount: Double? = 0.0
    var total_final_amount: Double? = 0.0

    /**
     * Reads must follow writeToParcel's order (coupon, redpacket, promotions, then both totals),
     * since reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        coupon = parcel.readParcelable(CouponBean::class.java.classLoader)
        redpacket = parcel.readParcelable(RedPacketBean::class.java.classLoader)
        // A list written as null by writeTypedList reads back here as null, not as an empty list.
        promotions = parcel.createTypedArrayList(PromotionBean)
        // readValue restores the type tag that writeValue wrote, so a null total stays null, and
        // any non-Double value also becomes null through as?.
        total_amount = parcel.readValue(Double::class.java.classLoader) as? Double
        total_final_amount = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coupon, flags)
        parcel.writeParcelable(redpacket, flags)
        parcel.writeTypedList(promotions)
        parcel.writeValue(total_amount)
        parcel.writeValue(total_final_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignsBean> {
        override fun createFromParcel(parcel: Parcel): CampaignsBean {
            return CampaignsBean(parcel)
        }

        override fun newArray(size: Int): Array<CampaignsBean?> {
            return arrayOfNulls(size)
        }
    }
}
