/*
 * Pairs a settlement region code with its id and a MultiStringBean name, and parcels the three
 * fields in a fixed order.
 */
package com.dorlalio.stores.bean.settle

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean

/**
 * 结算中心code对应的地区信息
 */
class RegionCodeInfo() : Parcelable {
    var id: Int = 0
    var name: MultiStringBean? = null
    var region_code: Long = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Uses MultiStringBean's class loader so the nested Parcelable can be resolved; reads back
        // null if null was written.
        name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        region_code = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes the nested name with its class name, which readParcelable needs to rebuild it.
        parcel.writeParcelable(name, flags)
        parcel.writeLong(region_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name part relies on MultiStringBean's own toString.
     */
    override fun toString(): String {
        return "RegionCodeInfo(id=$id, name=$name, region_code=$region_code)"
    }

    companion object CREATOR : Parcelable.Creator<RegionCodeInfo> {
        override fun createFromParcel(parcel: Parcel): RegionCodeInfo {
            return RegionCodeInfo(parcel)
        }

        override fun newArray(size: Int): Array<RegionCodeInfo?> {
            return arrayOfNulls(size)
        }
    }


}
