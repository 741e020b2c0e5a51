/*
 * Holds the fees, incomes, total price and payment status of one order, and carries them across
 * Android Parcel boundaries. The Parcel constructor reads the nine fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both lists together. The
 * framework rebuilds instances through CREATOR, which calls that constructor.
 */
package com.dorlalio.stores.bean.pay

import android.os.Parcel
import android.os.Parcelable

/**
 *订单付款详情
 */
class OrderPayment() : Parcelable {
    var packing_fee: Double? = 0.0 //包装费
    var delivery_fee: Double? = 0.0 //配送费
    var platform_commission: Double? = 0.0 //平台佣金
    var store_allowance: Double? = 0.0 //商家费
    var platform_allowance: Double? = 0.0 //平台费
    var platform_income: Double? = 0.0 // 平台收益
    var store_income: Double? = 0.0 // 商家收益
    var total_pay_price: Double? = 0.0 //总价
    var pay_status: Int? = 0 //订单付款状态：已付款 2

    /**
     * True only when pay_status equals 2; a null or any other status counts as unpaid.
     */
    fun isHasPay() = pay_status != null && pay_status == 2

    constructor(parcel: Parcel) : this() {
        // Each readValue must match the writeValue at the same position. writeValue records nulls,
        // and the as? cast turns a value of another type into null instead of throwing.
        packing_fee = parcel.readValue(Double::class.java.classLoader) as? Double
        delivery_fee = parcel.readValue(Double::class.java.classLoader) as? Double
        platform_commission = parcel.readValue(Double::class.java.classLoader) as? Double
        store_allowance = parcel.readValue(Double::class.java.classLoader) as? Double
        platform_allowance = parcel.readValue(Double::class.java.classLoader) as? Double
        platform_income = parcel.readValue(Double::class.java.classLoader) as? Double
        store_income = parcel.readValue(Double::class.java.classLoader) as? Double
        total_pay_price = parcel.readValue(Double::class.java.classLoader) as? Double
        pay_status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue tags each value with its type, which is what lets readValue restore nulls as well
     * as numbers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(packing_fee)
        parcel.writeValue(delivery_fee)
        parcel.writeValue(platform_commission)
        parcel.writeValue(store_allowance)
        parcel.writeValue(platform_allowance)
        parcel.writeValue(platform_income)
        parcel.writeValue(store_income)
        parcel.writeValue(total_pay_price)
        parcel.writeValue(pay_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPayment> {
        override fun createFromParcel(parcel: Parcel): OrderPayment {
            return OrderPayment(parcel)
        }

        override fun newArray(size: Int): Array<OrderPayment?> {
            return arrayOfNulls(size)
        }
    }


}
