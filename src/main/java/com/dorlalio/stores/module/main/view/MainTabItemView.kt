/*
 * Bottom-tab item view that inflates its own layout of small icon, big icon, title and count
 * badge. setTabData binds a MainTabItem's icon and title, setSelectStatus switches the selected
 * look, and setNum drives the badge. A click forwards the bound item to the registered listener.
 * Because tabItem is lateinit, setTabData must be called before the view can be clicked.
 */
package com.dorlalio.stores.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.main.MainTabItem
import com.dorlalio.stores.utils.visible

class MainTabItemView : ConstraintLayout {

    private var tabItemImage: ImageView
    private var tabItemImageBig: ImageView
    private var tabItemTitle: TextView
    private var tvNum: TextView

    private lateinit var tabItem: MainTabItem
    private var mainTabItemViewOnClickListener: MainTabItemViewOnClickListener? = null
    private var showBigImageWhenSelected: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    /**
     * Runs after the superclass constructor for every constructor, so the child views are found
     * before any other method uses them.
     */
    init {
        inflate(context, R.layout.layout_main_tab_item, this)
        tabItemImage = findViewById(R.id.tabItemImage)
        tabItemImageBig = findViewById(R.id.tabItemImageBig)
        tabItemTitle = findViewById(R.id.tabItemTitle)
        tvNum = findViewById(R.id.tvNum)

        setOnClickListener {
            mainTabItemViewOnClickListener?.onClick(tabItem)
        }
    }

    /**
     * Returns this for chaining. Set it before setSelectStatus, which reads the flag at call time.
     */
    fun showBigImageWhenSelect(showBigImageWhenSelected: Boolean): MainTabItemView {
        this.showBigImageWhenSelected = showBigImageWhenSelected
        return this
    }

    /**
     * 设置显示数据
     */
    fun setTabData(tabItem: MainTabItem) {
        this.tabItem = tabItem
        refreshUI()
    }

    private fun refreshUI() {
        // Deferred with post, so the image and title are applied later on the UI thread rather
        // than during this call.
        post {
            tabItemImage.setImageResource(tabItem.iconRes)
            tabItemTitle.setText(tabItem.titleRes)
        }
    }

    /**
     * 设置是否选中样式
     */
    fun setSelectStatus(isSelect: Boolean) {
        tabItemImage.isSelected = isSelect
        tabItemTitle.isSelected = isSelect
        // In big-image mode, a selected tab shows only the big image and an unselected one shows
        // only the small icon and title; otherwise the big image stays hidden whatever the
        // selection.
        if (showBigImageWhenSelected) {
            if (isSelect) {
                tabItemImageBig.visibility = View.VISIBLE
                tabItemTitle.visibility = View.GONE
                tabItemImage.visibility = View.GONE
            } else {
                tabItemImageBig.visibility = View.GONE
                tabItemTitle.visibility = View.VISIBLE
                tabItemImage.visibility = View.VISIBLE
            }
        } else {
            tabItemImage.visibility = View.VISIBLE
            tabItemTitle.visibility = View.VISIBLE
            tabItemImageBig.visibility = View.GONE
        }
    }

    /**
     * 设置点击监听
     */
    fun setMainTabItemViewOnClickListener(mainTabItemViewOnClickListener: MainTabItemViewOnClickListener?) {
        this.mainTabItemViewOnClickListener = mainTabItemViewOnClickListener
    }

    interface MainTabItemViewOnClickListener {
        fun onClick(tabItem: MainTabItem)
    }

    fun setNum(num: Int) {
        tvNum.apply {
            // Zero or a negative count hides the badge, and counts above 99 are capped in the
            // text: 5 shows "5" and 150 shows "99+".
            visible(this, num > 0)
            text = if (num > 99) "99+" else num.toString()
        }
    }
}
