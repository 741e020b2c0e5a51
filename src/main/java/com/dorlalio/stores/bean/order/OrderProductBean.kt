/*
 * Holds one product line of an order, combining catalogue data, prices, SKU choices and side
 * dishes, and can travel between Android components as a Parcelable. The helpers turn the raw
 * fields into display values: a title with a language fallback, the cart-bag number, a "/"-joined
 * spec string and the first image. The Parcel constructor and writeToParcel must walk the same
 * fields in the same order. The fields declared after isHot, such as initQuantity, selected,
 * refundNum and barcode, are not parceled, so a copy rebuilt from a Parcel has their defaults.
 */
package com.dorlalio.stores.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.TitleBean
import com.dorlalio.stores.bean.product.ProductAppendages
import com.dorlalio.stores.bean.product.ProductAttrBean

/**
 * The empty primary constructor is what the Parcel constructor delegates to, so every field starts
 * at its default before being overwritten.
 */
class OrderProductBean() : Parcelable {

    var id: String? = ""
    var variant_id: String? = ""//skuId
    var quantity: Int = 1
    var discount_save_amount: Float? = 0f//活动减免金额
    var status: Int? = 0//1上架
    var priority: Int? = 0
    var must: Int? = 0// 0 非必选 1必选
    var hot: Int? = 0// 0 非热销 1热销中
    var total_real_pay_price: Double =
        -1.0 //默认为-1
    /**
     * The Parcel constructor falls back to this same "1" when it reads a null uuid.
     */
    var uuid = "1"
    var title: String? = null//非多语言文字
    var title_lang: MultiStringBean? = null
    var price: Double = 0.0
    var total_price: Double = 0.0
    var final_price: Double = 0.0
    var total_final_price: Double = 0.0
    var total_amount: Double = 0.0
    var total_final_amount: Double = 0.0
    var skus: ArrayList<TitleBean>? = null
    var options: ArrayList<ProductAttrBean>? = null
    var main_img: ArrayList<String>? = null
    var img: String? = null
    var packing_fee: Double = 0.0
    var delivery_fee: Double = 0.0
    var sales: Long = 0
    var inventory: Long = 0
    var unit: String? = null
    var collection_id: ArrayList<String>? = null
    var create_time: Long = 0L
    var serial: String? = null  //以"_"分隔，第二段为所属购物车序号
    var pay_price: Double = 0.0//单个商品的总价格，含配菜
    var per_product_condiments_pay_price: Double = 0.0//每份配菜总价
    var condiments: ArrayList<ProductAppendages>? = null//配菜列表
    //产品是否在限时特卖即时特卖中（0,1）
    var is_in_promotion: Int = 0

    //用于记录设置商品所属产品购物车第N分订单
    var bagNo2: Int = 0

    /**
     * 商品名称
     */
    fun getProductTitle(): String? {
        // The localized text is used only when it is neither null nor empty; otherwise the plain
        // title is returned, which may itself be null.
        return title_lang?.getCurrentText().takeUnless { it.isNullOrEmpty() } ?: title
    }

    /**
     * 获取商品所属第几份购物车
     */
    val bgNo: Int @JvmName("bgNoValue") get() = getBgNo()

    fun getBgNo(): Int {
        // An explicitly set bagNo2 above zero takes precedence over anything parsed from serial.
        if (bagNo2 > 0) {
            return bagNo2
        }
        var no = 0
        serial?.let {
            // For example, "abc_3_x" yields 3, "abc" has no second part and yields 0, and "abc_x"
            // fails to parse and also yields 0.
            val strList = it.split("_")
            if (strList.size > 1) {
                try {
                    no = strList[1].toInt()
                } catch (e: Exception) {
                }
            }
        }
        return no
    }

    fun formatSkuCondimentsName(): String? {
        // Null is returned only when both lists are empty or null, so a product with just
        // condiments still gets a string.
        if (skus.isNullOrEmpty() && condiments.isNullOrEmpty()) {
            return null
        }
        val builder: StringBuilder = StringBuilder()
        skus?.forEach {
            // The separator is added only once something has been written, so it falls between
            // entries and never leads, even when skus is empty and condiments start the string.
            if (builder.isNotEmpty()) {
                builder.append("/")
            }
            builder.append(it.getTitleStr())
        }
        condiments?.forEach {
            if (builder.isNotEmpty()) {
                builder.append("/")
            }
            // For example, SKUs "L" and "Hot" plus a condiment "Egg" with quantity 2 give
            // "L/Hot/Egg×2".
            builder.append("${it.getTitleName()}×${it.quantity}")
        }
        return builder.toString()
    }

    /**
     * SKU集合显示
     */
    fun skuTitleList(): MutableList<String>? {
        if (skus.isNullOrEmpty()) {
            return null
        }
        val ls = ArrayList<String>()
        skus?.forEach {
            // A null SKU title becomes an empty string, so the list keeps one entry per SKU in the
            // same order.
            ls.add(it.getTitleStr() ?: "")
        }
        return ls
    }

