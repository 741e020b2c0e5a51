package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewShowCityNameBinding
import com.dorlalio.stores.utils.visible

class CityNameView: ConstraintLayout {
    /**
     * Both constructors set this right after inflation. The view has no parent yet, so rootView is
     * this view and the binding finds the inflated children inside it.
     */
    lateinit var bind: ViewShowCityNameBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_show_city_name, this)
        bind = ViewShowCityNameBinding.bind(rootView)
    }

    /**
     * Used for XML inflation. The attributes go only to the superclass, and no custom ones are
     * read.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_show_city_name, this)
        bind = ViewShowCityNameBinding.bind(rootView)
    }

    /**
     * Only the name is unselected; the indicator and both lines keep whatever selected state they
     * already had.
     */
    fun setDefaultTop(tips:String){
        bind.run {
            // INVISIBLE keeps the line's space in the layout while hiding it.
            orderProgressItemIndicatorLin1.visibility = View.INVISIBLE
            cityName.text = tips
            cityName.isSelected = false
        }
    }

    fun setDefaultMiddle(tips:String){
        bind.run {
            cityName.text = tips
            cityName.isSelected = false
            orderProgressItemIndicator.isSelected = false
            orderProgressItemIndicatorLin2.isSelected = false
            orderProgressItemIndicatorLin1.isSelected = false
        }
    }

    fun setDefaultBottom(tips:String){
        bind.run {
            cityName.text = tips
            cityName.isSelected = false
            // No method in this class shows this line again, so it stays hidden for later calls on
            // this instance.
            orderProgressItemIndicatorLin2.visible(false)
            orderProgressItemIndicator.isSelected = false
            orderProgressItemIndicatorLin1.isSelected = false
        }
    }

    // 选中顶部线
    fun setSelectTopLine(){
        bind.run {
            orderProgressItemIndicatorLin1.isSelected = true
        }
    }
    // 非选中底部线
    fun setDefaultBottomLine(){
        bind.run {
            orderProgressItemIndicatorLin2.isSelected = false
        }
    }

    // 选中文字或图标
    fun setClickSelect(){
        bind.run {
            cityName.isSelected = true
            orderProgressItemIndicator.isSelected = true
        }
    }


    fun setClickDefault(){
        bind.run {
            // Clears selection only on the direct children of indicatorLayout, not on deeper
            // views; text and visibility stay as they are.
            indicatorLayout.children.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Selects the name, the indicator and the second line, and hides the first line instead of
     * selecting it.
     */
    fun setSelectTop(tips:String){
        bind.run {
            orderProgressItemIndicatorLin1.visibility = View.INVISIBLE
            cityName.text = tips
            orderProgressItemIndicator.isSelected = true
            cityName.isSelected=true
            orderProgressItemIndicatorLin2.isSelected = true
        }
    }

    fun setSelectMiddle(tips:String){
        bind.run {
            cityName.text = tips
            orderProgressItemIndicatorLin1.isSelected = true
            orderProgressItemIndicator.isSelected = true
            cityName.isSelected=true
            orderProgressItemIndicatorLin2.isSelected = true
        }
    }

    /**
     * Mirrors setSelectBottom's counterpart for the top: the first line is selected and the second
     * is hidden instead.
     */
    fun setSelectBottom(tips:String){
        bind.run {
            cityName.text = tips
            orderProgressItemIndicatorLin1.isSelected = true
            orderProgressItemIndicator.isSelected = true
            cityName.isSelected=true
            orderProgressItemIndicatorLin2.visible(false)
        }
    }

}
