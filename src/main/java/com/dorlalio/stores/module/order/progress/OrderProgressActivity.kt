/*
 * Shows the progress records of one order in a list that can be refreshed. start passes the order
 * number as the "id" extra and returns without doing anything when the order or its number is
 * null. initData sets up the list and pull-to-refresh and makes the first request. Each request
 * fetches the records through OrderCommonModel, sorts them and replaces the list, and
 * finishRefresh also stops the refresh layout.
 */
package com.dorlalio.stores.module.order.progress

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderProgressBean
import com.dorlalio.stores.databinding.ActivityOrderProgressBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.module.order.OrderCommonModel
import com.dorlalio.stores.utils.visible

/**
 * An order's progress (ORDER_PROGRESS): each record's status and time, newest first.
 */
class OrderProgressActivity : DefaultMvpActivity<ActivityOrderProgressBinding>() {

    companion object {
        fun start(context: Context, orderBean: OrderBean?) {
            orderBean?.order_no ?: return
            context.startActivity(Intent(context, OrderProgressActivity::class.java).putExtra("id", orderBean.order_no))
        }
    }

    private val progressAdapter = object :
        BaseQuickAdapter<OrderProgressBean, BaseViewHolder>(R.layout.item_recycler_order_progress) {
        override fun convert(holder: BaseViewHolder, item: OrderProgressBean) {
            holder.setText(R.id.orderProgressItemStatus, item.formatStatusName())
                .setText(R.id.orderProgressItemTime, item.formatTime())
            // Timeline connectors: the first row gets no line above and the last gets none below,
            // so a single record shows neither line.
            holder.getView<android.view.View>(R.id.viewLine1).visible(holder.layoutPosition > 0)
            holder.getView<android.view.View>(R.id.viewLine2).visible(holder.layoutPosition < itemCount - 1)
        }
    }

    override fun createViewBinding() = ActivityOrderProgressBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.order_progress)
        get().orderProgressRv.layoutManager = LinearLayoutManager(this)
        get().orderProgressRv.adapter = progressAdapter
        get().refreshLayout.setOnRefreshListener { request() }
        request()
    }

    private fun request() {
        // A missing extra is sent as an empty order number rather than null.
        OrderCommonModel().getOrderProgress(intent.getStringExtra("id").orEmpty())
            .bindEventAndSchedulersThread(this)
            .subscribe(object : DorlaLioCommonObserver2<List<OrderProgressBean>>(true, true, this) {
                override fun onSuccess(t: List<OrderProgressBean>?) {
                    // Sorting by create_time in descending order puts the newest record at the
                    // top.
                    progressAdapter.setList(t?.sortedByDescending { it.create_time })
                }
            })
    }

    override fun finishRefresh() {
        super.finishRefresh()
        // Besides the base behaviour, this ends the pull gesture of the refresh layout once a
        // request finishes.
        viewBinding?.refreshLayout?.finishRefresh()
    }
}
