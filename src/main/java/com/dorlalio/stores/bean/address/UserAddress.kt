/*
 * Holds a delivery contact's name, address, phone, coordinates and gender code, and passes them
 * between Android components through Parcel. The Parcel constructor and writeToParcel must use the
 * same field order: contact, address, mobile, lat, lng, gender. getGenderStr turns the gender code
 * into a localized title. getNameStr and getCustomerPrint then place that title after the name for
 * Chinese, before it with no space for English, and before it with a space otherwise.
 */
package com.dorlalio.stores.bean.address

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.isEn
import com.dorlalio.stores.utils.isZh
import com.dorlalio.stores.utils.toResString

/**
 * Description: 地址实体
 */
class UserAddress constructor() : Parcelable {

    //姓名 住宅/公司名称 联系方式电话
    var contact: String? = null
    var address: String? = null
    var mobile: String? = null

    //纬度
    var lat: Double = 0.0

    //经度
    var lng: Double = 0.0

    //性别
    var gender: String? = null

    constructor(parcel: Parcel) : this() {
        contact = parcel.readString()
        address = parcel.readString()
        mobile = parcel.readString()
        // lat and lng are written with writeValue, so they are read back with readValue and cast.
        // writeToParcel always writes a non-null Double here.
        lat = parcel.readValue(Double::class.java.classLoader) as Double
        lng = parcel.readValue(Double::class.java.classLoader) as Double
        gender = parcel.readString()
    }


    /**
     * Example: contact "Li" with gender "M" gives "Li(title)" in Chinese, "titleLi" in English and
     * "title Li" otherwise. With no gender or an unknown one, contact is returned unchanged.
     */
    fun getNameStr(): String? {
        return if (getGenderStr().isNullOrEmpty()) {
            contact
        } else {
            if (isZh(this)) {
                contact + "(${getGenderStr()})"
            } else if (isEn(this)) {
                "${getGenderStr()}$contact"
            } else {
                "${getGenderStr()} $contact"
            }
        }
    }

    fun getGenderStr(): String? {
        // Only "M" and "F" map to titles. Any other code, including null, gives null, so callers
        // show the bare name.
        return when (gender) {
            "M" -> R.string.gender_mr.toResString()
            "F" -> R.string.gender_ms.toResString()
            else -> null
        }
    }

    fun getCustomerPrint(): String? {
        val genderStr = getGenderStr()
        return if (genderStr == null) contact else {
            if (isZh(this)) {
                "${contact}($genderStr)"
            } else if (isEn(this)) {
                "$genderStr$contact"
            } else {
                "$genderStr $contact"
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contact)
        parcel.writeString(address)
        parcel.writeString(mobile)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(parcel: Parcel): UserAddress {
            return UserAddress(parcel)
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }


}
