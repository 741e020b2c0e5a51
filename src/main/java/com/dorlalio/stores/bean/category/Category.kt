/*
 * Holds one node of a category tree whose children are more Category nodes. Parcelling writes id,
 * name, the selection flag and children in a fixed order, and the parcel constructor reads them
 * back in that same order. Nesting is handled by recursion: the children array goes through the
 * same CREATOR, so each child rebuilds its own subtree.
 */
package com.dorlalio.stores.bean.category

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean

class Category() : Parcelable {

    var id = 0

    var name: MultiStringBean? = null

    var select = false

    var children: Array<Category>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // The flag travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        select = parcel.readByte() != 0.toByte()
        // Reusing CREATOR here recurses once for each nested level of children.
        children = parcel.createTypedArray(CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(name, flags)
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeTypedArray(children, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
