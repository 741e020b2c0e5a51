/*
 * Base banner adapter that returns the same layout for every view type and fills the inherited
 * mList with the constructor list.
 */
package com.dorlalio.stores.module.common.banner

import com.zhpan.bannerview.BaseBannerAdapter

abstract class DorlaLioBaseBannerAdapter<T>(private val layoutResId: Int, list: List<T>? = null) : BaseBannerAdapter<T>() {

    init {
        list?.let {
            mList.addAll(it)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutResId
    }

    /**
     * Adds the new items after the current ones instead of replacing them, then redraws.
     */
    fun refreshData(t: List<T>?) {
        t?.let {
            mList.addAll(it)
        }
        notifyDataSetChanged()
    }

}
