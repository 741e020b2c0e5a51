/*
 * Models a store's settlement application: review state, contact, categories, address,
 * coordinates, images and chosen region. It is Parcelable. The Parcel constructor rebuilds an
 * instance by reading fields in the same order that writeToParcel writes them, and CREATOR hands
 * that constructor to the framework. Two helpers turn the multilingual category and region names
 * into single display strings.
 */
package com.dorlalio.stores.bean.mine

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.settle.RegionCodeInfo

class StoreApply() : Parcelable {

    var store_id: Int = 0
    var review_status: String? = null // 审核状态
    var reject_remark: String? = null // 拒绝原因
    var name: MultiStringBean? = null // 店名
    var contact: String? = null // 联系人
    var area_code: String? = null // 国家/地区编号
    var mobile: String? = null // 联系电话号码
    var store_category_id: Int? = null // 分类id
    var second_store_category_ids: ArrayList<String>? = null // 二级分类
    var address: MultiStringBean? = null // 地址
    var lat: Double? = 0.0 // 纬度
    var lng: Double? = 0.0 // 经度
    var logo: String? = null // 店铺logo
    var head: ArrayList<String>? = null // 店铺头图
    var environment: ArrayList<String>? = null // 环境图
    /**
     * Exposes only the first head image, or null when head is null or empty.
     */
    val storeHeader: String? get() = head?.firstOrNull()
    val storeEnvironment: ArrayList<String>? get() = environment
    var main: String? = null // 主营
    var store_category_name: MultiStringBean? = null
    var second_store_category_names: ArrayList<MultiStringBean>? = null
    var create_time: Long = 0 // 创建申请时间
    var progress: Int = 0 // 审核进度

    var regionValue: String? = null // 地区码
    var sortValue: String? = null // 分类码
    var locationValue: String? = null

    var region_code: Long =0
    var region_code_info :ArrayList<RegionCodeInfo>? = null

    /**
     * Joins the primary category with all secondary names. For example, primary Food with
     * secondaries Tea and Cake gives Food-Tea/Cake. With no primary text the result starts with
     * the dash, and with neither part it returns null.
     */
    fun formatCateName(): String? {
        val buffer = StringBuffer()
        val cate1 = store_category_name?.getCurrentText()
        if (!cate1.isNullOrEmpty()) {
            buffer.append(cate1)
        }
        if (!second_store_category_names.isNullOrEmpty()) {
            buffer.append("-")
            second_store_category_names?.forEachIndexed { index, str ->
                buffer.append(str.getCurrentText())
                // Puts a slash between secondary names but not after the last one.
                if (index != second_store_category_names!!.size -1) {
                    buffer.append("/")
                }
            }
        }
        return if (buffer.isNotEmpty()) buffer.toString() else null
    }

    /**
     * 地区选择的地区文本
     */
    fun formatRegionInfo():String?{
        // A null or empty region list yields null. Otherwise each entry's current name text is
        // concatenated in list order with no separator.
        if(region_code_info.isNullOrEmpty())return null
        val buffer = StringBuffer()
        for (info in region_code_info!!) {
            buffer.append(info.name?.getCurrentText())
        }
        return buffer.toString()
    }

    /**
     * Reads must follow writeToParcel's order exactly. Adding, removing or reordering a field on
     * one side only misaligns every later read.
     */
    constructor(parcel: Parcel) : this() {
        store_id = parcel.readInt()
        review_status = parcel.readString()
        reject_remark = parcel.readString()
        name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        contact = parcel.readString()
        area_code = parcel.readString()
        mobile = parcel.readString()
        // Pairs with writeValue, so a null id or coordinate comes back as null instead of a
        // default number.
        store_category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        second_store_category_ids = parcel.createStringArrayList()
        address = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        logo = parcel.readString()
        head = parcel.createStringArrayList()
        environment = parcel.createStringArrayList()
        main = parcel.readString()
        store_category_name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // Uses MultiStringBean's companion object as the element creator, matching the
        // writeTypedList call.
        second_store_category_names = parcel.createTypedArrayList(MultiStringBean)
        create_time = parcel.readLong()
        progress = parcel.readInt()
        regionValue = parcel.readString()
        sortValue = parcel.readString()
        locationValue = parcel.readString()

        region_code = parcel.readLong()
        region_code_info = parcel.createTypedArrayList(RegionCodeInfo.CREATOR)
    }

    /**
     * Nullable numbers use writeValue, string lists use writeStringList and parcelable lists use
     * writeTypedList, each matched by the reader above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(store_id)
        parcel.writeString(review_status)
        parcel.writeString(reject_remark)
        parcel.writeParcelable(name, flags)
        parcel.writeString(contact)
        parcel.writeString(area_code)
        parcel.writeString(mobile)
        parcel.writeValue(store_category_id)
        parcel.writeStringList(second_store_category_ids)
        parcel.writeParcelable(address, flags)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(logo)
        parcel.writeStringList(head)
        parcel.writeStringList(environment)
        parcel.writeString(main)
        parcel.writeParcelable(store_category_name, flags)
        parcel.writeTypedList(second_store_category_names)
        parcel.writeLong(create_time)
        parcel.writeInt(progress)
        parcel.writeString(regionValue)
        parcel.writeString(sortValue)
        parcel.writeString(locationValue)
        parcel.writeLong(region_code)
        parcel.writeTypedList(region_code_info)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Omits reject_remark, both category name fields, create_time and progress.
     */
    override fun toString(): String {
        return "StoreApply(store_id=$store_id, review_status=$review_status, name=$name, contact=$contact, area_code=$area_code, mobile=$mobile, store_category_id=$store_category_id, second_store_category_ids=$second_store_category_ids,regionCode=${region_code}, address=$address, lat=$lat, lng=$lng, logo=$logo, head=$head, environment=$environment, main=$main,regionInfo=$region_code_info ,regionValue=$regionValue, sortValue=$sortValue, locationValue=$locationValue)"
    }

    /**
     * Naming the companion CREATOR gives the class the static creator field that Parcelable looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<StoreApply> {
        override fun createFromParcel(parcel: Parcel): StoreApply {
            return StoreApply(parcel)
        }

        override fun newArray(size: Int): Array<StoreApply?> {
            return arrayOfNulls(size)
        }
    }


}
