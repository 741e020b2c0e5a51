/*
 * Binds each refund record to a row: the status text is resolved against the order given at
 * construction, the time is formatted from create_time, and two connector lines are shown or
 * hidden by the row's position in the list.
 */
package com.dorlalio.stores.module.order.refund

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * The steps of a refund, each with its status (as the order reads it) and time, joined by a line.
 */
class RefundProgressListAdapter(private val orderBean: OrderBean) :
    BaseQuickAdapter<OrderRefundInfoBean.RecordInfoBean, BaseViewHolder>(R.layout.item_recycler_order_progress) {

    override fun convert(holder: BaseViewHolder, item: OrderRefundInfoBean.RecordInfoBean) {
        holder.setText(R.id.orderProgressItemStatus, item.getStatusName(orderBean))
            .setText(R.id.orderProgressItemTime, item.create_time.secondFormatTime())
        // viewLine1 gets true only for rows after the first, and viewLine2 only for rows before
        // the last. With 3 records, row 0 passes false for viewLine1 and row 2 passes false for
        // viewLine2. A lone record passes false to both.
        holder.getView<View>(R.id.viewLine1).visible(holder.layoutPosition > 0)
        holder.getView<View>(R.id.viewLine2).visible(holder.layoutPosition < itemCount - 1)
    }
}
