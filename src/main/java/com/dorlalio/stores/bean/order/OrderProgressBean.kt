/*
 * Holds one step of an order's progress as a Parcelable: numeric status codes, cancel and refund
 * sub-codes, a creation time in seconds, an optional reason and nested ProgressContentBean
 * details. formatTime turns the stored seconds into a date string. formatStatusName picks a string
 * resource from the status, and for cancel, arrival and refund steps from a second code as well.
 * Combinations it does not map fall back to the status number as text. The parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.isContainStatus
import com.dorlalio.stores.utils.toResString

class OrderProgressBean() : Parcelable {

    /**
     * The four nullable codes go through writeValue and readValue with an as? Int cast, so a null
     * code comes back as null after a parcel round trip.
     */
    var status: Int? = null
    var delivery_type: Int? = null
    var cancel_type: Int? = null
    var refund_status: Int? = null
    var create_time: Long = 0
    var reason: String? = null

    var content: ProgressContentBean? = null

    /**
     * Defaults to true and is parceled as a single byte, where 1 is true and 0 is false.
     */
    var selected: Boolean = true

    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        delivery_type = parcel.readValue(Int::class.java.classLoader) as? Int
        cancel_type = parcel.readValue(Int::class.java.classLoader) as? Int
        refund_status = parcel.readValue(Int::class.java.classLoader) as? Int
        create_time = parcel.readLong()
        reason = parcel.readString()
        content = parcel.readParcelable(ProgressContentBean::class.java.classLoader)
        selected = parcel.readByte() != 0.toByte()
    }

    fun formatTime(): String {
        // create_time is in seconds
        return TimeUtils.millis2String(create_time * 1000, DorlaLioDateUtils.defaultDateFormat)
    }

    /**
     * Each arm matches one exact status value, so the arms can be in any order. A null or unlisted
     * status reaches the last else, and toString on the nullable Int gives "null" or the number,
     * such as "4".
     */
    fun formatStatusName(): String {
        return when (status) {
            1 -> {
                R.string.status_order_submit.toResString()
            }
            2 -> {
                R.string.status_order_paid.toResString()
            }
            16 -> {
                // Values 2, 4 and 8 match exactly. Any other value goes to isContainStatus, where
                // the (1, 4) test runs before the (1, 2) test, so a value passing both gets the
                // accept time-out text.
                when (cancel_type) {
                    2 -> {
                        R.string.status_orrder_cancel_user.toResString()
                    }
                    4 -> {
                        R.string.status_orrder_cancel_shop.toResString()
                    }
                    8 -> {
                        // This is the only text that receives reason, which may be null.
                        R.string.status_orrder_cancel_platform.toResString(reason)
                    }
                    else -> {
                        when {
                            isContainStatus(cancel_type, 1, 4) -> {
                                R.string.status_order_cancel_time_out_accept.toResString()
                            }
                            isContainStatus(cancel_type, 1, 2) -> {
                                R.string.status_order_cancel_time_out_pay.toResString()
                            }
                            else -> {
                                status.toString()
                            }
                        }
                    }
                }
            }
            8 -> {
                R.string.status_order_completed.toResString()
            }
            32 -> {
                R.string.status_waiting_accept.toResString()
            }
            64 -> {
                R.string.status_has_accept.toResString()
            }
            128 -> {
                R.string.status_apply.toResString()
            }
            256 -> {
                R.string.status_ready.toResString()
            }
            512 -> {
                R.string.status_waiting_rider_accept.toResString()
            }
            16384 -> {
                R.string.status_ask_service.toResString()
            }
            1024 -> {
                R.string.status_rider_has_accept.toResString()
            }
            4096 -> {
                R.string.status_rider_arrive_shop.toResString()
            }
            8192 -> {
                R.string.status_rider_pick_up.toResString()
            }
            65536 -> {
                // Only delivery_type 4 gives the shop-arrived text. Any other value, including
                // null, gives rider-arrived.
                when (delivery_type) {
                    4 -> {
                        R.string.status_shop_arrived.toResString()
                    }
                    else -> {
                        R.string.status_rider_arrived.toResString()
                    }
                }
            }
            // Both status values share the same refund_status mapping and differ only in the
            // refund_status 4 case.
            131072,
            262144 -> {
                when (refund_status) {
                    1 -> {
                        // A null content makes refund_user_type null, which falls to else and
                        // shows the status number, for example "131072".
                        when (content?.refund_user_type) {
                            2 -> {
                                R.string.status_refund_shop.toResString()
                            }
                            1 -> {
                                R.string.status_refund_applying_user.toResString()
                            }
                            else -> {
                                status.toString()
                            }
                        }

                    }
                    8 -> {
                        R.string.status_refund_refuse_shop.toResString()
                    }
                    2 -> {
                        R.string.status_refund_agree_shop.toResString()
                    }
                    16 -> {
                        R.string.status_refund_refuse_plat.toResString()
                    }
                    4 -> {
                        // A null content also makes admin_name null, which counts as empty. So
                        // status 262144 without an admin name gives agree_plat2, while status
                        // 131072 always gives agree_plat.
                        if (status == 262144 && content?.admin_name.isNullOrEmpty()) {
                            R.string.status_refund_agree_plat2.toResString()
                        } else {
                            R.string.status_refund_agree_plat.toResString()
                        }
                    }
                    32 -> {
                        R.string.status_refund_cancel.toResString()
                    }
                    128 -> {
                        R.string.status_refund_cancel_plat.toResString()
                    }
                    64 -> {
                        R.string.refund_complete.toResString()
                    }
                    else -> {
                        status.toString()
                    }
                }
            }
            else -> {
                status.toString()
            }
        }
    }

    /**
     * The write order must match the parcel constructor's read order exactly, or every later field
     * is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeValue(delivery_type)
        parcel.writeValue(cancel_type)
        parcel.writeValue(refund_status)
        parcel.writeLong(create_time)
        parcel.writeString(reason)
        parcel.writeParcelable(content, flags)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this companion to rebuild instances from a Parcel. newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<OrderProgressBean> {
        override fun createFromParcel(parcel: Parcel): OrderProgressBean {
            return OrderProgressBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderProgressBean?> {
            return arrayOfNulls(size)
        }
    }
}
