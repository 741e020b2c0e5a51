/*
 * Builds an options picker that uses a custom layout with its own cancel and submit buttons,
 * themed with app colours. The button listeners are set up in init but act on the picker captured
 * by build(), so they do nothing until build() has run. Submit calls returnData before dismissing;
 * cancel only dismisses.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorlalio.stores.R

/**
 * description: 自定义选项选择器
 */
class CustomOptionsPickerBuilder(
    context: Context,
    listener: OnOptionsSelectListener,
) : OptionsPickerBuilder(context, listener) {

    /**选项选择器*/
    private var pkTime: OptionsPickerView<*>? = null

    init {
        //自定义布局和点击事件
        setLayoutRes(R.layout.pickerview_custom_options) {
            //取消
            it.findViewById<Button>(R.id.btnCancel)
                .setOnClickListener(View.OnClickListener {
                    pkTime?.dismiss()
                })

            //确定
            it.findViewById<Button>(R.id.btnSubmit)
                .setOnClickListener(View.OnClickListener {
                    // The order matters: returnData runs while the picker is still showing, and
                    // dismiss follows.
                    pkTime?.returnData()
                    pkTime?.dismiss()
                })
        }

        //自定义显示样式
        setSubmitColor(ContextCompat.getColor(context, R.color.colorTextAccent))
        setCancelColor(ContextCompat.getColor(context, R.color.colorTextAssist))
        setTitleBgColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * 创建选项选择器
     */
    override fun <T> build(): OptionsPickerView<T> {
        val build = super.build<T>()
        // Store the built picker so the layout's button listeners can reach it. Each later build()
        // replaces it.
        pkTime = build
        return build
    }

}