    /**
     * 获取商品主图
     */
    fun getPictureUrl(): String? {
        if (main_img.isNullOrEmpty()) {
            return null
        }
        // The non-null assertion is reached only after the empty check, so index 0 exists.
        return main_img!![0]
    }

    /**
     * 商品是否上架
     */
    fun isShelf(): Boolean {
        return status == 1
    }

    /**
     * 商品是否必选
     */
    fun isMust(): Boolean {
        return must == 1
    }

    /**
     * 商品是否热卖
     */
    fun isHot(): Boolean {
        return hot == 1
    }

    //下单数量
    var initQuantity: Int = 0

    //下单总额
    var initTotalAmount: Double = 0.0

    //下单总额(促销后)
    var initTotalFinalAmount: Double = 0.0

    //配餐份数
    var selectedNum: Int = 0

    //退款份数
    var refundNum: Int = 0

    //选中状态
    var selected: Boolean = false

    //是否退款
    var isRefund: Boolean = false

    //条形码
    var barcode: String? = null

    /**
     * Reads must mirror writeToParcel one-for-one; adding, removing or reordering a field on one
     * side without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        variant_id = parcel.readString()
        quantity = parcel.readInt()
        title = parcel.readString()
        title_lang = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        price = parcel.readDouble()
        total_price = parcel.readDouble()
        // Nullable boxed fields go through readValue/writeValue so a null survives the round trip
        // instead of turning into zero.
        discount_save_amount = parcel.readValue(Float::class.java.classLoader) as? Float
        final_price = parcel.readDouble()
        total_final_price = parcel.readDouble()
        total_amount = parcel.readDouble()
        total_final_amount = parcel.readDouble()
        skus = parcel.createTypedArrayList(TitleBean)
        options = parcel.createTypedArrayList(ProductAttrBean.CREATOR)
        main_img = parcel.createStringArrayList()
        img = parcel.readString()
        packing_fee = parcel.readDouble()
        delivery_fee = parcel.readDouble()
        sales = parcel.readLong()
        inventory = parcel.readLong()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readString()
        priority = parcel.readValue(Int::class.java.classLoader) as? Int
        collection_id = parcel.createStringArrayList()
        must = parcel.readValue(Int::class.java.classLoader) as? Int
        hot = parcel.readValue(Int::class.java.classLoader) as? Int
        create_time = parcel.readLong()
        serial = parcel.readString()
        pay_price = parcel.readDouble()
        per_product_condiments_pay_price = parcel.readDouble()
        condiments = parcel.createTypedArrayList(ProductAppendages.CREATOR)
        is_in_promotion = parcel.readInt()
        total_real_pay_price = parcel.readDouble()
        uuid = parcel.readString() ?: "1"
        // bagNo2 is carried so that a parceled copy still resolves getBgNo to the same bag without
        // reparsing serial.
        bagNo2 = parcel.readInt()
    }

    /**
     * The field order here defines the wire layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(variant_id)
        parcel.writeInt(quantity)
        parcel.writeString(title)
        parcel.writeParcelable(title_lang, flags)
        parcel.writeDouble(price)
        parcel.writeDouble(total_price)
        // writeValue records a type tag with the value, which is what lets null be written for
        // discount_save_amount, status, priority, must and hot.
        parcel.writeValue(discount_save_amount)
        parcel.writeDouble(final_price)
        parcel.writeDouble(total_final_price)
        parcel.writeDouble(total_amount)
        parcel.writeDouble(total_final_amount)
        parcel.writeTypedList(skus)
        parcel.writeTypedList(options)
        parcel.writeStringList(main_img)
        parcel.writeString(img)
        parcel.writeDouble(packing_fee)
        parcel.writeDouble(delivery_fee)
        parcel.writeLong(sales)
        parcel.writeLong(inventory)
        parcel.writeValue(status)
        parcel.writeString(unit)
        parcel.writeValue(priority)
        parcel.writeStringList(collection_id)
        parcel.writeValue(must)
        parcel.writeValue(hot)
        parcel.writeLong(create_time)
        parcel.writeString(serial)
        parcel.writeDouble(pay_price)
        parcel.writeDouble(per_product_condiments_pay_price)
        parcel.writeTypedList(condiments)
        parcel.writeInt(is_in_promotion)
        parcel.writeDouble(total_real_pay_price)
        parcel.writeString(uuid)
        parcel.writeInt(bagNo2)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, including when they
     * sit inside typed lists.
     */
    companion object CREATOR : Parcelable.Creator<OrderProductBean> {
        override fun createFromParcel(parcel: Parcel): OrderProductBean {
            return OrderProductBean(parcel)
        }

        /**
         * The array is only allocated; its slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<OrderProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
