/*
 * Represents one node of a region tree, where children holds nested RegionBean nodes and select
 * marks a local choice. Parceling writes the node's own fields first, then its children array
 * through the same CREATOR, so a whole subtree travels in one parcel and is rebuilt recursively on
 * read.
 */
package com.dorlalio.stores.bean.settle

import android.os.Parcel
import android.os.Parcelable

/**地区相关*/
class RegionBean() : Parcelable {
    /**地区id*/
    var id: Int = 0
    /**地区名字*/
    var name: String? = ""
    var region_code: Long = 0
    /**地区layout_index*/
    var index: IntArray? = null
    var parentId: String? = null
    /**本地是否选择*/
    var select = false
    /**子地区*/
    var children: Array<RegionBean>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        region_code = parcel.readLong()
        index = parcel.createIntArray()
        parentId = parcel.readString()
        // The Boolean is stored as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        select = parcel.readByte() != 0.toByte()
        // Recurses through CREATOR for each child; a null children array written on the other side
        // comes back as null.
        children = parcel.createTypedArray(CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeLong(region_code)
        parcel.writeIntArray(index)
        parcel.writeString(parentId)
        parcel.writeByte(if (select) 1 else 0)
        // Must stay last and in step with the constructor's read order, since children nest whole
        // subtrees.
        parcel.writeTypedArray(children, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionBean> {
        override fun createFromParcel(parcel: Parcel): RegionBean {
            return RegionBean(parcel)
        }

        override fun newArray(size: Int): Array<RegionBean?> {
            return arrayOfNulls(size)
        }
    }
}
