/*
 * Shows a tip message as a full-screen overlay on top of an activity's content view. The overlay
 * removes itself when tapped. Both constructors inflate the same layout into this frame and bind
 * it. show() sets the text, attaches the overlay and installs the tap-to-close listener.
 */
package com.dorlalio.stores.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewCustomTips1Binding

/**
 * description: 自定义弹窗样式1 提示内容
 */
class CustomTipsView1 : FrameLayout {
    private lateinit var viewBinding: ViewCustomTips1Binding

    private var actionListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.view_custom_tips_1, this).let {
            viewBinding = ViewCustomTips1Binding.bind(it)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        View.inflate(getContext(), R.layout.view_custom_tips_1, this).let {
            viewBinding = ViewCustomTips1Binding.bind(it)
        }
    }

    /**
     * 设置文内内容
     */
    fun setContentText(content: String) {
        viewBinding.tvContent.text = content
    }

    /**
     * 显示
     */
    fun show(activity: Activity, content : String) {
        //父容器视图
        val view = activity.findViewById<ViewGroup>(android.R.id.content)
        //设置文案
        viewBinding.tvContent.text = content

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The overlay matches the size of android.R.id.content, so it covers the whole screen
        // content. The view must not already have a parent, so calling show twice without
        // dismissing in between fails in addView.
        view.addView(this, layoutParams)

        // A tap anywhere on the overlay detaches it. The same instance can then be shown again.
        setOnClickListener { view.removeView(this) }
    }

}
