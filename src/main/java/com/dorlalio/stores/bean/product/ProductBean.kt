/*
 * Holds one store product as Gson parses it from JSON and passes it between Android components as
 * a Parcelable; options and appendages are also accepted under their singular JSON keys. Two
 * caches are built lazily on top of the raw lists: one maps attribute ids to display names and is
 * filled from options, and one maps builtin_sku to a SKU and is filled from variants. Each SKU's
 * skuName is composed from the attribute cache. A lookup rebuilds a cache only when it is empty,
 * so after replacing options or variants call updateAttrList and then updateSkuList (or
 * setSkuList) to avoid stale results. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.dorlalio.stores.bean.product

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiImgUrlBean
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.toResString
import com.google.gson.annotations.SerializedName

class ProductBean() : Parcelable {

    var id = 0
    var selected = false//数量是否选中
    var quantity: Int? = 1//下单选择数量
    var title: MultiStringBean? = null
    var desc: MultiStringBean? = null
    /**
     * Kept private; callers reach the images only through the picture getters below, which read
     * each entry's src and id.
     */
    private var main_img: ArrayList<MultiImgUrlBean>? = null
    var price: Double? = 0.0
    var discount_save_amount: Float? = 0.0f
    var final_price: Double? = 0.0
    var variants: ArrayList<ProductSkuBean>? = null//sku规格
    @SerializedName(value = "options", alternate = ["option"])
    var options: ArrayList<ProductAttrBean>? = null//属性
    @SerializedName(value = "appendages", alternate = ["appendage"])
    var appendages: ArrayList<ProductAdditionalBean>? = null//附加
    var productTags: List<ProductTagBean>? = null//标签
    var packing_fee: Float? = 0.0f
    var delivery_fee: Float? = 0.0f
    var sales: Long = 0 //销量
    var inventory: Long = 0//库存
    var base_inventory: Long = 0
    var status: Int? = 0//状态：1上架
    var unit: String? = null//份
    var priority: Int? = 0
    var sort: Int? = 0//排序
    var collection_id: ArrayList<String>? = null//产品所属分类，可以多个
    var must: Int? = 0//是否强制下单 0 非强制 1强制
    var hot: Int? = 0//是否热卖 0 正常 1 热卖
    var create_time: Long = 0  //创建时间
    var barcode: String? = null
    var code: String? = null
    var is_in_promotion: Int = 0 //是否正在活动中
    var is_join_activity: Boolean = false //是否参加折扣活动
    var label_id: Int = 0 //标签id

    /**
     * Keyed by the integer form of each option value id and holding that value's own title text;
     * filled by updateAttrList.
     */
    private val attrNameArray = SparseArray<String>()//存储属性的id和名称
    /**
     * Uses the same keys as attrNameArray, but holds the option title and the value title joined
     * by an underscore, or null when the option title is null.
     */
    private val attrFullNameArray = SparseArray<String>()
    /**
     * A SKU without builtin_sku is stored under an empty key, and a later SKU with the same key
     * replaces an earlier one.
     */
    private val skusMap = HashMap<String, ProductSkuBean>()

    val pictureUrl: String? @JvmName("pictureUrlValue") get() = getPictureUrl()

    fun getPictureUrl(): String? {
        // Both a null list and an empty list return null, so the index 0 access below always has
        // an element.
        if (main_img.isNullOrEmpty()) {
            return null
        }
        return main_img!![0].src
    }

    val pictureUrlList: ArrayList<String?> @JvmName("pictureUrlListValue") get() = getPictureUrlList()

    fun getPictureUrlList(): ArrayList<String?> {
        val list = ArrayList<String?>()
        // Entries keep their order and a null src stays as a null entry, so indexes line up with
        // the image list.
        main_img?.forEach {
            list.add(it.src)
        }
        return list
    }

    /**
     * Searches linearly for an exact src match; the first match wins, and null is returned when
     * nothing matches or there are no images.
     */
    fun getPictureId(pictureUrl: String): String? {
        main_img?.forEach {
            if (it.src == pictureUrl) {
                return it.id
            }
        }
        return null
    }

    fun isShelf(): Boolean {
        // A null status is false, as is any value other than 1.
        return status != null && status == 1
    }

    fun isMust(): Boolean {
        return must != null && must == 1


    }

    fun isHot(): Boolean {
        return hot != null && hot == 1
    }

    val finalTitle: String? @JvmName("finalTitleValue") get() = getFinalTitle()

    fun getFinalTitle(): String? {
        return title?.currentText
    }

    fun getAttrName(attrId: String): String? {
        // The cache is rebuilt only when it is empty, so it goes stale if options change without a
        // call to updateAttrList; if options hold no values, every lookup rebuilds it. attrId must
        // be a decimal integer string, otherwise toInt throws NumberFormatException.
        if (attrNameArray.size() == 0) {
            updateAttrList()
        }
        return attrNameArray.get(attrId.toInt())
    }

    fun getFullAttrName(attrId: String): String? {
        if (attrFullNameArray.size() == 0) {
            updateAttrList()
        }
        return attrFullNameArray.get(attrId.toInt())
    }

    fun updateAttrList() {
        // Both caches are cleared first so removed values don't linger; when value ids repeat, the
        // last one written wins.
        attrNameArray.clear()
        attrFullNameArray.clear()
        options?.forEach { attr ->
            attr.value?.forEach { value ->
                attrNameArray.append(value.id!!.toInt(), value.title?.currentText)
                attrFullNameArray.append(
                    value.id!!.toInt(),
                    attr.option?.currentText?.let { it + "_" + value.title?.currentText }
                )
            }
        }
    }

    var skuList: ArrayList<ProductSkuBean>? get() = variants
        @JvmName("skuListValue") set(value) = setSkuList(value)

    /**
     * Replaces the SKU list and rebuilds the SKU cache and SKU names at once.
     */
    fun setSkuList(skuList: ArrayList<ProductSkuBean>?) {
        variants = skuList
        updateSkuList()
    }

    fun updateSkuList() {
        skusMap.clear()
        variants?.forEach { sku ->
            skusMap[sku.builtin_sku ?: ""] = sku
            // Joins the display names of the SKU's attribute ids with "/". For example, ids
            // ["3","7"] named "Red" and "L" give skuName "Red/L". Looking the names up here fills
            // the attribute cache if it is empty.
            var name = StringBuilder()
            sku.skuList?.forEach {
                if (name.isNotEmpty()) {
                    name.append("/")
                }
                name.append(getAttrName(it))
            }
            sku.skuName = name.toString()
        }
    }

    /**
     * Finds the SKU for a key, and on a miss drops the last underscore-separated segment and
     * retries. For example, "12_34_56" tries "12_34_56", then "12_34", then "12".
     */
    fun getSkuInfo(key: String): ProductSkuBean? {
        if (skusMap.isEmpty()) {
            updateSkuList()
        }
        if (skusMap.containsKey(key)) {
            return skusMap[key]
        } else {
            // The search ends with null when no underscore remains or the only one is at index 0.
            val index = key.lastIndexOf("_")
            if (index > 0) {
                val tempStr = key.substring(0, index)
                return getSkuInfo(tempStr)
            }
        }
        return null
    }

    val stockStr: String @JvmName("stockStrValue") get() = getStockStr()
    val stockShow: String @JvmName("stockShowValue") get() = getStockShow()

    fun getStockStr(): String {
        // A base stock at or above Int.MAX_VALUE shows as an empty string; anything lower shows
        // its number.
        return if (base_inventory >= Int.MAX_VALUE) {
            ""
        } else {
            base_inventory.toString()
        }
    }

    fun getStockShow(): String {
        // At or above Int.MAX_VALUE shows the unlimited text. Values above 99999 are capped, so
        // 150000 gives "99999+", and the rest show as they are.
        return if (inventory >= Int.MAX_VALUE) {
            toResString(R.string.unlimited)
        } else if (inventory > 99999) {
            "99999+"
        } else {
            inventory.toString()
        }
    }

    /**
     * Reports is_join_activity only; is_in_promotion is not consulted.
     */
    fun isPromotion() = is_join_activity


    fun belongToCate(cateId: String): Boolean {
        // Matches exact strings against the product's category ids; a null list gives false.
        return collection_id?.contains(cateId) ?: false
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * mirrored on the other. productTags and the caches are not parceled, so a copy has
     * productTags null and rebuilds the caches on its first lookup.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        selected = parcel.readByte() != 0.toByte()
        // readValue with a safe cast yields null wherever null was written, so nullable fields
        // stay nullable across the Parcel.
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        desc = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        main_img = parcel.createTypedArrayList(MultiImgUrlBean.CREATOR)
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        discount_save_amount = parcel.readValue(Float::class.java.classLoader) as? Float
        final_price = parcel.readValue(Double::class.java.classLoader) as? Double
        variants = parcel.createTypedArrayList(ProductSkuBean.CREATOR)
        options = parcel.createTypedArrayList(ProductAttrBean.CREATOR)
        appendages = parcel.createTypedArrayList(ProductAdditionalBean.CREATOR)
        packing_fee = parcel.readValue(Float::class.java.classLoader) as? Float
        delivery_fee = parcel.readValue(Float::class.java.classLoader) as? Float
        sales = parcel.readLong()
        inventory = parcel.readLong()
        base_inventory = parcel.readLong()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readString()
        priority = parcel.readValue(Int::class.java.classLoader) as? Int
        sort = parcel.readValue(Int::class.java.classLoader) as? Int
        collection_id = parcel.createStringArrayList()
        must = parcel.readValue(Int::class.java.classLoader) as? Int
        hot = parcel.readValue(Int::class.java.classLoader) as? Int
        create_time = parcel.readLong()
        barcode = parcel.readString()
        code = parcel.readString()
        is_in_promotion = parcel.readInt()
        is_join_activity = (parcel.readByte() != 0.toByte())
        label_id = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (selected) 1 else 0)
        // Nullable boxed numbers go through writeValue so that a null is written and read back as
        // null.
        parcel.writeValue(quantity)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(desc, flags)
        parcel.writeTypedList(main_img)
        parcel.writeValue(price)
        parcel.writeValue(discount_save_amount)
        parcel.writeValue(final_price)
        parcel.writeTypedList(variants)
        parcel.writeTypedList(options)
        parcel.writeTypedList(appendages)
        parcel.writeValue(packing_fee)
        parcel.writeValue(delivery_fee)
        parcel.writeLong(sales)
        parcel.writeLong(inventory)
        parcel.writeLong(base_inventory)
        parcel.writeValue(status)
        parcel.writeString(unit)
        parcel.writeValue(priority)
        parcel.writeValue(sort)
        parcel.writeStringList(collection_id)
        parcel.writeValue(must)
        parcel.writeValue(hot)
        parcel.writeLong(create_time)
        parcel.writeString(barcode)
        parcel.writeString(code)
        parcel.writeInt(is_in_promotion)
        parcel.writeByte((if (is_join_activity) 1 else 0).toByte())
        parcel.writeInt(label_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
