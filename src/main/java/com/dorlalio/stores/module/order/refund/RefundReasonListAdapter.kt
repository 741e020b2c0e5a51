/*
 * Keeps one chosen index and, on every bind, marks that row's text view as selected; selectedId
 * maps the index back to the row's id.
 */
package com.dorlalio.stores.module.order.refund

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.common.ReasonBean

/**
 * The refund reasons; one is chosen with [setPosition], and [selectedId] is its id (-1 for none).
 */
class RefundReasonListAdapter : DorlaLioBaseListAdapter<ReasonBean>(R.layout.item_recycler_refund_reason) {

    /**
     * setPosition does not check the index, so selectedId gives -1 for any value outside data,
     * including after the list shrinks.
     */
    private var position = -1

    val selectedId: Int
        get() = if (position in data.indices) data[position].id else -1

    fun setPosition(position: Int) {
        this.position = position
        // A full refresh is needed because the previous index is not kept, so the old row can only
        // be unselected by rebinding every row.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ReasonBean) {
        holder.setText(R.id.tvContent, item.name)
        holder.getView<android.view.View>(R.id.tvContent).isSelected = holder.layoutPosition == position
    }
}
