/*
 * A horizontal row inflated from view_tips_content1 that shows two string resources as one text in
 * tv1, with the second part coloured white_65_typeface through appendSpan. Both constructors
 * attach the layout to this view and bind to it.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewTipsContent1Binding
import com.dorlalio.stores.utils.appendSpan
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.toResString

class TipsContent1View : LinearLayout {

    private lateinit var viewBinding: ViewTipsContent1Binding

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        viewBinding = ViewTipsContent1Binding.bind(inflate(context, R.layout.view_tips_content1, this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        viewBinding = ViewTipsContent1Binding.bind(inflate(context, R.layout.view_tips_content1, this))
    }

    fun setInfo(res1: Int, res2: Int): TipsContent1View {
        // Returns this so callers can chain the call right after construction.
        viewBinding.tv1.text = toResString(res1).appendSpan(toResString(res2), color = toResColor(R.color.white_65_typeface))
        return this
    }

}
