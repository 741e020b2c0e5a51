/*
 * Single-layout list adapter base that passes the layout resource and optional data list straight
 * to BaseQuickAdapter.
 */
package com.dorlalio.library.base.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAdapter<T>(@LayoutRes resLayoutId: Int, dataList: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(
        resLayoutId, dataList
    )
