/*
 * Shows the strings of a CommonListBean in a dialog, in one of three modes picked by the type
 * argument: a plain list where a tap reports the item and closes, a four-column grid of WeekBean
 * items with single selection, or a tag view. Both grid and tag modes have Cancel and Confirm
 * buttons. initLogic shows the views for the mode and wires them up, show() fills the adapters,
 * and the listener set through setItemOnClick receives the chosen position and string. A
 * preselected string, given to the constructor or to setDefaultSelect, is matched by equality
 * against the list when the grid or tags are filled.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.CommonListBean
import com.dorlalio.stores.bean.week.WeekBean
import com.dorlalio.stores.databinding.DialogCommonListBinding
import com.dorlalio.stores.module.store.business.adapter.WeekAdapter
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.LinearItemDecoration
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class CommonListDialog(
    context: Context,
    private var data: CommonListBean,
    type: Int? = 0
) : DorlaLioBaseDialog2<DialogCommonListBinding>(context) {

    /**
     * Any type other than these three matches no branch in initLogic, so only the title is
     * handled.
     */
    companion object {
        const val LINEAR = 0
        const val GRID = 1
        const val FLEX = 2
    }

    /**
     * Receives the index in stringList and its text; the list mode calls it once per tap, while
     * the grid and tag modes call it once per selected item on confirm.
     */
    private var itemListener: ((Int, String) -> Unit)? = null

    /**
     * Created only in LINEAR mode, so the setList call in show() does nothing in the other modes.
     */
    private var listAdapter: ListAdapter? = null

    private val weekAdapter by lazy { WeekAdapter() }

    private var mType: Int = LINEAR

    private var select: String? = null

    init {
        // A null type leaves the mode at LINEAR.
        type?.let { mType = it }
    }

    constructor(
        context: Context,
        data: CommonListBean,
        type: Int? = 0,
        select: String
    ) : this(context, data, type) {
        // Runs after the primary constructor and its init block, so mType is already set.
        this.select = select
    }

    override fun initViewBinding(): DialogCommonListBinding {
        return DialogCommonListBinding.inflate(layoutInflater)
    }

    override fun initWidthMargin(): Int = dp(16f)

    override fun initLogic() {
        super.initLogic()
        // The title and its divider are made visible only when the title has text.
        if (!data.title.isNullOrEmpty()) {
            visible(viewBinding.tvTitle, true)
            visible(viewBinding.dividerTitle, true)
            viewBinding.tvTitle.text = data.title
        }
        when (mType) {
            GRID ->
                with(viewBinding) {
                    // The grid mode hides the title divider even when the title above made it
                    // visible.
                    visible(dividerTitle, false)
                    visible(recyclerView, true)
                    visible(dividerAction, true)
                    visible(llBottomAction, true)
                    tvCancel.setOnClickListener { onCancel() }
                    tvConfirm.setOnClickListener { onConfirm() }
                    initRecyclerGrid()
                }
            LINEAR ->
                with(viewBinding) {
                    visible(recyclerView, true)
                    initRecycler()
                }
            FLEX ->
                with(viewBinding) {
                    visible(tagsView, true)
                    initTagsView()
                    visible(dividerAction, true)
                    visible(llBottomAction, true)
                    tvCancel.setOnClickListener { onCancel() }
                    tvConfirm.setOnClickListener { onConfirm() }
                }
        }
    }

    private fun initRecycler() {
        listAdapter = ListAdapter()
        viewBinding?.recyclerView?.let {
            it.layoutManager =
                LinearLayoutManager(it.context)
            it.adapter = listAdapter
            it.addItemDecoration(LinearItemDecoration(it.context))
        }

        // The position also indexes data.stringList, because show() fills the adapter from that
        // same list.
        listAdapter?.setOnItemClickListener { _, _, position ->
            dismiss()
            data.stringList?.let {
                itemListener?.invoke(position, it[position])
            }
        }
    }

    private fun initRecyclerGrid() {
        viewBinding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)

            val offsetItem = dp(8f)
            // Even spacing around each grid cell
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // With dp(8f) each cell gets half on every side, so neighbouring cells are 8dp
                    // apart and the outer cells sit 4dp from the edge.
                    val half = offsetItem / 2
                    outRect.set(half, half, half, half)
                }
            })
            recyclerView.adapter = weekAdapter
        }
        // Single selection: every item is reset and only the tapped one is marked, then all rows
        // are rebound.
        weekAdapter.setOnItemClickListener { _, _, position ->
            weekAdapter.data.forEachIndexed { index, weekBean ->
                (weekBean as WeekBean).select = index == position
            }
            weekAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Returns the dialog so the call can be chained.
     */
    fun setItemOnClick(l: ((Int, String) -> Unit)): CommonListDialog {
        itemListener = l
        return this
    }

    /**
     * In grid mode this matters only if it is called before show(), which builds the selection
     * flags.
     */
    fun setDefaultSelect(select: String) {
        this.select = select
    }

    override fun show() {
        super.show()
        listAdapter?.setList(data.stringList?.toList())
        if (mType == GRID) {
            val list = mutableListOf<WeekBean>()
            data.stringList?.forEachIndexed { index, s ->
                list.add(WeekBean(s, index + 1).apply {
                    select = s == this@CommonListDialog.select
                })
            }
            weekAdapter.setList(list)
        }
    }

    private fun initTagsView() {
        data.stringList?.let {
            viewBinding.tagsView.apply {
                setTagItemPadding(12, 8)
                setTagList(it.toMutableList())
            }
        }
        if (this.select != null) {
            // setSelectedItems is called once for each entry equal to select.
            data.stringList?.forEachIndexed { index, tag ->
                if (tag == this.select) {
                    viewBinding.tagsView.setSelectedItems(intArrayOf(index))
                }
            }
        }
    }

    private fun onCancel() {
        dismiss()
    }

    private fun onConfirm() {
        when (mType) {
            FLEX -> {
                viewBinding.tagsView.getSelectedTagInfo().forEach {
                    // A null tag name is reported as an empty string.
                    itemListener?.invoke(it.index, it.tagName ?: "")
                }
            }
            GRID -> {
                // The index is the position in the adapter data, which matches the index in
                // stringList.
                weekAdapter.data.forEachIndexed { index, weekBean ->
                    if ((weekBean as WeekBean).select) {
                        itemListener?.invoke(index, weekBean.day ?: "")
                    }
                }
            }
        }
        // The dialog closes even when nothing was selected and no callback ran.
        dismiss()
    }

    override fun needTransparentBackground(): Boolean {
        return true
    }

    inner class ListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_common_text) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row shows the raw string.
            holder.setText(R.id.tvContent, item)
        }
    }

}
