/*
 * Hides or shows this layout's direct children together when a descendant image tagged "collapse"
 * is tapped. Children tagged "ignore" are left alone, and the image flips between up and down
 * arrows to show the state.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.visible

class ProductCollapseView: LinearLayout {

    private var collapsed = false

    private var collapseView: ImageView? = null

    constructor(context: Context) : super(context) {
        // The lookup is posted so it runs after the children have been added; until then
        // collapseView is null and updateCollapse does nothing.
        post {
            collapseView = findViewWithTag("collapse")
            updateCollapse()
            collapseView?.setOnClickListener {
                collapse()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        post {
            collapseView = findViewWithTag("collapse")
            updateCollapse()
            collapseView?.setOnClickListener {
                collapse()
            }
        }
    }

    fun collapse() {
        // The view starts expanded, so the first tap hides the children.
        collapsed = !collapsed

        updateCollapse()

        repeat(childCount) {
            getChildAt(it).run {
                // Only direct children are checked for the tag, so the toggle stays reachable when
                // it sits inside an ignored child.
                if (tag != "ignore") this.visible(!collapsed)
            }
        }
    }

    private fun updateCollapse() {
        collapseView?.setImageResource(if(collapsed) R.mipmap.icon_more_down else R.mipmap.icon_more_up)
    }

}
