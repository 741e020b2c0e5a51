/*
 * Builds a compound view from the order-remark layout binding and fills it from a remarks list,
 * showing one of two child views depending on whether any remarks are present.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.databinding.ViewOrderRemarkBinding
import com.dorlalio.stores.utils.visible

class OrderRemarkView : ConstraintLayout {
    /**
     * Assigned in every constructor; inflating with this as parent attaches the inflated layout's
     * views to this layout.
     */
    private val viewOrderRemarkBinding: ViewOrderRemarkBinding
    constructor(context: Context) : super(context) {
        viewOrderRemarkBinding = ViewOrderRemarkBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewOrderRemarkBinding =
            ViewOrderRemarkBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewOrderRemarkBinding = ViewOrderRemarkBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    /**
     * A null or empty list shows orderRemarkValue2 and hides orderRemarkValue; otherwise the
     * reverse. For example, ["a", "b"] passes a two-element array to setDataList.
     */
    fun initData(remarks: List<String>?){
        val newList = mutableListOf<String>()
        if(remarks.isNullOrEmpty()){
            viewOrderRemarkBinding.orderRemarkValue2.visible(true)
            viewOrderRemarkBinding.orderRemarkValue.visible(false)
        }else{
            // The remarks are copied into a new list and then into an array, so setDataList never
            // receives the caller's list itself.
            newList.addAll(remarks)
            viewOrderRemarkBinding.orderRemarkValue.setDataList(newList.toTypedArray())
            viewOrderRemarkBinding.orderRemarkValue.visible(true)
            viewOrderRemarkBinding.orderRemarkValue2.visible(false)
        }

    }

}
