/*
 * Shows one numbered attribute row that edits the title of a MultiTitleBean, with an optional
 * delete icon. setup binds the bean, and every edit is written straight back into that same
 * object, which getData returns. updateUi renumbers the row and picks a hint from the parity of
 * parentPosition and of the row's own position. A delete tap passes this view to the listener.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiTitleBean
import com.dorlalio.stores.databinding.ViewProductAttrItemBinding
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class ProductAttrItemView : ConstraintLayout {

    /**
     * Set by setup from its position argument and read by updateUi to choose the hint.
     */
    var parentPosition = 0

    private val viewBinding: ViewProductAttrItemBinding

    private var deleteListener: ((ProductAttrItemView) -> Unit)? = null

    private var dataBean: MultiTitleBean? = null

    constructor(context: Context) : super(context) {
        val view = inflate(context, R.layout.view_product_attr_item, this)
        viewBinding = ViewProductAttrItemBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.view_product_attr_item, this)
        viewBinding = ViewProductAttrItemBinding.bind(view)
    }

    fun updateUi(position: Int) {
        // position is zero-based, so index 0 is shown as number 1.
        viewBinding.tvTitle.text = R.string.item_num.toResString(position + 1)
        //按父级位置与自身位置的奇偶选择提示文案
        viewBinding.tvName.setHint(if (parentPosition % 2 == 0) {
            if (position % 2 == 0) R.string.tip_item_num_1 else R.string.tip_item_num_2
        } else {
            if (position % 2 == 0) R.string.tip_item_num_3 else R.string.tip_item_num_4
        })
    }

    fun setup(title: String, value: MultiTitleBean, deletable: Boolean? = false, position: Int): ProductAttrItemView {
        dataBean = value
        // setup uses position both as parentPosition and for the shown number.
        parentPosition = position
        viewBinding.tvTitle.text = R.string.item_num.toResString(position + 1)
        viewBinding.tvName.titleName = title
        viewBinding.tvName.setMultiText(dataBean!!.title)
        // Edits change the bean that was passed in, so the caller sees them without calling
        // getData.
        viewBinding.tvName.setOnResultListener {
            dataBean!!.title = it
        }
        viewBinding.ivDelete.setOnClickListener {
            deleteListener?.invoke(this)
        }
        // This only shows the icon. false or null leaves it as the layout sets it, and
        // setDeletable can hide it later.
        if (deletable == true) {
            viewBinding.ivDelete.visible(true)
        }
        return this
    }

    fun setOnDeleteListener(listener: ((ProductAttrItemView) -> Unit)?): ProductAttrItemView {
        deleteListener = listener
        return this
    }

    fun setDeletable(deletable: Boolean) {
        viewBinding.ivDelete.visible(deletable)
    }

    /**
     * This is null until setup has been called.
     */
    fun getData(): MultiTitleBean? {
        return dataBean
    }
}
