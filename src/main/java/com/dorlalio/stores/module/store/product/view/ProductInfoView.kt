/*
 * A custom card that shows one product's picture, shelf status, title, price, creation time and a
 * small stats strip of total stock and sales. setProductInfo fills every field from a ProductBean,
 * and its from value picks the layout variant. updateShelfStatus later refreshes only the status
 * badge, so a shelf change does not need a full rebind.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.databinding.ViewProductInfoBinding
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.newHeight
import com.dorlalio.stores.utils.newWidth
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CustomTagsView

class ProductInfoView : ConstraintLayout {
    private var from = 0

    private val viewBinding = ViewProductInfoBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setProductInfo(from: Int, item: ProductBean) {
        this.from = from

        viewBinding.apply {
            // Mode 1 switches to a 64dp square picture and the shelve status background; other
            // modes leave these properties untouched.
            if (this@ProductInfoView.from == 1) {
                ivPicture.newWidth(64f.dp())
                ivPicture.newHeight(64f.dp())
                tvStatus.setBackgroundResource(R.drawable.bg_product_shelve)
            }
            ivPicture.load(item.pictureUrl.formatCDN("!180x180.jpg"))

            // The status badge is visible only when the product is not on the shelf.
            tvStatus.visible(!item.isShelf())
            tvName.text = item.finalTitle
            tvPrice.text = item.final_price?.formatPrimaryPriceValue(true)
            tvCreateTime.text = context.getString(
                R.string.format_create_time,
                item.create_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormat3)
            )

            // Each stats entry is a single-entry map from a label string resource to its display
            // text, so the tag adapter can bind both the label and the value from one item.
            val stockTag = mapOf(R.string.total_stock to item.stockShow)
            val salesTag = mapOf(R.string.sales to item.sales.toString())

            val list = listOf(stockTag, salesTag)

            storeTagsView.setAdapter(object : CustomTagsView.TagsAdapter<Map<Int, String>>() {
                override fun onCreateView(position: Int): View {
                    return LayoutInflater.from(storeTagsView.context).inflate(R.layout.item_tag_product_store, null)
                }

                override fun onBindView(view: View, data: Map<Int, String>, position: Int) {
                    // An empty map leaves the inflated tag without text. Otherwise the first key
                    // is used as the string resource id for the label.
                    if (data.isEmpty()) return
                    view.findViewById<TextView>(R.id.tvName).setText(data.keys.first())

                    view.findViewById<TextView>(R.id.tvValue).text = data.values.first()
                }

            })

            storeTagsView.setTagList(list)
        }
    }

    fun updateShelfStatus(item: ProductBean) {
        viewBinding.apply {
            tvStatus.visible(!item.isShelf())
        }
    }
}
