/*
 * Edits one additional item of a product as a reusable row. setup fills the name, price and
 * quantity from a bean, updateUi numbers the row by its position, and checkSave reads the inputs
 * back into a request map. The owning list sets a delete listener and gets this row back on a tap,
 * so it can remove that exact view. The bean from setup is kept so that a saved row sends its
 * item_id, while a row set up with null sends none.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.product.AdditionalItemsBean
import com.dorlalio.stores.databinding.ViewProductAdditionalItemBinding
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * One row of an ingredient group: its name, price and quantity limit. checkSave gives the row's
 * request data, or null when the name or the price is missing.
 */
class ProductAdditionalItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the root attaches the layout to the row itself, and bind then wraps
     * the inflated result.
     */
    private val viewBinding = ViewProductAdditionalItemBinding.bind(inflate(context, R.layout.view_product_additional_item, this))
    private var deleteListener: ((ProductAdditionalItemView) -> Unit)? = null
    private var itemBean: AdditionalItemsBean? = null

    init {
        // The listener is read at click time, so one set after init still works; while it is null
        // a tap does nothing.
        viewBinding.tvDelete.setOnClickListener { deleteListener?.invoke(this) }
    }

    fun setup(infoBean: AdditionalItemsBean?): ProductAdditionalItemView? {
        itemBean = infoBean
        viewBinding.tvName.multiText = infoBean?.item_title
        infoBean?.let {
            viewBinding.pvPrice.setPrice(it.final_price)
            // Int.MAX_VALUE counts as no limit and leaves the quantity field empty; a limit of 5
            // shows "5".
            if (it.limit_num != Int.MAX_VALUE) viewBinding.etQuantity.setText(it.limit_num.toString())
        }
        return this
    }

    fun setOnDeleteListener(listener: ((ProductAdditionalItemView) -> Unit)?): ProductAdditionalItemView {
        deleteListener = listener
        return this
    }

    fun canDelete(can: Boolean) {
        viewBinding.tvDelete.visible(can)
    }

    fun updateUi(position: Int) {
        // position is zero-based, so the row at position 0 is titled with the number 1.
        viewBinding.tvTitle.text = R.string.item_num.toResString(position + 1)
        viewBinding.tvName.setTitleName(R.string.item_num.toResString(position + 1))
        // Position 0 doesn't touch the delete button's visibility; every later row turns it on.
        if (position > 0) canDelete(true)
    }

    fun checkSave(): HashMap<String, Any>? {
        val title = viewBinding.tvName.multiText
        val price = viewBinding.pvPrice.getPrice()
        // An empty name or an empty price string returns null, and no partial map is built.
        if (title?.currentText.isNullOrEmpty() || price.isEmpty()) return null
        val data = hashMapOf<String, Any>("item_title" to title!!.toSimpleMap(), "final_price" to price)
        itemBean?.let { data["item_id"] = it.item_id }
        // Empty or non-numeric input leaves limit_num out of the map: "10" sends 10, while "" or
        // "abc" sends nothing.
        viewBinding.etQuantity.text?.toString()?.toIntOrNull()?.let { data["limit_num"] = it }
        return data
    }
}
