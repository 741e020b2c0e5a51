/*
 * Binds promotion rows by handing each PromotionList to a StoreActivityItemView, with typeHistory
 * choosing how every row renders. Cancel requests come either from the item view itself or from
 * its tvCancelActivity button, and both are forwarded to the one listener stored by
 * setCancelListener. With no listener set, they do nothing.
 */
package com.dorlalio.stores.module.store.activity.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.module.store.activity.view.StoreActivityItemView
import com.dorlalio.stores.utils.visible

class StoreActivityListAdapter(var typeHistory: Boolean) : DorlaLioBaseListAdapter<PromotionList>(R.layout.item_recycler_store_activity) {

    private var cancelListener: ((Int, PromotionList) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PromotionList) {
        val itemView = holder.getView<StoreActivityItemView>(R.id.itemView)
        itemView.setData(item, typeHistory, holder.layoutPosition)
        // Handlers are attached again on every bind so that a recycled view reports the item it
        // now shows.
        itemView?.setOnCancelListener { position, item ->
            cancelListener?.invoke(position, item)
        }
        itemView.bind?.tvCancelActivity?.setOnClickListener {
            // layoutPosition is read at click time, so the reported position is current even if
            // rows moved since binding.
            cancelListener?.invoke(holder.layoutPosition, item)
        }
        holder.getView<View>(R.id.line).visible(holder.layoutPosition == data.size - 1)
    }

    /**
     * Replaces any previous listener. Bound views read the field only when a cancel fires, so they
     * use the new listener without a rebind.
     */
    fun setCancelListener(l: (position: Int, PromotionList) -> Unit) {
        cancelListener = l
    }

}
