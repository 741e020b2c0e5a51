/*
 * Renders one of three kinds of product data (attributes, compatible SKUs or add-ons) as a
 * collapsible card with a RecyclerView driven by the inner ListAdapter. setType should come before
 * setDataInfo, because setDataInfo branches on the stored type and setType wires the add and
 * action buttons to whatever listeners are registered at click time. setDataInfo either takes the
 * matching list from the ProductBean or falls back to an empty state with the add button.
 * setDataList shows the first five items and pages the rest in on each view-more click. The
 * collapsed, showAdd and showMore flags together decide which children collapse() shows.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.bean.product.ProductAttrBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductSkuBean
import com.dorlalio.stores.databinding.ViewProductSkuListBinding
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.utils.getPrimaryCurrencySymbol
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonTagsView

class ProductSkuListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val viewBinding: ViewProductSkuListBinding

    private var addListener: (() -> Unit)? = null
    private var action1Listener: (() -> Unit)? = null
    private var action2Listener: (() -> Unit)? = null
    private var type: Int = TYPE_ATTR
    private var productBean: ProductBean? = null
    private var listAdapter: ListAdapter? = null

    /**
     * Starts false, but init immediately toggles it, so the card always starts collapsed.
     */
    private var collapsed: Boolean = false
    /**
     * Items bound on first display: at most DEFAULT_LIST_NUM, or the whole list when it is short.
     */
    private var dataList1: ArrayList<out Any>? = null
    /**
     * Items beyond the first DEFAULT_LIST_NUM, added page by page through tvViewMore; null or
     * empty when the list fits.
     */
    private var dataList2: ArrayList<out Any>? = null
    private val DEFAULT_LIST_NUM = 5
    private val PAGE_SIZE = 20
    /**
     * One-based page into dataList2, advanced only on clicks that add a partial page.
     */
    private var pageIndex = 1
    private var showAdd: Boolean = true
    private var showMore: Boolean = false
    /**
     * Keeps initListView from creating a second adapter when data is set again.
     */
    private var listInited: Boolean = false

    companion object {
        const val TYPE_ATTR = 0
        const val TYPE_SKU = 1
        const val TYPE_ADDITION = 2
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_16_white)
        viewBinding =
            ViewProductSkuListBinding.bind(inflate(context, R.layout.view_product_sku_list, this))

        viewBinding.ivCollapse.setOnClickListener { collapse() }
        // Toggling from false leaves the view collapsed, hiding every direct child not tagged
        // "ignore".
        collapse()
    }

    /**
     * Untagged children follow the collapsed state, but tvViewMore and tvAdd also need showMore or
     * showAdd, so expanding never reveals a button that the current data hid.
     */
    fun collapse() {
        collapsed = !collapsed
        viewBinding.ivCollapse.setImageResource(if (collapsed) R.mipmap.icon_more_down else R.mipmap.icon_more_up)
        (0 until childCount).forEach {
            var view = getChildAt(it)
            if (view.tag != "ignore") {
                if (view.id == R.id.tvViewMore) {
                    view.visible(!collapsed && showMore)
                } else if (view.id == R.id.tvAdd) {
                    view.visible(!collapsed && showAdd)
                } else {
                    view.visible(!collapsed)
                }
            }
        }
    }

    /**
     * Click handlers call the listener fields lazily, so listeners may be set before or after this
     * call, but clicks do nothing until this has run once.
     */
    fun setType(type: Int, tips: String? = null) {
        this.type = type
        when (type) {
            TYPE_ATTR -> {
                viewBinding.tvTitle.setText(R.string.product_attribute)
                viewBinding.tvAdd.setText(R.string.add)
            }
            TYPE_SKU -> {
                viewBinding.tvTitle.setText(R.string.product_compatable)
                viewBinding.tvAdd.setText(R.string.please_add_attr_first)
                viewBinding.tvAdd.setTextColor(R.color.colorTextAssist.toResColor())
            }
            TYPE_ADDITION -> {
                viewBinding.tvTitle.setText(R.string.product_additional)
                viewBinding.tvAdd.setText(R.string.add)
            }
            else -> {
            }
        }
        // The tips icon is only ever shown here, never hidden, so a later call without tips leaves
        // an earlier icon in place.
        if (!tips.isNullOrEmpty()) {
            viewBinding.ivTips.visible(true)
            viewBinding.ivTips.setOnClickListener { showTips(it, tips) }
        }
        viewBinding.tvAdd.setOnClickListener { addListener?.invoke() }
        viewBinding.tvAction1.setOnClickListener { action1Listener?.invoke() }
        viewBinding.tvAction2.setOnClickListener { action2Listener?.invoke() }
    }

    private fun showTips(view: View, tips: String?) {
        TipsInfoWindow(ActivityUtils.getActivityByContext(context) ?: context).setContentText(tips ?: "")
            .show(view)
    }

    fun setOnAddListener(listener: (() -> Unit)?) {
        addListener = listener
    }

    fun setOnAction1Listener(listener: (() -> Unit)?) {
        action1Listener = listener
    }

    fun setOnAction2Listener(listener: (() -> Unit)?) {
        action2Listener = listener
    }

    /**
     * A null product or an empty list for the current type shows the empty state; an unknown type
     * leaves the current list untouched.
     */
    fun setDataInfo(productBean: ProductBean?) {
        this.productBean = productBean
        if (productBean == null) {
            resetNoData()
            return
        }
        when (type) {
            TYPE_ATTR -> {
                if (productBean.options.isNullOrEmpty()) {
                    resetNoData()
                } else {
                    showAdd = false
                    viewBinding.tvAdd.visible(showAdd)
                    viewBinding.tvAction1.visible(true)
                    setDataList(productBean.options!!)
                }
            }
            TYPE_SKU -> {
                if (productBean.variants.isNullOrEmpty()) {
                    resetNoData()
                } else {
                    showAdd = false
                    viewBinding.tvAdd.visible(showAdd)
                    viewBinding.tvAction1.visible(true)
                    viewBinding.tvAction1.setText(R.string.view_or_edit)
                    setDataList(productBean.variants!!)
                }
            }
            TYPE_ADDITION -> {
                if (productBean.appendages.isNullOrEmpty()) {
                    resetNoData()
                } else {
                    showAdd = false
                    viewBinding.tvAdd.visible(showAdd)
                    viewBinding.tvAction1.visible(true)
                    setDataList(productBean.appendages!!)
                }
            }
            else -> {
            }
        }
    }

    /**
     * setDataList turns the RecyclerView visible when expanded, so it is hidden again afterwards;
     * tvAdd only shows while expanded.
     */
    private fun resetNoData() {
        setDataList(arrayListOf())

        showAdd = true
        viewBinding.tvAdd.visible(!collapsed && showAdd)

        viewBinding.tvAction1.visible(false)
        viewBinding.tvAction2.visible(false)
        viewBinding.recyclerView.visible(false)
    }

    private fun initListView() {
        if (listInited) return
        listAdapter = ListAdapter()
        viewBinding.recyclerView.visible(true)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
        viewBinding.recyclerView.adapter = listAdapter
        listInited = true
    }

    private fun setAttrList(optionList: ArrayList<ProductAttrBean>) {
        initListView()
        listAdapter?.setResult(optionList)
    }

    private fun setSkuList(skuList: ArrayList<ProductSkuBean>) {
        initListView()
        listAdapter?.setResult(skuList)
    }

    private fun setAdditionalList(additionalList: ArrayList<ProductAdditionalBean>) {
        initListView()
        listAdapter?.setResult(additionalList)
    }

    private fun setDataList(dataList: java.util.ArrayList<out Any>) {
        initListView()
        // Visibility follows the collapsed state so that new data does not expand a collapsed
        // card.
        viewBinding.recyclerView.visible(!collapsed)

        listAdapter?.swipeRefresh()
        dataList1?.clear()
        dataList2?.clear()
        pageIndex = 1
        // Example: 48 items give dataList1 the first 5 and dataList2 the remaining 43.
        if (dataList.size > DEFAULT_LIST_NUM) {
            dataList1 = java.util.ArrayList(dataList.take(DEFAULT_LIST_NUM))
            dataList2 = java.util.ArrayList(dataList.subList(DEFAULT_LIST_NUM, dataList.size))

            showMore = true
            viewBinding.tvViewMore.visible(showMore && !collapsed)
            // Appends the remaining items, at most PAGE_SIZE per click
            viewBinding.tvViewMore.setOnClickListener {
                if (dataList2.isNullOrEmpty()) {
                    return@setOnClickListener
                } else if (dataList2!!.size <= PAGE_SIZE) {
                    listAdapter?.addData(dataList2!!)
                    showMore = false
                } else {
                    // With 43 remaining: page 1 adds indices 0 to 20, page 2 adds 20 to 40 and
                    // page 3 adds 40 to 43, end being exclusive and capped by the size.
                    var end = Math.min(PAGE_SIZE * pageIndex, dataList2!!.size)
                    var start = (pageIndex - 1) * PAGE_SIZE
                    val list: java.util.ArrayList<out Any> =
                        java.util.ArrayList(dataList2!!.subList(start, end))
                    listAdapter?.addData(list)

                    // Elvis binds tighter than the comparison, so the shown count (0 if there is
                    // no adapter) is compared with the total; with 48 items this is 25, then 45,
                    // then 48, which hides the button.
                    showMore = listAdapter?.data?.size
                        ?: 0 < dataList1!!.size + dataList2!!.size
                    pageIndex += 1
                }

                viewBinding.tvViewMore.visible(showMore && !collapsed)
            }
        } else {
            showMore = false
            viewBinding.tvViewMore.visible(showMore && !collapsed)
            dataList1 = java.util.ArrayList(dataList)
        }
        // Replaces the adapter contents with only the first page; later pages come through
        // addData.
        listAdapter?.setResult(dataList1)
    }

    /**
     * tvAction1 stays enabled for SKUs even when editing is off, so the list can still be opened.
     */
    fun isEnableEdit(isEdit: Boolean) {
        viewBinding.tvAdd.isEnabled = isEdit
        viewBinding.tvAction2.isEnabled = isEdit
        if (type == TYPE_SKU) {
            viewBinding.tvAction1.isEnabled = true
        } else {
            viewBinding.tvAction1.isEnabled = isEdit
        }
    }

    /**
     * Items are typed Any, and convert picks the fields by runtime type; an item of any other type
     * gets a null title and no tags.
     */
    inner class ListAdapter : DorlaLioBaseListAdapter<Any>(R.layout.item_recycler_sku) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            var title: String? = null
            var tags = arrayListOf<String>()

            when (item) {
                is ProductAttrBean -> {
                    title = item.option?.currentText
                    // A value with no title still yields an empty tag, so the tag count matches
                    // the value count.
                    item.value?.forEach { tags.add(it.title?.currentText ?: "") }
                }
                is ProductSkuBean -> {
                    title = item.skuName
                    // One tag per SKU combining price with the primary currency symbol and the
                    // stock display, separated by a full-width bar.
                    tags.add("${R.string.price.toResString()}(${getPrimaryCurrencySymbol()}${item.final_price})｜${R.string.stock.toResString()}(${item.stockShow})")
                }
                is ProductAdditionalBean -> {
                    title = item.group_title?.currentText
                    item.items?.forEach {
                        tags.add(
                            "${it.item_title?.currentText ?: ""}(${getPrimaryCurrencySymbol()}${it.final_price},${
                                getLimitStr(it.limit_num)
                            })"
                        )
                    }
                }
            }
            holder.getView<TextView>(R.id.tvTitle).text = title
            var tagsView = holder.getView<CommonTagsView>(R.id.tagsView)
            // Tag styling is set on every bind because RecyclerView reuses item views.
            tagsView.setBorderColor(arrayOf())
            tagsView.setTagItemPadding(0, 0)
            tagsView.setTagClickable(false)

            tagsView.setTagList(tags)
        }

        /**
         * Int.MAX_VALUE marks an unlimited item; any smaller number, for example 3, gives the
         * restriction text followed by 3.
         */
        private fun getLimitStr(limitNum: Int): String {
            return if (limitNum < Int.MAX_VALUE) "${R.string.restriction.toResString()}${limitNum}" else R.string.activity_not_limit.toResString()
        }
    }
}
