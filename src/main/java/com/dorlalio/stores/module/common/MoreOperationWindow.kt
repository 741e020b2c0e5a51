/*
 * Shows a vertical list of tappable text items in a bubble-shaped popup next to an anchor view.
 * Items are appended with setDataList or addItem and removed with clear. show measures the list to
 * place the popup, and tapping an item dismisses the popup before its listener runs. The site
 * value picks both the bubble background and the side the popup appears on.
 */
package com.dorlalio.stores.module.common

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp

class MoreOperationWindow(val context: Context, var site: Int = 0) : PopupWindow(context) {


    init {
        isOutsideTouchable = true
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
    }

    /**
     * Properties initialize in declaration order, so this is built after the first init block and
     * the background is picked from site at construction. Changing site later moves the popup but
     * keeps this background.
     */
    private val rootViw = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.divider_vertical, null)
        setBackgroundResource(if (site == 1) R.mipmap.bg_bubble_up else R.mipmap.bg_bubble)
    }

    /**
     * Must follow the rootViw declaration, because the property is not yet assigned during the
     * earlier init block.
     */
    init {
        contentView = rootViw
    }

    /**
     * Appends to the existing items; call clear first to replace the list.
     */
    fun setDataList(dataList: ArrayList<PopItemBean>) {
        dataList.forEach {
            rootViw.addView(getItemView(it))
        }
    }

    fun addItem(itemBean: PopItemBean) {
        rootViw.addView(getItemView(itemBean))
    }

    fun clear() {
        rootViw.removeAllViews()
    }

    fun show(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val x: Int
        val y: Int

        val site = site
        rootViw.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = rootViw.measuredWidth
        val height = rootViw.measuredHeight

        // site 1: below the anchor, right edge at its center; otherwise above it, left-aligned
        x = if (site == 1) {
            // For example, take an anchor at x 300 that is 100 px wide and a popup 200 px wide.
            // Site 1 gives 300 - 200 + 50 = 150, so the popup's right edge sits at 350, the
            // anchor's center.
            location[0] - width + anchor.measuredWidth / 2 + xOffset
        } else {
            location[0] + xOffset
        }
        y = (if (site == 1) {
            location[1] + anchor.measuredHeight
        } else {
            location[1] - height
        }) + yOffset

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    private fun getItemView(item: PopItemBean): TextView {
        return TextView(context).apply {
            setPadding(dp(12f), dp(12f), dp(32f), dp(12f))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            text = item.text
            setTextColor(ContextCompat.getColor(context, R.color.colorTextAccent))
            setOnClickListener {
                dismiss()
                item.listener?.invoke()
            }

        }
    }

    data class PopItemBean(
        var text: String,
        var listener: (() -> Unit)?
    )

}
