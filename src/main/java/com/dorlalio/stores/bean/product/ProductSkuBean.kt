/*
 * Holds one product SKU's price, stock and selection state and passes it between Android
 * components through Parcel. writeToParcel and the Parcel constructor handle the same six fields
 * in the same order, and selected is not carried over. A stock of Int.MAX_VALUE stands for
 * unlimited.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.toResString

class ProductSkuBean() : Parcelable {
    var id: Int? = 0  // SKU ID
    var builtin_sku: String?= null //商品SKU内置编码, 由skuId以_连接:skuId_skuId_skuId
    var price: Double = 0.0 //商品单价
    var final_price: Double = 0.0 //商品最终单价
    var inventory: Int = Int.MAX_VALUE //SKU 的库存，默认最大值
    var selected = false
    var skuName: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue lets a null id stay null, and as? turns any non-Int value into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        builtin_sku = parcel.readString()
        price = parcel.readDouble()
        final_price = parcel.readDouble()
        inventory = parcel.readInt()
        skuName = parcel.readString()
    }

    fun getStockStr(): String{
        // Only Int.MAX_VALUE meets this test, so a stock of 5 gives "5" and the default stock
        // gives an empty string.
        if (inventory >= Int.MAX_VALUE){
            return ""
        }
        return "$inventory"
    }

    /**
     * Without JvmName, this getter's JVM name would clash with getStockShow.
     */
    val stockShow: String @JvmName("stockShowValue") get() = getStockShow()

    fun getStockShow(): String{
        if (inventory >= Int.MAX_VALUE){
            return R.string.unlimited.toResString()
        }
        return "$inventory"
    }

    val skuList: List<String>? @JvmName("skuListValue") get() = getSkuList()

    fun getSkuList(): List<String>?{
        // For "12_34" this gives ["12", "34"], and a null code gives null.
        return builtin_sku?.split("_")
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(builtin_sku)
        parcel.writeDouble(price)
        parcel.writeDouble(final_price)
        parcel.writeInt(inventory)
        parcel.writeString(skuName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSkuBean> {
        override fun createFromParcel(parcel: Parcel): ProductSkuBean {
            return ProductSkuBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductSkuBean?> {
            return arrayOfNulls(size)
        }
    }
}
