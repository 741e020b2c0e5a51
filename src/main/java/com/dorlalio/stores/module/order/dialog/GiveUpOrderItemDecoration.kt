package com.dorlalio.stores.module.order.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even horizontal gaps of [space] px between the [columns] cells of a grid row, and the same gap
 * below each row.
 */
class GiveUpOrderItemDecoration(private val columns: Int, private val space: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % columns
        outRect.left = column * space / columns
        outRect.right = space - (column + 1) * space / columns
        outRect.bottom = space
    }
}
