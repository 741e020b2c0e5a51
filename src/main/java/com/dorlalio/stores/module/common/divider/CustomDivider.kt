/*
 * Draws a drawable as a separator after each RecyclerView item: below the item in VERTICAL mode
 * and to its right in HORIZONTAL mode. getItemOffsets reserves a strip equal to the drawable's
 * intrinsic height or width, and onDraw paints the drawable into that strip. The drawable comes
 * from the theme's android:listDivider unless setDrawable replaces it. When mIsShowBottomDivider
 * is false, the last adapter item gets neither offset nor divider.
 */
package com.dorlalio.stores.module.common.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomDivider(
    context: Context,
    orientation: Int,
    private val mIsShowBottomDivider: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Null when the theme defines no listDivider; then nothing is drawn and every offset is zero.
     */
    private var mDivider: Drawable?
    private var mOrientation = 0
    private val mBounds = Rect()

    fun setOrientation(orientation: Int) {
        // Only HORIZONTAL (0) or VERTICAL (1) pass; any other value throws
        // IllegalArgumentException, including during construction.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        mOrientation = orientation
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    init {
        // The TypedArray is recycled right after reading, as TypedArray requires.
        val array = context.obtainStyledAttributes(ATTRS)
        mDivider = array.getDrawable(0)
        array.recycle()
        setOrientation(orientation)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent, state)
        } else {
            drawHorizontal(c, parent, state)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left: Int
        var right: Int

        // save and restore bracket the clip so it does not affect later drawing on the same
        // canvas.
        canvas.save()
        // With clipToPadding the divider spans only the content width, and the clip hides dividers
        // of items scrolled into the padding; otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        // This is the index of the last item: with 5 items it is 4, so positions 0 to 3 always get
        // a divider and position 4 gets one only when mIsShowBottomDivider is true.
        val itemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (mIsShowBottomDivider || adapterPosition < itemCount) {
                // The bounds include decoration offsets, so mBounds.bottom is the bottom of the
                // strip reserved in getItemOffsets and the divider fills its last intrinsicHeight
                // pixels. Adding translationY keeps the divider with an item that is moving in an
                // animation.
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                val bottom = mBounds.bottom + Math.round(child.translationY)
                val top = bottom - mDivider!!.intrinsicHeight
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var top: Int
        var bottom: Int
        canvas.save()
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        val itemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (mIsShowBottomDivider || adapterPosition < itemCount) {
                // This mirrors drawVertical on the x axis: the divider fills the rightmost
                // intrinsicWidth pixels of the decorated bounds and follows translationX.
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
                val right = mBounds.right + Math.round(child.translationX)
                val left = right - mDivider!!.intrinsicWidth
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (mDivider == null) {
            // Kotlin's indexed assignment calls Rect.set(left, top, right, bottom), so this sets
            // all four sides to zero.
            outRect[0, 0, 0] = 0
            return
        }
        if (mOrientation == VERTICAL) {
            val itemCount = state.itemCount - 1
            val adapterPosition = parent.getChildAdapterPosition(view)
            // This uses the same last-item test as the draw methods, so the reserved space and the
            // painted dividers stay in step.
            if (!mIsShowBottomDivider && adapterPosition >= itemCount) {
                outRect.set(0, 0, 0, 0)
            } else {
                // This calls set(0, 0, 0, intrinsicHeight), reserving space below the item only;
                // for example, a 2 px drawable adds 2 px under each row.
                outRect[0, 0, 0] = mDivider!!.intrinsicHeight
            }
        } else {
            val itemCount = state.itemCount - 1
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (!mIsShowBottomDivider && adapterPosition >= itemCount) {
                outRect.set(0, 0, 0, 0)
            } else {
                // This calls set(0, 0, intrinsicWidth, 0), reserving space on the right side only.
                outRect[0, 0, mDivider!!.intrinsicWidth] = 0
            }
        }
    }

    companion object {
        private const val TAG = "DividerItem"
        /**
         * This theme attribute is read in init to supply the default divider drawable.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
