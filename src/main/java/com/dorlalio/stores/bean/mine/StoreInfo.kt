/*
 * Carries one store's profile and settings as a mutable bean that Android components can pass to
 * each other as a Parcelable. The secondary constructor rebuilds every field from a Parcel, and
 * writeToParcel flattens the same fields in the same sequence, so the two lists must always be
 * edited together. The CREATOR companion is what the framework calls to rebuild instances and
 * arrays. The four Boolean helpers turn integer flag fields into yes-or-no answers by comparing
 * against 1.
 */
package com.dorlalio.stores.bean.mine

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.range.RangeBean

/**
 * The no-argument primary constructor leaves every field at its default, so an instance can be
 * filled field by field after creation.
 */
class StoreInfo() : Parcelable {
    var type: Int = 1 //店铺类型 99 -> 菜市场

    var store_id: Int = 0
    var contact: String? = null
    var area_code: String? = null  //手机区号
    var mobile: String? = null //手机
    var address: MultiStringBean? = null  //商家地址

    var logo: String? = null  //logo图片地址
    var head: Array<String>? = null  //图集
    var environment: Array<String>? = null  //环境图片
    var main: String? = null  //主营
    var lang: String? = null  //语言
    var store_name: MultiStringBean? = null
    var store_open_time: Array<RangeBean>? = null
    var category_name: MultiStringBean? = null
    var second_category_name: List<MultiStringBean>? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var payment_type: Int =
        1  //支付方式

    /**
     * These nullable integers are parcelled with writeValue and readValue rather than writeInt,
     * because those calls carry a null marker, so a null here survives the round trip instead of
     * turning into 0.
     */
    var self_pickup: Int? = null   //是否支持自提
    var self_pickup_unlimit: Int? = null   //站点无营业时间限制
    var booking_day: Int? = null   //可预约天数
    var open_day: IntArray? = null  //营业日
    var announcement: MultiStringBean? = null  //公告

    var status: Int = 0  //状态
    /**
     * The helper methods below read these flags only as equal to 1 or not, so any value other than
     * 1, such as 2, counts as off.
     */
    var is_automatic_order: Int = 0 //自动接单：1->是；0->否
    var is_automatic_print_order: Int = 0 //自动打印小票：1->是；0->否
    var is_open_closed_booking: Int = 0  //打烊后是否允许下单(1->是；0->否)
    var is_open_closed_booking_automatic_order: Int = 0  //打烊后下单是否允许自动接单（1->是；0->否）

    var city_id: Int? = null
    var currency_code: String? = null
    var station_open_time: String? = null
    var station_close_time: String? = null
    var region_code: Long? = null
    var open_time: Long? = null
    var create_time: Long? = null


    var head_market_name: String? = null  //负责人名字
    var head_market_area_code: String? = null  //负责人区号
    var head_market_mobile: String? = null  //负责人手机号

    /**
     * Reads fields in the order writeToParcel writes them, starting with store_id and then type
     * even though type is declared first. Reading out of step would shift every later value into
     * the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        store_id = parcel.readInt()
        type = parcel.readInt()
        contact = parcel.readString()
        area_code = parcel.readString()
        mobile = parcel.readString()
        address = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        logo = parcel.readString()
        head = parcel.createStringArray()
        environment = parcel.createStringArray()
        main = parcel.readString()
        lang = parcel.readString()
        store_name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        store_open_time = parcel.createTypedArray(RangeBean.CREATOR)
        category_name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // Pairs with writeTypedList and gives back an ArrayList, or null when null was written.
        second_category_name = parcel.createTypedArrayList(MultiStringBean.CREATOR)
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        payment_type = parcel.readInt()
        // readValue returns a boxed value or null, and the safe cast keeps that null instead of
        // throwing, so a field written as null reads back as null.
        self_pickup =
            parcel.readValue(Int::class.java.classLoader) as? Int
        self_pickup_unlimit =
            parcel.readValue(Int::class.java.classLoader) as? Int
        booking_day =
            parcel.readValue(Int::class.java.classLoader) as? Int
        open_day = parcel.createIntArray()
        announcement = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        status = parcel.readInt()
        is_automatic_order = parcel.readInt()
        is_automatic_print_order = parcel.readInt()
        is_open_closed_booking = parcel.readInt()
        is_open_closed_booking_automatic_order = parcel.readInt()
        city_id =
            parcel.readValue(Int::class.java.classLoader) as? Int
        currency_code = parcel.readString()
        station_open_time = parcel.readString()
        station_close_time = parcel.readString()
        region_code =
            parcel.readValue(Long::class.java.classLoader) as? Long
        open_time =
            parcel.readValue(Long::class.java.classLoader) as? Long
        create_time =
            parcel.readValue(Long::class.java.classLoader) as? Long
        head_market_name = parcel.readString()
        head_market_area_code = parcel.readString()
        head_market_mobile = parcel.readString()
    }

    //是否是菜市场商铺
    fun isJhsStore(): Boolean {
        return type == 99
    }

    //是否开启自动接单
    fun isAutomaticOrder(): Boolean {
        return is_automatic_order == 1
    }

    //是否打烊后允许下单
    fun closingBookingOpened(): Boolean {
        return is_open_closed_booking == 1
    }

    //打烊后下单是否自动接单
    fun closingBookingTakeOrderOpened(): Boolean {
        return is_open_closed_booking_automatic_order == 1
    }

    /**
     * Must keep the same field order and the same kind of call per field as the Parcel
     * constructor: writeInt pairs with readInt, writeValue with readValue, writeTypedArray with
     * createTypedArray, and so on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(store_id)
        parcel.writeInt(type)
        parcel.writeString(contact)
        parcel.writeString(area_code)
        parcel.writeString(mobile)
        // A null bean is written as a null marker, and readParcelable returns null for it on the
        // way back.
        parcel.writeParcelable(address, flags)
        parcel.writeString(logo)
        parcel.writeStringArray(head)
        parcel.writeStringArray(environment)
        parcel.writeString(main)
        parcel.writeString(lang)
        parcel.writeParcelable(store_name, flags)
        parcel.writeTypedArray(store_open_time, flags)
        parcel.writeParcelable(category_name, flags)
        parcel.writeTypedList(second_category_name)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeInt(payment_type)
        parcel.writeValue(self_pickup)
        parcel.writeValue(self_pickup_unlimit)
        parcel.writeValue(booking_day)
        parcel.writeIntArray(open_day)
        parcel.writeParcelable(announcement, flags)
        parcel.writeInt(status)
        parcel.writeInt(is_automatic_order)
        parcel.writeInt(is_automatic_print_order)
        parcel.writeInt(is_open_closed_booking)
        parcel.writeInt(is_open_closed_booking_automatic_order)
        parcel.writeValue(city_id)
        parcel.writeString(currency_code)
        parcel.writeString(station_open_time)
        parcel.writeString(station_close_time)
        parcel.writeValue(region_code)
        parcel.writeValue(open_time)
        parcel.writeValue(create_time)
        parcel.writeString(head_market_name)
        parcel.writeString(head_market_area_code)
        parcel.writeString(head_market_mobile)
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild a StoreInfo from a Parcel. newArray supplies
     * arrays of nulls that are then filled one element at a time.
     */
    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            return StoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoreInfo?> {
            return arrayOfNulls(size)
        }
    }


}
