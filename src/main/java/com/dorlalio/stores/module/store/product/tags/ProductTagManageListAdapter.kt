/*
 * Binds each product row of the tag management list: a ProductInfoView with the product summary,
 * plus a CustomTagsView of that product's own tags. Callers set the display mode, the tag click
 * callback and other row state through setters before rows are bound, and convert passes the mode
 * on to ProductInfoView. A partial refresh with the "action1" payload rebinds only the tag strip,
 * so tag selection can be redrawn without rebinding the product card. Adapter positions are offset
 * by the header layout's child count.
 */
package com.dorlalio.stores.module.store.product.tags

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductTagBean
import com.dorlalio.stores.module.store.product.view.ProductInfoView
import com.dorlalio.stores.widget.CustomTagsView

class ProductTagManageListAdapter : DorlaLioBaseListAdapter<ProductBean>(R.layout.item_recycler_product_tag_manage) {
    private var tagInfoList: List<ProductTagBean>? = null
    private var from = 2
    private var currentCateId = -1

    private var tagClickListener: ((pos: Int, tagPos: Int, tag: ProductTagBean) -> Unit)? = null

    fun setFrom(value: Int) {
        from = value
    }

    fun setTagList(value: List<ProductTagBean>?) {
        tagInfoList = value
    }

    fun setCurrentCateId(cateId: Int) {
        currentCateId = cateId
    }

    fun setOnTagClickListener(l: ((pos: Int, tagPos: Int, tag: ProductTagBean) -> Unit)?) {
        tagClickListener = l
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    /**
     * Number of header views inside the header layout, or 0 when there is no header layout.
     */
    val headCount: Int
        get() = headerLayout?.childCount ?: 0

    /**
     * Shifts the position past the headers before reading the data list; with one header view,
     * position 1 maps to data index 0.
     */
    override fun getItem(position: Int): ProductBean {
        return super.getItem(position - headCount)
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        // 获取商品信息视图
        val productInfoView = holder.getViewOrNull<ProductInfoView>(R.id.productInfoView)

        productInfoView?.setProductInfo(from, item)

        setTagsView(holder, item)
    }

    /**
     * Only the first payload is read, and any value other than "action1" leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: ProductBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val value = payloads[0].toString()
            // 根据值更新视图
            when {
                value == "action1" -> {
                    setTagsView(holder, item)
                }
            }
        }
    }

    private fun setTagsView(holder: BaseViewHolder, productBean: ProductBean) {
        val productTagsView = holder.getViewOrNull<CustomTagsView<ProductTagBean>>(R.id.productTagsView)
        productTagsView?.apply {
            // This return leaves setTagsView, so a product with null or empty tags gets no new tag
            // adapter or tag list; the tag view is hidden instead.
            if (productBean.productTags.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            setAdapter(object : CustomTagsView.TagsAdapter<ProductTagBean>() {
                override fun onCreateView(position: Int): View {
                    return LayoutInflater.from(context).inflate(R.layout.item_tag_product_tags_select, null)
                }

                override fun onBindView(view: View, data: ProductTagBean, position: Int) {
                    val tvName = view.findViewById<TextView>(R.id.tvName)
                    tvName.text = data.name?.currentText ?: ""

                    tvName.isSelected = data.selected
                    // Reports the row's layout position, which counts header views, along with the
                    // tag's index within this row and the tag itself.
                    tvName.setOnClickListener {
                        tagClickListener?.invoke(holder.layoutPosition, position, data)
                    }
                }

            })

            setTagList(productBean.productTags)
        }
    }
}
