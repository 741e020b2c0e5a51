/*
 * Carries one customer review with its optional store reply, and implements Parcelable so the
 * review can be passed between Android components.
 */
package com.dorlalio.stores.bean.store

import android.os.Parcel
import android.os.Parcelable

class EvaluateBean() : Parcelable {
    var id: String? = null
    var order_no: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var mobile: String? = null
    var score = 0f                      // 评分
    var store_score = 0f                // 门店评分
    var store_comment: String? = null   // 门店评价内容
    var images: List<String>? = null    // 图片链接
    var create_time = 0L                // 评论时间
    var reply: String? = null
    var reply_time = 0L

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so adding or reordering a field on one side without the other shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        order_no = parcel.readString()
        nickname = parcel.readString()
        avatar = parcel.readString()
        mobile = parcel.readString()
        score = parcel.readFloat()
        store_score = parcel.readFloat()
        store_comment = parcel.readString()
        // A null images list written by writeStringList comes back as null here, not as an empty
        // list.
        images = parcel.createStringArrayList()
        create_time = parcel.readLong()
        reply = parcel.readString()
        reply_time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(order_no)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(mobile)
        parcel.writeFloat(score)
        parcel.writeFloat(store_score)
        parcel.writeString(store_comment)
        parcel.writeStringList(images)
        parcel.writeLong(create_time)
        parcel.writeString(reply)
        parcel.writeLong(reply_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EvaluateBean> {
        override fun createFromParcel(parcel: Parcel): EvaluateBean {
            return EvaluateBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluateBean?> {
            return arrayOfNulls(size)
        }
    }

}
