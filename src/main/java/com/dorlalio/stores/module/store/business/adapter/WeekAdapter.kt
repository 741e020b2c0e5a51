package com.dorlalio.stores.module.store.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.week.WeekBean

/**
 * The days to pick from in a grid: each shows its name, marked when selected.
 */
class WeekAdapter : BaseQuickAdapter<WeekBean, BaseViewHolder>(R.layout.item_recycler_week) {

    override fun convert(holder: BaseViewHolder, item: WeekBean) {
        holder.setText(R.id.tvTitle, item.day)
        holder.getView<android.widget.TextView>(R.id.tvTitle).isSelected = item.select
    }
}
