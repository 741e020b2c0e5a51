/*
 * Binds ingredient groups into list rows. Each row shows the group title and, through a
 * CustomTagsView, one tag per item with its name and price text. The edit flag only reveals the
 * handler divider and controls.
 */
package com.dorlalio.stores.module.store.product.ingredients

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.AdditionalItemsBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.widget.CustomTagsView

class IngredientsListAdapter(val edit: Boolean = false)
    : DorlaLioBaseListAdapter<ProductAdditionalBean>(R.layout.item_recycler_ingredients) {

    override fun convert(holder: BaseViewHolder, item: ProductAdditionalBean) {
        // Nothing here hides these views again, so when edit is false the rows keep the layout's
        // default visibility.
        if (edit) {
            holder.setVisible(R.id.dividerHandler,true)
            holder.setVisible(R.id.clHandler,true)
        }
        holder.setText(R.id.tvIngredientsName, item.group_title?.currentText)
        holder.getView<View>(R.id.tvIngredientsName).isSelected = item.selected

        holder.getViewOrNull<CustomTagsView<AdditionalItemsBean>>(R.id.tagsView)?.let { tagsView ->
            tagsView.visibility = if (item.items.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!item.items.isNullOrEmpty()) {
                tagsView.setAdapter(object : CustomTagsView.TagsAdapter<AdditionalItemsBean>() {
                    override fun onCreateView(position: Int): View {
                        // The view is inflated with a null parent, so it gets no layout params
                        // from a container when it is inflated.
                        return LayoutInflater.from(tagsView.context).inflate(R.layout.item_tag_ingredients, null)
                    }
                    override fun onBindView(view: View, data: AdditionalItemsBean, position: Int) {
                        // A missing item title is shown as empty text.
                        view.findViewById<TextView>(R.id.tvName).text = data.item_title?.currentText ?: ""
                        view.findViewById<TextView>(R.id.tvNum).text = data.getPriceDes()
                    }
                })
                tagsView.setTagList(item.items)
            }

        }
    }
}
