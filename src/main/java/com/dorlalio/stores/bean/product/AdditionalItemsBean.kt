/*
 * Describes one selectable add-on item with its id, localized title, final price and purchase
 * limit, and formats a price label for display. Only item_id, item_title, final_price and
 * limit_num cross the Parcel, in matching order, so selected always comes back false.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.toResString

class AdditionalItemsBean() : Parcelable {
    var selected: Boolean = false
    /**
     * Int.MAX_VALUE means no limit; getLimitStr picks the unlimited text only for this value.
     */
    var limit_num: Int = Int.MAX_VALUE
    var item_id: Int = 0 //操作的item项
    var item_title: MultiStringBean? = null //标题现成
    var final_price: Double = 0.0 //最终的价格

    /**
     * With currency symbol S, price 12.5 and limit 3, gives "(S12.5," then the restriction text
     * followed by 3, then ")"; the price uses Double's default text, so 12.0 prints as 12.0.
     */
    fun getPriceDes() = "(${getPrimaryCurrencySymbol()}${final_price},${getLimitStr()})"

    private fun getLimitStr(): String {
        if (limit_num < Int.MAX_VALUE)
            return "${toResString(R.string.restriction)}${limit_num}"
        else
            return toResString(R.string.activity_not_limit)
    }

    constructor(parcel: Parcel) : this() {
        item_id = parcel.readInt()
        item_title = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        final_price = parcel.readDouble()
        limit_num = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(item_id)
        parcel.writeParcelable(item_title, flags)
        parcel.writeDouble(final_price)
        parcel.writeInt(limit_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalItemsBean> {
        override fun createFromParcel(parcel: Parcel): AdditionalItemsBean {
            return AdditionalItemsBean(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalItemsBean?> {
            return arrayOfNulls(size)
        }
    }
}
