/*
 * Carries one business-hours range as text times plus second counts, serializable two ways. format
 * turns the bean into a JSONObject through Gson for request parameters, while the Parcelable
 * methods move the same four fields between Android components.
 */
package com.dorlalio.stores.bean.range

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.http.IParamsFormat
import com.google.gson.Gson
import org.json.JSONObject

/**
 * 营业时间
 */
class RangeBean() : IParamsFormat, Parcelable {

    /** 开始时间*/
    var open_time: String? = null

    /** 结束时间 */
    var close_time: String? = null

    /** 开始时间 */
    var open_time_second: Long = 0

    /** 结束时间 */
    var close_time_second: Long = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order silently
     * swaps values.
     */
    constructor(parcel: Parcel) : this() {
        open_time = parcel.readString()
        close_time = parcel.readString()
        open_time_second = parcel.readLong()
        close_time_second = parcel.readLong()
    }

    /**
     * Gson serializes the declared fields by name, so JSON keys match properties such as
     * open_time.
     */
    override fun format(): JSONObject {
        return JSONObject(Gson().toJson(this))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(open_time)
        parcel.writeString(close_time)
        parcel.writeLong(open_time_second)
        parcel.writeLong(close_time_second)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeBean> {
        override fun createFromParcel(parcel: Parcel): RangeBean {
            return RangeBean(parcel)
        }

        override fun newArray(size: Int): Array<RangeBean?> {
            return arrayOfNulls(size)
        }
    }

}
