/*
 * Shows one product attribute group: a numbered title, an editable name bound to the bean's
 * option, and one child row for each entry in the bean's value list. setData must run before the
 * add button is tapped, because the add handler dereferences the bean with !!. Adding a row gets a
 * new value from addAttrValue and appends a row view for it. Deleting a row removes its data from
 * the bean and its view from the container, then renumbers the rows. Attribute selection and group
 * deletion go to listeners set by the owner, and group deletion waits for the confirm dialog's
 * right button.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiTitleBean
import com.dorlalio.stores.bean.product.ProductAttrBean
import com.dorlalio.stores.databinding.ViewProductAttrListItemBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.utils.toResString

class ProductAttrListItemView: ConstraintLayout  {

    /**
     * Inflates the layout into this view as a property initializer, so the binding exists before
     * either constructor body wires the click handlers.
     */
    private val viewBinding = ViewProductAttrListItemBinding.bind(ConstraintLayout.inflate(getContext(), R.layout.view_product_attr_list_item, this))

    private var deleteListener: (() -> Unit)? = null

    private var selectListener: (() -> Unit)? = null

    fun setOnDeleteListener(listener: (() -> Unit)?) {
        deleteListener = listener
    }

    fun setOnSelectListener(listener: (() -> Unit)?) {
        selectListener = listener
    }

    private var mAttrBean: ProductAttrBean? = null

    /**
     * Zero-based index of this group: it is shown as position + 1, passed to every row, and its
     * parity chooses the name hint.
     */
    private var parentPosition: Int = 0

    constructor(context: Context) : super(context) {
        viewBinding.tvSelectAttr.setOnClickListener { selectListener?.invoke() }

        viewBinding.tvAddItem.setOnClickListener { addItem(R.string.item_name_attr, mAttrBean!!.addAttrValue(), true)  }

        viewBinding.tvDeleteGroup.setOnClickListener { deleteGroup() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding.tvSelectAttr.setOnClickListener { selectListener?.invoke() }

        viewBinding.tvAddItem.setOnClickListener { addItem(R.string.item_name_attr, mAttrBean!!.addAttrValue(), true)  }

        viewBinding.tvDeleteGroup.setOnClickListener { deleteGroup() }
    }

    private fun deleteGroup() {
        CommonConfirmDialog(context)
                .setTitleTips(R.string.reminder)
                .setMsg(R.string.tips_del_attribute)
                .setRightClickListener {
                    // Runs only when the dialog's right button is tapped; this view does not
                    // remove itself, it leaves that to the listener.
                    deleteListener?.invoke()
                }.show()
    }

    fun setData(attrBean: ProductAttrBean, position: Int) {
        mAttrBean = attrBean
        parentPosition = position

        // Position 0 shows number 1, and position 2 shows number 3.
        viewBinding.tvTitle.text = toResString(R.string.name_num, position + 1)
        viewBinding.tvName.run {
            setTitleName(toResString(R.string.name_num, position + 1))
            setMultiText(mAttrBean!!.option)
            setOnResultListener {
                mAttrBean!!.option = it
            }
            // Even positions use the first hint and odd positions use the second, so position 3
            // gets tip_name_num_2.
            setHint(if(parentPosition % 2 == 0) R.string.tip_name_num_1 else R.string.tip_name_num_2)
        }

        // Old rows are cleared so that binding again does not duplicate them; a null value list
        // leaves the container empty.
        viewBinding.llContent.removeAllViews()
        mAttrBean!!.value?.forEach {
            addItem(R.string.item_name_attr, it, true)
        }
    }

    /**
     * 更新item布局
     */
    private fun updateItemContainer() {
        // Only the first row's deletable flag changes here: it can be deleted only while at least
        // one other row exists. Rows added later take the deletable value passed to addItem.
        viewBinding.llContent.run {
            (getChildAt(0) as ProductAttrItemView).setDeletable(childCount > 1)
            // After every add or remove, each row gets its current index, so the numbering has no
            // gaps.
            for (i in 0 until childCount) {
                (getChildAt(i) as ProductAttrItemView).updateUi(i)
            }
        }
    }

    private fun addItem(@StringRes titleRes: Int, value: MultiTitleBean, deletable: Boolean? = false) {
        val itemView = ProductAttrItemView(context)
                .setup(toResString(titleRes), value, deletable, parentPosition)
                .setOnDeleteListener {
                    // The value is removed from the bean before the view is removed, so the bean's
                    // list and the container keep the same entries in the same order.
                    mAttrBean!!.value!!.remove(it.getData())
                    viewBinding.llContent.removeView(it)
                    updateItemContainer()
                }
        viewBinding.llContent.addView(itemView)
        updateItemContainer()
    }
}
