/*
 * Builds a time picker with a custom layout whose cancel and submit buttons act on the picker
 * captured by build(). It also sets fixed text size, line spacing, visible row count and centred
 * labels. An optional colon view between the fields is shown or hidden through needTimeSymbol.
 * That setting is kept in a field, so it also applies when the layout callback runs later.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.visible

/**
 * description: 自定义时间选择器
 */
class CustomTimePickerBuilder(
    context: Context,
    listener: OnTimeSelectListener,
) : TimePickerBuilder(context, listener) {

    /**{@text :} 符号*/
    private var tvTimeSymbol: View? = null

    /**{@text :} 符号是否展示*/
    private var needTimeSymbol = false

    /**时间选择器*/
    private var pvTime: TimePickerView? = null

    init {
        //自定义布局和点击事件
        setLayoutRes(R.layout.pickerview_custom_time) {

            //:
            it.findViewById<View>(R.id.tvTimeSymbol).also { view ->
                view.visible(needTimeSymbol)
                // Keep the view so that needTimeSymbol calls made after the layout has been
                // inflated can still toggle it.
                tvTimeSymbol = view
            }

            //取消
            it.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                pvTime?.dismiss()
            }

            //确定
            it.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                // Submit calls returnData and then dismisses; cancel only dismisses.
                pvTime?.returnData()
                pvTime?.dismiss()
            }
        }

        //自定义显示样式
        setSubmitColor(ContextCompat.getColor(context, R.color.colorTextAccent))
        setCancelColor(ContextCompat.getColor(context, R.color.colorTextAssist))
        setTitleBgColor(ContextCompat.getColor(context, R.color.white))

        setContentTextSize(14)
        setLineSpacingMultiplier(3.5f)
        setItemVisibleCount(5)
        isCenterLabel(true)
    }

    /**设置是否展示 {@text :} 展示*/
    fun needTimeSymbol(value: Boolean = true): CustomTimePickerBuilder {
        needTimeSymbol = value
        // tvTimeSymbol stays null until the layout callback has run. Until then only the flag is
        // stored, and the callback applies it.
        tvTimeSymbol?.visible(value)
        return this
    }

    /**
     * 创建时间选择器
     */
    override fun build(): TimePickerView = super.build().also {
        // Without this step, both layout buttons would do nothing.
        pvTime = it
    }
}
