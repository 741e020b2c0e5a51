/*
 * A compound view for one promotion's details. It inflates its own layout into itself and binds
 * that layout. setData fills the texts from the first bean in the list through PromotionHelper and
 * hands that bean's products to the adapter. setStock fills the limit text separately, once stock
 * has arrived.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.databinding.ViewStoreActivityDetailsItemBinding
import com.dorlalio.stores.module.store.activity.PromotionHelper
import com.dorlalio.stores.module.store.activity.adapter.PromotionProductAdapter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime

/** One promotion's details: kind, title, time range, creation time and its products. */
class StoreActivityDetailsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val bind: ViewStoreActivityDetailsItemBinding

    private val adapter = PromotionProductAdapter()

    init {
        inflate(context, R.layout.view_store_activity_details_item, this)
        // inflate with this as the parent adds the layout as child 0, which is what bind receives.
        bind = ViewStoreActivityDetailsItemBinding.bind(getChildAt(0))
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter
    }

    fun setData(data: PromotionList) {
        // Only the first bean is shown; a null or empty list leaves every field as it was.
        val bean = data.list?.firstOrNull() ?: return
        // The kind's name comes from the list's type, while the title and times come from the
        // bean.
        bind.tvTitle.text = PromotionHelper.getTitle(data.type)
        bind.tvActivity.text = PromotionHelper.buildPromotionTitle(bean)
        bind.tvPeriodTime.text = PromotionHelper.getTimeRange(bean)
        bind.tvCreateTime.text = secondFormatTime(bean.create_time, DorlaLioDateUtils.defaultSimpleDateFormat)
        adapter.setList(bean.products)
    }

    /** Stock items as loaded for the promotion's key, shown with their current inventory. */
    fun setStock(items: List<StockProductItem>?) {
        // A missing title falls back to product_id and a missing inventory to 0, giving rows such
        // as "Tea: 5". A null list clears the text.
        bind.tvLimit.text = items?.joinToString("\n") { "${it.title ?: it.product_id}: ${it.inventory ?: 0}" }
    }
}
