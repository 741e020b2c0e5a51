/*
 * Holds one product category, with optional subcategories read from sub_collection, as Gson parses
 * it and passes it between components as a Parcelable. Display helpers turn its name, item count
 * and daily visibility window into strings; the window's start and end are in seconds. The two
 * special windows use string resources. The Parcel constructor and writeToParcel mirror each other
 * field by field, and the subcategory list is parceled recursively with this class's own CREATOR.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.formatHourTime
import com.dorlalio.stores.utils.toResString
import com.google.gson.annotations.SerializedName

//类别list

class ProductCategoryBean() : Parcelable {

    var id: Int = 0//类别id
    var store_id: String? = ""//店铺id
    var name: MultiStringBean? = null//类别名称
    var priority: Int? = 0//排序
    var start_time: Long? = 0//启用时间（以秒数为单位）
    var end_time: Long? = 0  //禁用时间（以秒数为单位）
    var create_time: Long? = 0  //创建时间
    var type: String? = null
    /**
     * Fallback title, read by getCateTitle only when name is null.
     */
    private var title: String? = null
    var total: Int = 0//该分类下商品数量
    var show: Boolean = false
    var selected: Boolean = false
    @SerializedName(value = "sub_collection")
    var children: ArrayList<ProductCategoryBean>? = null
    var pid: Int = 0

    override fun toString(): String {
        // Gives an empty string when name is null, so the result is never null.
        return name?.currentText ?: ""
    }

    /**
     * Prefers the multilingual name and falls back to title only when name is null; if name exists
     * but its text is null, null is returned rather than title.
     */
    fun getCateTitle() = if (name != null) name?.currentText else title

    val cateTitle: String? @JvmName("cateTitleValue") get() = getCateTitle()
    val countStr: String @JvmName("countStrValue") get() = getCountStr()

    fun getCountStr(): String {
        // Counts above 99 are capped, so 150 gives "(99+)" and 5 gives "(5)".
        if (total > 99) {
            return "(99+)"
        }
        return "(" + total + ")"
    }

    fun isShowAllDay(): Boolean {
        // Only the exact window from 0 to 86400 counts as all day; a null bound never matches.
        return start_time != null && start_time == 0L && end_time != null && end_time == 86400L
    }

    fun isDoNotShow(): Boolean {
        // A window from 0 to 0 means the category is not shown.
        return start_time != null && start_time == 0L && end_time != null && end_time == 0L
    }

    fun formatTime(): String {
        if (isShowAllDay()) {
            return toResString(R.string.all_day_show)
        }
        if (isDoNotShow()) {
            return toResString(R.string.do_not_show)
        }
        // Any other window is formatted from end to end; for example, start 3600 and end 7200 give
        // both formatted times joined by "～". Null bounds are passed straight to formatHourTime.
        return formatHourTime(start_time) + "～" + formatHourTime(end_time)
    }

    fun hasSecondaryCate(): Boolean {
        // True only for a non-null, non-empty subcategory list.
        return children != null && children!!.isNotEmpty()
    }

    /**
     * Must read fields in the same order writeToParcel writes them. total is not parceled, so a
     * copy always has total 0.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        store_id = parcel.readString()
        name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        priority = parcel.readValue(Int::class.java.classLoader) as? Int
        start_time = parcel.readValue(Long::class.java.classLoader) as? Long
        end_time = parcel.readValue(Long::class.java.classLoader) as? Long
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
        type = parcel.readString()
        title = parcel.readString()
        show = parcel.readByte() != 0.toByte()
        selected = parcel.readByte() != 0.toByte()
        // Builds the subcategory list recursively with this class's CREATOR, nesting as deep as
        // the data goes.
        children = parcel.createTypedArrayList(CREATOR)
        pid = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(store_id)
        parcel.writeParcelable(name, flags)
        parcel.writeValue(priority)
        parcel.writeValue(start_time)
        parcel.writeValue(end_time)
        parcel.writeValue(create_time)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeByte(if (show) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeTypedList(children)
        parcel.writeInt(pid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCategoryBean> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryBean {
            return ProductCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
