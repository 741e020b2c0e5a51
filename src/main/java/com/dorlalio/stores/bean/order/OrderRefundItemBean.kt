/*
 * Carries one refund record of an order and lets it move between Android components as a
 * Parcelable. A JSON mapper fills the fields by name. writeToParcel and the Parcel constructor
 * copy the fields in one fixed order, and CREATOR depends on that order to rebuild the object.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean
import com.google.gson.annotations.SerializedName

class OrderRefundItemBean() : Parcelable {
    var id: Int = 0
    var status: Int = 0
    var order_no: String? = null
    var refund_type: Int = 0
    /**
     * The JSON key "type" fills this field, so the Kotlin name differs from the name on the wire.
     */
    @SerializedName("type")
    var refund_user_type: Int = 0
    var amount: Double = 0.0
    var actual_amount: Double = 0.0
    var reason_id: String? = null
    var reason: MultiStringBean? = null
    var content: String? = null
    var product: MutableList<RefundProductBean>? = null
    var image: MutableList<String>? = null

    /**
     * Uses actual_amount only when it is above zero. With actual_amount 0 and amount 12.5 it
     * returns 12.5, and a negative actual_amount also falls back to amount.
     */
    val realAmount: Double @JvmName("realAmountValue") get() = getRealAmount()

    fun getRealAmount(): Double {
        if (actual_amount > 0) {
            return actual_amount
        }
        return amount
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method but not the other breaks every read that follows it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        status = parcel.readInt()
        order_no = parcel.readString()
        refund_type = parcel.readInt()
        refund_user_type = parcel.readInt()
        amount = parcel.readDouble()
        actual_amount = parcel.readDouble()
        reason_id = parcel.readString()
        reason = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        content = parcel.readString()
        product = parcel.createTypedArrayList(RefundProductBean.CREATOR)
        image = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(order_no)
        parcel.writeInt(refund_type)
        parcel.writeInt(refund_user_type)
        parcel.writeDouble(amount)
        parcel.writeDouble(actual_amount)
        parcel.writeString(reason_id)
        parcel.writeParcelable(reason, flags)
        parcel.writeString(content)
        parcel.writeTypedList(product)
        parcel.writeStringList(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRefundItemBean> {
        override fun createFromParcel(parcel: Parcel): OrderRefundItemBean {
            return OrderRefundItemBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderRefundItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
