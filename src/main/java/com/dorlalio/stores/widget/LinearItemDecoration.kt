/*
 * Reserves a strip below every item except the one at the adapter's last position, and onDraw
 * paints that strip across the list's padded width in the assist text colour.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R

/**
 * A thin line under each item of a vertical list but the last.
 */
class LinearItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Half the density, truncated, and at least one pixel: density 3.0 gives 1, 4.0 gives 2, and
     * 1.5 gives 0, which is raised to 1.
     */
    private val height = maxOf(1, context.resources.displayMetrics.density.toInt() / 2)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorTextAssist) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter the count is 0, so the last position is taken as -1.
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (last) 0 else height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
