/*
 * Binds OrderBean rows into a RecyclerView list. The constructor picks the row layout from the
 * source code in from. Each bind passes the order, the source and the presenter to the row's
 * OrderListItemBaseView. Taps open the order detail screen unless the list serves IM order
 * selection.
 */
package com.dorlalio.stores.module.order.adapter

import android.content.Context
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseAdapter
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.detail.OrderDetailActivity
import com.dorlalio.stores.module.order.view.OrderListItemBaseView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonOrderAdapter(context: Context, from: Int) :
    DorlaLioBaseAdapter<OrderBean>(
        if (OrderCommonListFragment.isFromImSelectOrder(from)) {
            R.layout.item_recycler_order_list_for_im
        } else {
            R.layout.item_recycler_order_list
        },
        mutableListOf()
    ) {

    // Stays null until setInitData is called, so rows bound before that call get a null presenter.
    private var orderCommonPresenter: OrderCommonContract.Presenter? = null

    private var from: Int = from

    fun setInitData(orderCommonPresenter: OrderCommonContract.Presenter?) {
        this.orderCommonPresenter = orderCommonPresenter
    }

    // Returns the last loaded order's order_no, or an empty string when the list is empty or that
    // order_no is null.
    fun getLastOrderNo(): String {
        return if (data.isNullOrEmpty()) "" else data[data.size - 1].order_no ?: ""
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        (holder.getViewOrNull<OrderListItemBaseView>(R.id.orderListItemView))?.update(
            item,
            from,
            orderCommonPresenter
        )
        // The listener is set on the whole adapter. Tapping row pos starts the detail screen with
        // that row's order_no and the same source code.
        if (from != OrderCommonListFragment.FROM_IM_SELECT_ORDER) {
            setOnItemClickListener { adapter, view, pos ->
                OrderDetailActivity.start(context, getItem(pos).order_no!!, from)
            }
        }
    }
}
