/*
 * Drives a category list in which one row is the current position. setPosition moves that position
 * and refreshes the old and new rows with a "select" payload, and only the current row shows its
 * indicator and its nested list of child categories. Every notify call adds headCount, because
 * adapter positions count header views and data indices do not. Taps on the expand and select
 * icons either change the row in place or are passed out through listeners. Each row view builds
 * its nested CategoryTitle2ListAdapter once, and that adapter calls back into childSelected.
 */
package com.dorlalio.stores.module.store.product.products

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.utils.appendSpan
import com.dorlalio.stores.utils.inVisible
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.visible

class CategoryTitleListAdapter : DorlaLioBaseListAdapter<ProductCategoryBean>(R.layout.item_recycler_cate_title) {

    /**
     * Called when the expand icon is tapped on a row that is not the current one, with that row's
     * data index and bean.
     */
    private var expandListener: ((Int, ProductCategoryBean) -> Unit)? = null

    /**
     * When true, every row shows its select checkbox, and this mode is passed down to each nested
     * list.
     */
    private var manageModel = false
    private var itemSelectListener: ((Boolean, ProductCategoryBean) -> Unit)? = null

    /**
     * Holds a data index, not an adapter position, and starts at 0, so row 0 counts as current
     * before any call to setPosition.
     */
    private var realPosition = 0
    val currPosition: Int get() = realPosition

    /**
     * Controls the indicator and the highlighted title. setPosition turns it on and childClicked
     * turns it off, so after a sub-category click the parent row stays expanded but loses its
     * indicator.
     */
    private var showIndicator = false

    private var subCateItemClickListener: ((Int, ProductCategoryBean) -> Unit)? = null
    private var subCateItemSelectListener: ((Int, ProductCategoryBean) -> Unit)? = null

    /**
     * When true, the title gets countStr appended, coloured by whether the title is highlighted.
     */
    var hasShowCount = true

    /**
     * Counts header views, for example one header makes data index 3 into adapter position 4.
     */
    val headCount: Int get() = headerLayout?.childCount ?: 0

