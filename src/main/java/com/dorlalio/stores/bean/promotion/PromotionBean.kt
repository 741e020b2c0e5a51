/*
 * Describes one marketing promotion (its timing, amounts, period window, products and keys) and
 * lets it travel between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and the platform calls the CREATOR companion to
 * rebuild instances, so both methods must change together.
 */
package com.dorlalio.stores.bean.promotion

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.bean.common.MultiStringBean

//营销活动
class PromotionBean() : Parcelable {
    var id: Int = 0
    var group: String? = null
    var category: Int = 1
    var create_time: Long = 0
    var start_time: Long = 0
    var end_time: Long = 0
    var status: Int = 0
    var type: Int = 1
    var title: MultiStringBean? = null

    var period: IntArray? = null
    var period_start: Int = 0
    var period_end: Int = 0

    var least_amount: Double = 0.0
    var amount: Double = 0.0
    var full_amount: Double = 0.0
    var first_quantity: Int = 0

    var platform_amount: Double = 0.0
    var store_amount: Double = 0.0

    var products: ArrayList<PromotionProduct>? = null
    var timezone: String? = null
    var currency_code: String? = null

    var is_percent: Int = 0
    var kilometre: Double = 0.0

    var assume_way: Int = 0
    var disabled: Int = 0//是否可用0允许，1不允许
    var expire: Int = 0//0永久有效，1有期限
    var key: String? = null
    var stash_key: String? = null


    //是补贴
    fun isAllowance(): Boolean {
        // True only for type 24, unlike the hasAllowance checks in PromotionList and
        // PromotionProduct, which also accept 23.
        return type == 24
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. A Parcel holds no field names,
     * so each read must match the type and position of its write, and one shifted read misaligns
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        category = parcel.readInt()
        type = parcel.readInt()
        group = parcel.readString()
        status = parcel.readInt()
        create_time = parcel.readLong()
        start_time = parcel.readLong()
        end_time = parcel.readLong()
        // Uses MultiStringBean's class loader so the nested Parcelable can be found. A null title
        // reads back as null.
        title = parcel.readParcelable(MultiStringBean::class.java.classLoader)

        platform_amount = parcel.readDouble()
        store_amount = parcel.readDouble()

        disabled = parcel.readInt()
        assume_way = parcel.readInt()

        amount = parcel.readDouble()
        full_amount = parcel.readDouble()
        least_amount = parcel.readDouble()

        expire = parcel.readInt()
        period_start = parcel.readInt()
        period_end = parcel.readInt()
        is_percent = parcel.readInt()
        first_quantity = parcel.readInt()
        // createIntArray returns null when a null array was written, so a missing period survives
        // the round trip.
        period = parcel.createIntArray()

        // Builds each element through PromotionProduct.CREATOR. A null products list comes back as
        // null rather than empty.
        products = parcel.createTypedArrayList(PromotionProduct.CREATOR)
        timezone = parcel.readString()
        currency_code = parcel.readString()

        key = parcel.readString()
        stash_key = parcel.readString()
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(category)
        dest.writeInt(type)
        dest.writeString(group)
        dest.writeInt(status)
        dest.writeLong(create_time)
        dest.writeLong(start_time)
        dest.writeLong(end_time)
        dest.writeParcelable(title, flags)

        dest.writeDouble(platform_amount)
        dest.writeDouble(store_amount)

        dest.writeInt(disabled)
        dest.writeInt(assume_way)

        dest.writeDouble(amount)
        dest.writeDouble(full_amount)
        dest.writeDouble(least_amount)

        dest.writeInt(expire)
        dest.writeInt(period_start)
        dest.writeInt(period_end)
        dest.writeInt(is_percent)
        dest.writeInt(first_quantity)
        dest.writeIntArray(period)

        dest.writeTypedList(products)
        dest.writeString(timezone)
        dest.writeString(currency_code)

        dest.writeString(key)
        dest.writeString(stash_key)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field that Parcelable requires. newArray
     * returns an all-null array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<PromotionBean> {
        override fun createFromParcel(parcel: Parcel): PromotionBean {
            return PromotionBean(parcel)
        }

        override fun newArray(size: Int): Array<PromotionBean?> {
            return arrayOfNulls(size)
        }
    }
}
