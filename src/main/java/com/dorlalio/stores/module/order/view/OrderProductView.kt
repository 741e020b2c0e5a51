/*
 * Displays an order's products, flattened from their bags, as a vertical RecyclerView list with
 * prices, spec tags, add-on tags and, in detail mode, a barcode per product. Callers feed it
 * through updateUI, which stores the currency, rate, type and source that the adapter's convert
 * reads while binding each row. Products go into a primary list and an overflow list, and a "show
 * more" text toggles between them. While attached, the view listens on the default EventBus and
 * rebinds the primary list when a matching CommonEvent arrives.
 */
package com.dorlalio.stores.module.order.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.order.OrderBagsBean
import com.dorlalio.stores.bean.order.OrderProductBean
import com.dorlalio.stores.bean.product.ProductAppendages
import com.dorlalio.stores.databinding.ViewOrderProductBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.utils.setDrawable
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonTagsView
import com.dorlalio.stores.widget.CustomTagsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderProductView : LinearLayout {
    companion object {
        /**
         * TYPE_DETAIL adds the per-product barcode row; FROM_AFTERSALE changes both the shown
         * price formula and forces bag headers even for a single bag.
         */
        const val TYPE_LIST = 0
        const val TYPE_DETAIL = 1

        const val FROM_DEFAULT = 100
        const val FROM_AFTERSALE = 101
    }

    /**
     * Products beyond this count would go to products2; at Int.MAX_VALUE every product lands in
     * products in practice.
     */
    private val DEFAULT_LIST_NUM = Int.MAX_VALUE
    private val viewBinding: ViewOrderProductBinding = ViewOrderProductBinding.inflate(LayoutInflater.from(context), this)
    private var bags: List<OrderBagsBean>? = null
    private var currencyCode: String? = null
    private var mType = TYPE_LIST
    private var mFrom = FROM_DEFAULT
    /**
     * True when rows should be grouped under bag headers; recomputed on every updateUI.
     */
    private var hasMultiBag = false

    private var products = arrayListOf<OrderProductBean>()
    private var products2 = arrayListOf<OrderProductBean>()
    private var hasProducts2 = false
    /**
     * Used with currencyCode by formatPriceValue; updateUI replaces a null rate with 1.0.
     */
    private var sourceRate = 1.00
    private var showAllProducts: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Lazy, but first touched in init, so it is built during construction and reads the fields
     * above at bind time, not at creation.
     */
    private val bagAdapter by lazy {
        object : DorlaLioBaseListAdapter<OrderProductBean>(R.layout.item_recycler_order_porduct) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: OrderProductBean) {
               // A row starts a new bag when its bgNo differs from the previous row's; with bgNo
               // values [1,1,2], rows 0 and 2 get a bag title and only row 2 gets a divider above
               // it.
               val isSameBag = if (hasMultiBag && helper.layoutPosition > 0 && item.bgNo == data[helper.layoutPosition - 1].bgNo) true else false
                val isFirstInBag = if (hasMultiBag && !isSameBag) true else false
                helper.getView<View>(R.id.dividerItem).visible(helper.layoutPosition > 0 && isFirstInBag)
                val tvBgNo = helper.getView<TextView>(R.id.tvBgNo)
                tvBgNo.visible(isFirstInBag)
                if (isFirstInBag) {
                    tvBgNo.text = R.string.bag_title_info.toResString(item.bgNo)
                }
                helper.getViewOrNull<TextView>(R.id.productItemName)?.text = "${item.getProductTitle()}"
                helper.getViewOrNull<TextView>(R.id.productItemNum)?.text = "x${item.quantity}"
                // Strikethrough original price shows only when it differs from the paid price,
                // e.g. total_amount 40 against a computed 36 shows both values.
                val realPrice = getShowPayPrice(item)
                val privilegePrice = item.total_amount != realPrice
                helper.getViewOrNull<TextView>(R.id.productItemOldPrice)?.let {
                    it.visibility = View.VISIBLE.takeIf { privilegePrice } ?: View.GONE
                    it.text = formatPriceValue(item.total_amount)
                    it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                helper.getViewOrNull<TextView>(R.id.productItemPrice)?.let {
                    it.text = formatPriceValue(realPrice)
                }
                helper.getViewOrNull<CommonTagsView>(R.id.skuTagsView)?.let {
                    it.visible(!item.skuTitleList().isNullOrEmpty())
                    if (!item.skuTitleList().isNullOrEmpty()) {
                        //规格列表间距
                        it.setTagItemPadding(6, 3)
                        //规格颜色
                        it.setBackgroundColor(arrayOf("#1947B47E", "#1947B47E"))
                        it.setBorderColor(arrayOf())
                        it.setTextColor(arrayOf("#47B47E", "#47B47E"))
                        it.setTextSize(12f)
                        it.setRadius(15f)
                        it.setTagClickable(false)
                        it.setTagList(item.skuTitleList())
                    }
                }
                //加料列表
                helper.getViewOrNull<CustomTagsView<ProductAppendages>>(R.id.addiTagsView2)?.apply {
                    visible(!item.condiments.isNullOrEmpty())
                    if (!item.condiments.isNullOrEmpty()) {
                        // Each add-on tag reads like "name(price)" plus a separate ×quantity
                        // label, with prices formatted through the view's currency and rate.
                        setAdapter(object : CustomTagsView.TagsAdapter<ProductAppendages>() {
                            override fun onCreateView(position: Int): View {
                                return LayoutInflater.from(context).inflate(R.layout.item_tag_order_addi, null)
                            }

                            override fun onBindView(view: View, data: ProductAppendages, position: Int) {
                                val tvName: TextView = view.findViewById(R.id.tvName)
                                tvName.text = "${data.getTitleName()}(${formatPriceValue(data.final_price)})"
                                view.findViewById<TextView>(R.id.tvNum).text = "\u00D7" + data.quantity
                            }
                        })
                        setTagList(item.condiments)
                    }
                }
                // Only detail mode touches the barcode view and fills it with the product.
                if (mType == TYPE_DETAIL) {
                    helper.getViewOrNull<OrderBarCodeView>(R.id.productItemBarCode)?.apply {
                        visible(true)
                        initData(item)
                    }
                }
            }

            /**
             * After-sale price is (pay_price + per_product_condiments_pay_price) × quantity, e.g.
             * (10 + 2) × 3 = 36; otherwise the stored total_final_amount is used unchanged.
             */
            private fun getShowPayPrice(item: OrderProductBean): Double {
                return if (mFrom == FROM_AFTERSALE) {
                    // 商品总额减售后商品总额已包含商品加料的价格
                    OperationUtils.multiply(
                        OperationUtils.sum(item.pay_price, item.per_product_condiments_pay_price),
                        item.quantity.toDouble()
                    )
                } else {
                    item.total_final_amount
                }
            }
        }.apply {
            // The listener receives no position or item, so every row click triggers the same
            // callback.
            setOnItemClickListener { _, _, _ ->
                productItemOnClick?.onItemClick()
            }
        }
    }

    /**
     * Wires the list to a vertical layout manager and the adapter before any data arrives, so
     * updateUI only needs to swap data.
     */
    init {
        gravity = Gravity.CENTER_HORIZONTAL
        with(viewBinding.orderProductItem) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = bagAdapter
        }
        orientation = VERTICAL
    }

    /**
     * Must be called before the list shows meaningful prices, since currencyCode and sourceRate
     * start as null and 1.00; defaults are list mode and the default source.
     */
    fun updateUI(bags: List<OrderBagsBean>?, currencyCode: String?, sourceRate: Double?, type: Int = TYPE_LIST, from: Int = FROM_DEFAULT) {
        this.bags = bags
        mType = type
        mFrom = from
        hasMultiBag = mFrom == FROM_AFTERSALE || (bags?.size ?: 0) > 1
        this.currencyCode = currencyCode
        this.sourceRate = sourceRate ?: 1.0
        products.clear()
        products2.clear()
        // Products keep bag order, then their order within each bag, which is what the adapter's
        // previous-row bgNo comparison relies on for grouping.
        bags?.forEachIndexed { index, bagsBean ->
            bagsBean.products?.forEach {
                if (from != FROM_AFTERSALE) {
                    // Stores the 1-based bag index, so the second bag's products get 2; after-sale
                    // products keep their existing value.
                    it.bagNo2 = index + 1  //给之前的赋值
                }
                if (products.size < DEFAULT_LIST_NUM) {
                    products.add(it)
                } else {
                    products2.add(it)
                }
            }
        }
        hasProducts2 = products2.isNotEmpty()
        // New data always starts collapsed, so the toggle label and list agree with products.
        showAllProducts = false
        updateShowMore()
        bagAdapter.clear()
        bagAdapter.setResult(products)
    }

    /**
     * Internal so the add-on tag adapter and rows share one formatting path through
     * BusinessHelper.
     */
    internal fun formatPriceValue(value: Double?): String {
        return BusinessHelper.formatPriceValue(value, currencyCode, sourceRate)
    }

    private var productItemOnClick: ProductItemOnClick? = null

    interface ProductItemOnClick {
        fun onItemClick()
    }

    fun setOnItemClickListener(productItemOnClick: ProductItemOnClick?) {
        this.productItemOnClick = productItemOnClick
    }

    @SuppressLint("SetTextI18n")
    private fun updateShowMore() {
        viewBinding.tvShowMore.apply {
            visible(hasProducts2)
            setText((R.string.to_collapse).takeIf { showAllProducts } ?: R.string.show_more)
            // The listener is attached only once; later updateUI calls reuse it, and it reads the
            // current fields, so it always toggles the latest lists.
            if (hasProducts2 && !hasOnClickListeners()) {
                setOnClickListener {
                    showAllProducts = !showAllProducts
                    if (showAllProducts) {
                        setDrawable(3, R.mipmap.icon_arrow_up_gray_48)
                        setText(R.string.to_collapse)
                        // Expanding hands the overflow list to the adapter; collapsing clears
                        // first and restores products.
                        bagAdapter.setResult(products2)
                    } else {
                        setDrawable(3, R.mipmap.icon_arrow_down_gray_48)
                        setText(R.string.show_more)
                        bagAdapter.clear()
                        bagAdapter.setResult(products)
                    }
                }
            }
        }
    }

    /**
     * Rebinding products makes every row rerun convert, so prices are reformatted with the current
     * currency and rate.
     */
    private fun updatePrice() {
        bagAdapter.clear()
        bagAdapter.setResult(products)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePrice()
        // Registered after the refresh and undone on detach, so the default bus only holds this
        // view while it is on screen and never registers it twice.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread because the handler mutates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventResult(event: CommonEvent) {
        when (event.key) {
            // Only key 1001 is handled; any other key is ignored.
            CommonEvent.UPDATE_CURRENCY -> {
                updatePrice()
            }
        }
    }

}
