/*
 * A RecyclerView whose height can be capped at a fraction of the app screen height, read from an
 * XML attribute. When a cap is set, it replaces the parent's height spec with an AT_MOST spec of
 * that size.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.stores.R

/**
 *最大高度Recycler
 */
open class MaxHeightRecyclerView : RecyclerView {
    /**
     * -1 means no cap. Only values above 0 are applied in onMeasure.
     */
    private var maxHeight = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context,
        attributeSet,
        defStyleAttr) {
        init(attributeSet)
    }

    /**初始化*/
    private fun init(attributeSet: AttributeSet) {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaxViewGroup)

        val heightFactor = obtainStyledAttributes.getFloat(0, -1F)
        obtainStyledAttributes.recycle()

        // Example: a screen height of 2000 and a factor of 0.5 give maxHeight 1000. A factor of 0
        // gives 0, which is treated as no cap.
        if (heightFactor != -1F) maxHeight = (ScreenUtils.getAppScreenHeight() * heightFactor).toInt()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // When a cap is set, the parent's height spec is ignored entirely and the cap becomes the
        // upper bound.
        super.onMeasure(widthSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec)
    }

}