    init {
        addChildClickViewIds(R.id.ivSelect, R.id.ivExpand)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivExpand -> {
                    // On the current row, expand only flips the nested list open or shut through
                    // "action1"; on any other row the decision is left to expandListener.
                    if (position == currPosition) {
                        notifyItemChanged(position + headCount, "action1")
                    } else {
                        expandListener?.invoke(position, data[position])
                    }
                }
                R.id.ivSelect -> {
                    val item = data[position]
                    // The flag is toggled on the bean before the refresh so the "check" payload
                    // reads the new value and passes it down to the children.
                    item.selected = !item.selected
                    notifyItemChanged(position + headCount, "check")
                    itemSelectListener?.invoke(item.selected, item)
                }
            }
        }
    }

    fun setPosition(position: Int) {
        // Negative positions are ignored, but positions past the end of data are not checked.
        if (position < 0) return
        val lastPosition = currPosition
        realPosition = position
        showIndicator = true
        // The old row is refreshed too so it loses its highlight; when both positions are equal,
        // the same row is simply refreshed twice.
        notifyItemChanged(lastPosition + headCount, "select")
        notifyItemChanged(currPosition + headCount, "select")
    }

    fun setManageModel(manage: Boolean) {
        manageModel = manage
        // Each row gets an "edit" payload, so it only toggles checkbox visibility and the nested
        // manage mode instead of doing a full rebind.
        data.forEachIndexed { index, _ ->
            notifyItemChanged(index + headCount, "edit")
        }
    }

    fun setOnItemSelectedListener(listener: ((Boolean, ProductCategoryBean) -> Unit)?) {
        itemSelectListener = listener
    }

    fun setOnExpandListener(listener: ((Int, ProductCategoryBean) -> Unit)?) {
        expandListener = listener
    }

    fun setOnSubCateItemClickListener(listener: ((Int, ProductCategoryBean) -> Unit)?){
        subCateItemClickListener = listener
    }

    fun setOnSubCateItemSelectListener(listener: ((Int, ProductCategoryBean) -> Unit)?){
        subCateItemSelectListener = listener
    }

    fun childClicked(position: Int, categoryBean: ProductCategoryBean) {
        showIndicator = false
        subCateItemClickListener?.invoke(position, categoryBean)
        // The "index" payload redraws only the indicator and title of the current row, since only
        // showIndicator changed.
        notifyItemChanged(realPosition + headCount, "index")
    }

    fun childSelected(childPosition: Int, categoryBean: ProductCategoryBean) {
        // Only unchecking a child clears the parent's check; checking a child leaves the parent as
        // it is.
        if (!categoryBean.selected) {
            // The child is taken to belong to the current row, because only that row shows its
            // nested list.
            data[realPosition].selected = false
            notifyItemChanged(realPosition + headCount, "check")
        }
    }

    fun cancelChildSelect(childPosition: Int) {
        // "check2" asks the nested list to refresh its selection without touching the parent's own
        // checkbox.
        notifyItemChanged(realPosition + headCount, "check2")
    }

    override fun convert(holder: BaseViewHolder, item: ProductCategoryBean) {
        val hasSubItems = item.hasSecondaryCate()
        // layoutPosition counts headers, so it is compared against realPosition plus headCount.
        val isSelectedItem = holder.layoutPosition == (realPosition + headCount)
        holder.getViewOrNull<View>(R.id.llRoot)?.isSelected = isSelectedItem
        holder.getViewOrNull<ImageView>(R.id.ivSelect)?.apply {
            visible(manageModel)
            isSelected = item.selected
        }
        holder.getViewOrNull<TextView>(R.id.tvName)?.apply {
            isSelected = showIndicator && isSelectedItem
            text = if (hasShowCount) item.cateTitle.appendSpan(item.countStr,
                color = if (isSelected) toResColor(R.color.colorTextAccent) else toResColor(R.color.colorTextAssist))
                 else item.cateTitle
        }
        holder.getViewOrNull<View>(R.id.ivIndicator)
            ?.inVisible(!showIndicator || !isSelectedItem)
        holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.apply {
            visible(hasSubItems && isSelectedItem)
            if (hasSubItems) {
                // A recycled view keeps its nested adapter, so the adapter and layout manager are
                // built only once per view, and later binds just swap in the row's children
                // through setList.
                if (adapter == null){
                    layoutManager = LinearLayoutManager(this@CategoryTitleListAdapter.context, LinearLayoutManager.VERTICAL, false)
                    adapter = CategoryTitle2ListAdapter(this@CategoryTitleListAdapter).apply {
                        setOnItemClickListener { _, _, position ->
                            setPosition(position)
                        }
                        addChildClickViewIds(R.id.ivSelect)
                        setOnItemChildClickListener { _, view, position ->
                            when (view.id) {
                                R.id.ivSelect -> {
                                    val item = data[position]
                                    item.selected = !item.selected
                                    notifyItemChanged(position, "check")
                                    subCateItemSelectListener?.invoke(position, item)
                                    // After the child toggles itself, the parent is told so that
                                    // it can drop its own check when a child was unchecked.
                                    childSelected(position, item)
                                }
                            }
                        }
                    }
                }
                (adapter as? CategoryTitle2ListAdapter)?.apply {
                    setList(item.children)
                    setManageModel(manageModel, false)
                }
            }
        }
        holder.getViewOrNull<ImageView>(R.id.ivExpand)?.apply {
            if (hasSubItems){
                visibility = View.VISIBLE
                isSelected = isSelectedItem
                setImageResource(if (isSelectedItem) R.mipmap.icon_arrow_down_gray_48
                else R.mipmap.icon_arrow_right_gray_48)
            }else{
                visibility = View.INVISIBLE
            }
        }
    }

    // Partial refresh: the first payload names which part of the item to update
    override fun convert(holder: BaseViewHolder, item: ProductCategoryBean, payloads: List<Any>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) convert(holder, item)
        else {
            val isSelectedItem = holder.layoutPosition == (realPosition + headCount)
            val hasSubItems = item.hasSecondaryCate()
            // Only the first payload is read, so any others delivered in the same bind are
            // ignored.
            when (payloads[0].toString()) {
                "action1" -> {
                    val ivExpand = holder.getViewOrNull<ImageView>(R.id.ivExpand) ?: return
                    // The view's own isSelected flag serves as the open state here, apart from
                    // realPosition; a later "select" payload resets it to match the current row.
                    ivExpand.isSelected = !ivExpand.isSelected
                    ivExpand.setImageResource(
                        if (ivExpand.isSelected) R.mipmap.icon_arrow_down_gray_48
                        else R.mipmap.icon_arrow_right_gray_48
                    )
                    holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.visible(ivExpand.isSelected) ?: return
                }
                "edit" -> {
                    holder.getViewOrNull<ImageView>(R.id.ivSelect)?.visible(manageModel)
                    (holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.adapter
                            as? CategoryTitle2ListAdapter)?.setManageModel(manageModel, refreshItems = true)
                }
                "check" -> {
                    holder.getViewOrNull<ImageView>(R.id.ivSelect)?.apply { isSelected = item.selected }
                    val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.recyclerView) ?: return
                    (recyclerView.adapter as? CategoryTitle2ListAdapter)?.apply { setParentChecked(item.selected) }
                }
                "check2" -> {
                    val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.recyclerView) ?: return
                    (recyclerView.adapter as? CategoryTitle2ListAdapter)?.apply { refreshSelected() }
                }
                "select" -> {
                    // "select" redraws everything that depends on realPosition and showIndicator,
                    // as a full bind does, but it does not reload the nested children; it only
                    // tells the nested adapter whether its parent is current.
                    holder.getViewOrNull<View>(R.id.llRoot)?.isSelected = isSelectedItem
                    holder.getViewOrNull<ImageView>(R.id.ivSelect)?.isSelected = item.selected
                    holder.getViewOrNull<View>(R.id.ivIndicator)
                        ?.visibility = if (showIndicator && isSelectedItem) View.VISIBLE else View.INVISIBLE
                    holder.getViewOrNull<TextView>(R.id.tvName)?.apply {
                        isSelected = showIndicator && isSelectedItem
                        text = if (hasShowCount) item.cateTitle.appendSpan(item.countStr,
                            color = if (isSelected) toResColor(R.color.colorTextAccent) else toResColor(R.color.colorTextAssist))
                        else item.cateTitle
                    }
                    holder.getViewOrNull<ImageView>(R.id.ivExpand)?.apply {
                        if (hasSubItems) {
                            visibility = View.VISIBLE
                            isSelected = isSelectedItem
                            setImageResource(
                                if (isSelectedItem) R.mipmap.icon_arrow_down_gray_48
                                else R.mipmap.icon_arrow_right_gray_48
                            )
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }
                    holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.apply {
                        visible(hasSubItems && isSelectedItem)
                        (adapter as? CategoryTitle2ListAdapter)?.setParentSelect(isSelectedItem)
                    }
                }
                "index" -> {
                    // Only showIndicator changed, so only the indicator and the title colour are
                    // redrawn.
                    holder.getViewOrNull<View>(R.id.ivIndicator)
                        ?.visibility = if (showIndicator && isSelectedItem) View.VISIBLE else View.INVISIBLE
                    holder.getViewOrNull<TextView>(R.id.tvName)?.apply {
                        isSelected = showIndicator && isSelectedItem
                        text = if (hasShowCount) item.cateTitle.appendSpan(item.countStr,
                            color = if (isSelected) toResColor(R.color.colorTextAccent) else toResColor(R.color.colorTextAssist))
                        else item.cateTitle
                    }
                }
            }
        }
    }
}
