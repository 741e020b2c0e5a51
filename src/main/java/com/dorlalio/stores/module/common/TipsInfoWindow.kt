/*
 * Shows a small tip popup with text or a custom view, centered horizontally on an anchor and
 * placed above or below it. Content goes into flContainer before show is called. show then
 * measures the root layout, sizes the window and picks the side from the anchor's vertical
 * position. It also turns on the matching arrow indicator and aims it at the anchor's center.
 */
package com.dorlalio.stores.module.common

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.getScreenHeight
import com.dorlalio.stores.utils.getScreenWidth
import com.dorlalio.stores.utils.visible

class TipsInfoWindow(val context: Context) : PopupWindow(context) {

    private val rootViw: View

    private val rootPaddingH = dp(16f)
    private val rootPaddingV = dp(4f)

    private val flContainer: FrameLayout
    private var ivIndicator: ImageView? = null
    private var ivIndicatorUp: ImageView? = null
    private var ivIndicatorDown: ImageView? = null

    init {
        isOutsideTouchable = true
        isClippingEnabled = true
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))

        rootViw = View.inflate(context, R.layout.layout_window_tips_info, null)
        rootViw.setPadding(rootPaddingH, rootPaddingV, rootPaddingH, rootPaddingV)
        flContainer = rootViw.findViewById(R.id.flContainer)
        ivIndicatorDown = rootViw.findViewById(R.id.ivIndicatorDown)
        ivIndicatorUp = rootViw.findViewById(R.id.ivIndicatorUp)

        contentView = rootViw
    }

    /**
     * Adds a white 12 dp text view and keeps any earlier content, unlike setContentInfoView, which
     * clears the container first.
     */
    fun setContentText(contentText: CharSequence): TipsInfoWindow {
        flContainer.addView(TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            text = contentText
        })
        return this
    }

    fun setContentInfoView(contentInfoView: View): TipsInfoWindow {
        flContainer.removeAllViews()
        flContainer.addView(contentInfoView)
        return this
    }

    fun show(anchor: View) {

        //设置window的尺寸
        val maxWidth = getScreenWidth(this) - rootPaddingH
        // Width is capped at the screen width minus one horizontal padding. Height is the measured
        // height plus twice the vertical padding.
        rootViw.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredWidth = rootViw.measuredWidth
        val width = if (measuredWidth > maxWidth) maxWidth else measuredWidth
        val height = rootViw.measuredHeight + rootPaddingV * 2
        this.width = width
        this.height = height

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val x: Int
        val y: Int

        val marginTopBelow = 0

        // If the anchor's top is in the upper half of the screen, the window goes below it with
        // the up arrow; otherwise it goes above with the down arrow.
        val site = if (location[1] < getScreenHeight(this) * 0.5) 2 else 1

        // centered on the anchor; site 1 above it, site 2 below it
        x = location[0] - width / 2 + anchor.measuredWidth / 2
        y = when (site) {
            1 -> location[1] - height
            2 -> location[1] + anchor.measuredHeight + marginTopBelow
            else -> location[1]
        }

        //设置indicator的位置
        ivIndicator = when (site) {
            1 -> ivIndicatorDown
            2 -> ivIndicatorUp
            else -> ivIndicatorDown
        }
        ivIndicatorUp?.visible(false)
        ivIndicatorDown?.visible(false)
        ivIndicator?.visible(true)
        // The arrow's offset is measured inside the window. Near the right edge, take a 1080 px
        // screen, an anchor at x 1000 that is 60 px wide and a 300 px window: x is 880 and
        // overflows, so the offset is 300 - (1080 - 1000 - 30) = 250, minus 5 dp. Near the left
        // edge, an anchor at x 20 that is 40 px wide gives x = -110, clamped to 0, so the offset
        // is 40 minus 5 dp.
        val indicatorCenterX = if (x + width > getScreenWidth(this)) {
            width - (getScreenWidth(this) - location[0] - anchor.measuredWidth / 2) - dp(5f)
        } else {
            location[0] + anchor.measuredWidth / 2 - x.coerceAtLeast(0) - dp(5f)
        }
        (ivIndicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = indicatorCenterX - rootPaddingH
        }

        // Negative positions are clamped to 0 so the window starts at the screen origin or later.
        // The arrow offset above uses the same clamped x.
        showAtLocation(anchor, Gravity.START or Gravity.TOP, x.coerceAtLeast(0), y.coerceAtLeast(0))
    }

}
