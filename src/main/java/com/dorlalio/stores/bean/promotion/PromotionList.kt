/*
 * Groups promotions that share a type and group title, with a flag for an empty placeholder and
 * nested discount groups. Only type, group and list cross a Parcel, so haveEmpty, key, stash_key
 * and discountList come back at their defaults after unparceling.
 */
package com.dorlalio.stores.bean.promotion

import android.os.Parcel
import android.os.Parcelable

//营销活动，前端分组后的数组
class PromotionList() : Parcelable {

    //类型
    var type: Int = 0

    //标题--与 PromotionBean分型标题一致
    var group: String? = null

    //是否有空（是否需要加载更多）
    var haveEmpty: Boolean = false

    //营销活动数据
    var list: ArrayList<PromotionBean>? = null

    var key: String? = null
    var stash_key: String? = null
    var discountList: ArrayList<PromotionList>? = null

    fun hasAllowance(): Boolean {
        return type == 23 || type == 24
    }

    /**
     * True for 5, 23 and 24, because it includes every type that hasAllowance accepts.
     */
    fun hasDiscount(): Boolean {
        return hasAllowance() || type == 5
    }

    /**
     * Sets only haveEmpty, so type stays 0 and list stays null.
     */
    constructor(haveEmp: Boolean) : this() {
        haveEmpty = haveEmp
    }

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        group = parcel.readString()
        list = parcel.createTypedArrayList(PromotionBean.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(group)
        dest.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionList> {
        override fun createFromParcel(parcel: Parcel): PromotionList {
            return PromotionList(parcel)
        }

        override fun newArray(size: Int): Array<PromotionList?> {
            return arrayOfNulls(size)
        }
    }
}
