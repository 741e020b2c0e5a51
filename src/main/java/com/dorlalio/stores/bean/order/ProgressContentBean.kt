/*
 * Parcelable record of one refund progress step, holding an action type, a user type, an
 * explanatory note and the operating admin's name. The two ints and then the two strings go to a
 * Parcel in one order.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable

//进度内容
class ProgressContentBean() : Parcelable {
    var refund_type = 0  //进度动作类型
    var refund_user_type = 0
    var content: String? = null //进度说明
    var admin_name: String? = null// 操作管理员名称

    /**
     * Reads in the exact order writeToParcel writes, so adding or moving a field means changing
     * both.
     */
    constructor(parcel: Parcel) : this() {
        refund_type = parcel.readInt()
        refund_user_type = parcel.readInt()
        content = parcel.readString()
        admin_name = parcel.readString()
    }

    /**
     * Both ints come before both strings; nulls in the strings pass through as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(refund_type)
        parcel.writeInt(refund_user_type)
        parcel.writeString(content)
        parcel.writeString(admin_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressContentBean> {
        override fun createFromParcel(parcel: Parcel): ProgressContentBean {
            return ProgressContentBean(parcel)
        }

        override fun newArray(size: Int): Array<ProgressContentBean?> {
            return arrayOfNulls(size)
        }
    }
}
