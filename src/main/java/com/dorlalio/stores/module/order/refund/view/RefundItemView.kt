/*
 * A bag block of the refund screen. The view inflates its layout into itself and owns one products
 * adapter for its whole life. update() passes the bag's order, edit mode and selection callback to
 * that adapter and then replaces its rows, so the same view can be filled again for another bag.
 */
package com.dorlalio.stores.module.order.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBagsBean
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ViewRefundItemBinding
import com.dorlalio.stores.module.order.refund.RefundProductsListAdapter
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * One bag of a refund: its title (when the order has several bags) and its products in a
 * RefundProductsListAdapter.
 */
class RefundItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout as the view's child.
     */
    private val binding = ViewRefundItemBinding.inflate(LayoutInflater.from(context), this)
    private val productsAdapter = RefundProductsListAdapter()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = productsAdapter
    }

    fun update(
        bag: OrderBagsBean, index: Int, multiBag: Boolean, orderBean: OrderBean?,
        editModel: Boolean, onSelectChanged: (() -> Unit)?
    ) {
        binding.tvBgNo.visible(multiBag)
        // index is zero-based, so bag 0 is titled with 1. The text is set even when the title is
        // hidden.
        binding.tvBgNo.text = toResString(R.string.bag_title_info, index + 1)
        // The order, edit mode and listener go to the adapter before setList, so the rows bound
        // for this bag read this bag's settings rather than the previous call's.
        productsAdapter.orderBean = orderBean
        productsAdapter.editModel = editModel
        productsAdapter.onSelectChangedListener = onSelectChanged
        // setList drops any earlier bag's products.
        productsAdapter.setList(bag.products)
    }
}
