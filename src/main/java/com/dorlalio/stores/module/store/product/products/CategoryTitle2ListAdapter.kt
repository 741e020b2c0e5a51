/*
 * Renders the child categories under a CategoryTitleListAdapter entry. It tracks one highlighted
 * child (realPosition), whether the parent itself is highlighted, and a manage mode that shows a
 * check icon on each row. Taps go through setPosition, which repaints the old and new rows and
 * reports the child to the parent adapter. The parent drives setParentSelect and setParentChecked.
 * Partial refreshes use the string payloads "select", "edit" and "check", and each one repaints
 * only the views that its state affects.
 */
package com.dorlalio.stores.module.store.product.products

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.utils.appendSpan
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.visible

class CategoryTitle2ListAdapter(categoryTitleListAdapter: CategoryTitleListAdapter)
    : DorlaLioBaseListAdapter<ProductCategoryBean>(R.layout.item_recycler_cate_title2) {

    /**
     * When this is true, each title gets the item's countStr appended as a colored span.
     */
    var hasShowCount = true

    private var parentSelected = false
    private var manageModel = false
    private var parentAdapter: CategoryTitleListAdapter? = categoryTitleListAdapter
    /**
     * A value of -1 means no child is highlighted. It is compared with holder.layoutPosition while
     * binding.
     */
    private var realPosition = -1

    /**
     * Every call clears the child highlight, so after setParentSelect(true) no child shows an
     * indicator or a selected title.
     */
    fun setParentSelect(selected: Boolean) {
        parentSelected = selected
        realPosition = -1
        data.forEachIndexed { index, _ -> notifyItemChanged(index, "select") }
    }

    /**
     * This only ever marks children as selected. Passing false leaves their flags unchanged.
     */
    fun setParentChecked(isChecked: Boolean) {
        if (isChecked) {
            data.forEachIndexed { index, productCategory ->
                run {
                    productCategory.selected = true
                    notifyItemChanged(index, "check")
                }
            }
        }

    }

    /**
     * Example: moving from row 2 to row 5 sets realPosition to 5, repaints rows 5 and 2, and then
     * reports row 5 and its bean to the parent. Tapping the already highlighted row returns early,
     * so the parent is not notified.
     */
    fun setPosition(position: Int) {
        if (position == realPosition) return
        val old = realPosition
        realPosition = position
        notifyItemChanged(position,"select")
        notifyItemChanged(old,"select")

        //避免parent refresh选中状态
        parentSelected = false
        parentAdapter?.childClicked(position, data[position])
    }

    fun setManageModel(manage: Boolean, refreshItems: Boolean) {
        manageModel = manage
        if (refreshItems) {
            data.forEachIndexed { index, _ ->  notifyItemChanged(index,"edit") }
        }
    }

    fun refreshSelected() {
        data.forEachIndexed { index, _ -> notifyItemChanged(index, "check") }
    }

    override fun convert(holder: BaseViewHolder, item: ProductCategoryBean) {
        val currentSelected = holder.layoutPosition == realPosition

        holder.getViewOrNull<ImageView>(R.id.ivIndicator)?.let {
            it.visibility = if (currentSelected && !parentSelected) View.VISIBLE else View.INVISIBLE
        }
        holder.getViewOrNull<ImageView>(R.id.ivSelect)?.let {
            it.visible(manageModel)
            it.isSelected = item.selected
        }
        holder.getViewOrNull<TextView>(R.id.tvName)?.let {
            it.isSelected = currentSelected && !parentSelected
            // The count color follows the title's selected state: colorTextAccent when the title
            // is highlighted and colorTextAssist otherwise.
            it.text = if (hasShowCount) item.cateTitle.appendSpan(item.countStr, colorContent = (if (it.isSelected) R.color.colorTextAccent else R.color.colorTextAssist).toResColor()) else item.cateTitle
        }

    }

    /**
     * Only payloads[0] is checked, so if several payloads reach one bind, only the first kind is
     * applied.
     */
    override fun convert(holder: BaseViewHolder, item: ProductCategoryBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val currentSelected = holder.layoutPosition == realPosition
            if (payloads[0].toString() == "select") {
                holder.getViewOrNull<ImageView>(R.id.ivIndicator)?.let {
                    it.visibility = if (currentSelected && !parentSelected) View.VISIBLE else View.INVISIBLE
                }
                holder.getViewOrNull<ImageView>(R.id.ivSelect)?.let {
                    it.visible(manageModel)
                    it.isSelected = item.selected
                }
                holder.getViewOrNull<TextView>(R.id.tvName)?.let {
                    it.isSelected = currentSelected && !parentSelected
                    it.text = if (hasShowCount) item.cateTitle.appendSpan(item.countStr, colorContent = (if (it.isSelected) R.color.colorTextAccent else R.color.colorTextAssist).toResColor()) else item.cateTitle
                }
            }
            // "edit" only toggles whether the check icon is visible and leaves its checked state
            // untouched.
            if (payloads[0].toString() == "edit") {
                holder.getViewOrNull<ImageView>(R.id.ivSelect)?.let {
                    it.visible(manageModel)
                }
            }
            if (payloads[0].toString() == "check") {
                holder.getViewOrNull<ImageView>(R.id.ivSelect)?.let {
                    it.isSelected = item.selected
                }
            }
        }

    }
}
