/*
 * Edits one group of add-on choices, made of a title field, a multi-choice toggle and a list of
 * ProductAdditionalItemView rows in llContent. setData fills the form from a
 * ProductAdditionalBean, and checkSave reads it back into a request map. Every row added or
 * removed goes through addItem or removeItem, and each of those ends with refreshItemView, which
 * renumbers the rows and sets whether they can be deleted. Select and delete actions go to
 * callbacks set by the host. Deleting the group asks for confirmation first.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.product.AdditionalItemsBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.databinding.ViewProductAdditionalListItemBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString

class ProductAdditionalListItemView : LinearLayout {

    val viewBinding: ViewProductAdditionalListItemBinding
    private var selectListener: (() -> Unit)? = null
    private var deleteListener: (() -> Unit)? = null

    /**
     * Both constructors repeat the same setup, so a change to one has to be made to the other as
     * well.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        val view = inflate(context, R.layout.view_product_additional_list_item, this)
        viewBinding = ViewProductAdditionalListItemBinding.bind(view)

        viewBinding.tvSelectAttr.setOnClickListener {
            selectListener?.invoke()
        }
        viewBinding.tvMulti.setOnClickListener {
            // The toggle's selected state is the only record of multi-choice, and checkSave reads
            // it back.
            it.isSelected = !it.isSelected
        }
        viewBinding.tvAddItem.setOnClickListener {
            addItem(null)
        }
        viewBinding.tvDeleteGroup.setOnClickListener {
            deleteGroup()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        val view = inflate(context, R.layout.view_product_additional_list_item, this)
        viewBinding = ViewProductAdditionalListItemBinding.bind(view)

        viewBinding.tvSelectAttr.setOnClickListener {
            selectListener?.invoke()
        }
        viewBinding.tvMulti.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        viewBinding.tvAddItem.setOnClickListener {
            addItem(null)
        }
        viewBinding.tvDeleteGroup.setOnClickListener {
            deleteGroup()
        }
    }

    private fun deleteGroup() {
        // The listener is called only after the user confirms with the right button; the view
        // never removes itself.
        CommonConfirmDialog(context)
            .setTitleTips(R.string.reminder)
            .setMsg(R.string.tips_del_attribute)
            .setRightClickListener {
                deleteListener?.invoke()
            }
            .show()
    }

    fun setOnSelectListener(listener: (() -> Unit)?) {
        selectListener = listener
    }

    fun setOnDeleteListener(listener: (() -> Unit)?) {
        deleteListener = listener
    }

    fun setData(infoBean: ProductAdditionalBean?) {
        viewBinding.tvName.titleName = R.string.additional_name.toResString()
        viewBinding.tvName.setMultiText(infoBean?.group_title)

        // A null bean or a null selection counts as 1, so only the value 2 turns the toggle on.
        viewBinding.tvMulti.isSelected = (infoBean?.selection ?: 1) == 2

        // The rows are cleared first so that calling setData again does not add duplicate rows.
        viewBinding.llContent.removeAllViews()
        infoBean?.items?.forEach { addItem(it) }

        // When there are no items, two blank rows are added so the user has something to fill in.
        if (viewBinding.llContent.childCount == 0) {
            addItem(null)
            addItem(null)
        }
    }

    private fun addItem(infoBean: AdditionalItemsBean?) {
        // Each row's delete action asks for confirmation and then removes that row through
        // removeItem.
        viewBinding.llContent.addView(ProductAdditionalItemView(context)
            .setup(infoBean)
            ?.setOnDeleteListener { itemView ->
                CommonConfirmDialog(context)
                    .setTitleTips(R.string.reminder)
                    .setMsg(R.string.tips_ingredient_delete)
                    .setRightClickListener {
                        removeItem(itemView)
                    }
                    .show()
            }
        )
        refreshItemView()
    }

    private fun removeItem(productAdditionalItemView: ProductAdditionalItemView) {
        viewBinding.llContent.removeView(productAdditionalItemView)
        refreshItemView()
    }

    /**
     * Only the first row's delete permission is set here. It is allowed only while there is more
     * than one row, so with 3 rows it is true and with 1 row it is false.
     */
    private fun refreshItemView() {
        val container = viewBinding.llContent
        //不能删除
        (container.getChildAt(0) as ProductAdditionalItemView).canDelete(container.childCount > 1)

        // Passing the child index renumbers every row in its current order after each add or
        // remove.
        container.forEachIndexed { index, it ->
            (it as ProductAdditionalItemView).updateUi(index)
        }
    }

    /**
     * Returns null if the title is missing or any row gives no data. Otherwise it returns
     * group_title, items and selection.
     */
    fun checkSave(): HashMap<String, Any>? {
        val requestData = HashMap<String, Any>()

        val multiTitleBean = viewBinding.tvName.multiText
        if (multiTitleBean == null) {
            viewBinding.showToast(R.string.tips_ingredient_name)
            return null
        }

        //标题
        requestData["group_title"] = multiTitleBean.toSimpleMap()

        //item
        val itemBeanArray = ArrayList<Any>()
        viewBinding.llContent.forEach {
            // forEach is inline, so the return null below exits checkSave itself. One empty row
            // aborts the whole save, and no toast is shown for it here.
            var isItemEmpty = true
            val data = (it as ProductAdditionalItemView).checkSave()
            if (!data.isNullOrEmpty()) {
                isItemEmpty = false
            }

            if (isItemEmpty) {
                return null
            }

            data?.let { itemBeanArray.add(it) }
        }

        requestData["items"] = itemBeanArray
        // The same mapping as in setData: 2 when the toggle is on, otherwise 1.
        requestData["selection"] = if (viewBinding.tvMulti.isSelected) 2 else 1

        return requestData
    }
}
