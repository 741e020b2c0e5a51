package com.dorlalio.stores.module.order.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.ReasonBean

/**
 * The give-up reasons of [GiveUpOrderDialog], one cell each; a tap selects one reason
 * ([selectItem]), a second tap on it clears the choice.
 */
class GiveUpOrderAdapter(val dialog: GiveUpOrderDialog) :
    BaseQuickAdapter<ReasonBean, BaseViewHolder>(R.layout.item_recycler_give_up_order_reason) {

    var selectItem: ReasonBean? = null
        private set

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            selectItem = if (selectItem == item) null else item
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReasonBean) {
        (holder.itemView as TextView).apply {
            text = item.name
            isSelected = item == selectItem
            setBackgroundResource(if (isSelected) R.drawable.bg_order_list_item_btn else 0)
        }
    }
}
