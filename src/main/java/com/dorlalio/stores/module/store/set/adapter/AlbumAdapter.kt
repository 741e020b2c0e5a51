/*
 * Binds a grid of album entries: view type 1 is a picture with a selection mark, and view type 2
 * is an add button. setEdit switches modes and refreshes every row. Later selection changes arrive
 * as Boolean payloads.
 */
package com.dorlalio.stores.module.store.set.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseMultiItemAdapter
import com.dorlalio.stores.bean.mine.MultiItemImage
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

/**
 * 描述: 图片相册
 */
class AlbumAdapter(data: MutableList<MultiItemImage>) : DorlaLioBaseMultiItemAdapter<MultiItemImage>(data) {

    init {
        // 2: 添加按钮, 1: 图片
        addItemType(2, R.layout.item_recycler_image_add_1)
        addItemType(1, R.layout.item_recycler_image_select)
    }

    var haveEdit = false

    override fun convert(holder: BaseViewHolder, item: MultiItemImage) {

        // Only image rows are bound; add-button rows get nothing set here.
        if (item.itemType == 1) {
            val albumItem = item.item ?: return
            // A local imageUri is preferred over the server imageUrl; either one goes through
            // formatCDN with the 200x200 suffix.
            if (albumItem.imageUri == null) {
                holder.getView<ImageView>(R.id.ivPicture).load(formatCDN(albumItem.imageUrl, "!200x200.jpg"))
            } else {
                holder.getView<ImageView>(R.id.ivPicture).load(formatCDN(albumItem.imageUri.toString(), "!200x200.jpg"))
            }
            holder.getView<View>(R.id.ivSelect).visible(haveEdit)
            // Every full bind clears the selection, so marks set by payload are lost after
            // notifyDataSetChanged.
            holder.getView<ImageView>(R.id.ivSelect).isSelected = false
        }
    }

    /**
     * This is a partial rebind: only the first payload is read, and only a Boolean value changes
     * the mark.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemImage, payloads: List<Any>) {

        (payloads[0] as? Boolean)?.let { select ->
            holder.getView<ImageView>(R.id.ivSelect).isSelected = select
        }
    }

    fun setEdit(edit: Boolean) {
        if (edit) {
            if (data.last().itemType == 2)
                data.removeLast()
        } else {
            // 最多 6 张, 末尾没有添加按钮时补上
            if (data.isEmpty() || data.last().itemType != 2 && data.size < 6)
                data.add(data.size, MultiItemImage(2))
        }
        haveEdit = edit
        notifyDataSetChanged()
    }

}
