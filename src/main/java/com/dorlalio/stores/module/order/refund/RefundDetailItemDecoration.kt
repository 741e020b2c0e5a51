package com.dorlalio.stores.module.order.refund

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.utils.dp

/**
 * A 12dp gap above every product row of the refund detail but the first.
 */
class RefundDetailItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = dp(12f)
    }
}
