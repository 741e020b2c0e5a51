package com.dorlalio.stores.module.order.refund

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.order.OrderBagsBean
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.order.refund.view.RefundItemView

/**
 * The bags of an order on the refund apply screen: each row a [RefundItemView] listing the bag's
 * products (with a bag title when there are several bags).
 */
class RefundProductsBagListAdapter(private val orderBean: OrderBean?) :
    DorlaLioBaseListAdapter<OrderBagsBean>(R.layout.item_recycler_refund_item) {

    private var editModel = false
    private var onSelectChangedListener: (() -> Unit)? = null

    fun setEditModel(editModel: Boolean) {
        this.editModel = editModel
    }

    fun setOnSelectChangedListener(l: () -> Unit) {
        onSelectChangedListener = l
    }

    override fun convert(holder: BaseViewHolder, item: OrderBagsBean) {
        holder.getView<RefundItemView>(R.id.refundItemView).update(
            item, holder.layoutPosition, data.size > 1, orderBean, editModel, onSelectChangedListener
        )
    }
}
