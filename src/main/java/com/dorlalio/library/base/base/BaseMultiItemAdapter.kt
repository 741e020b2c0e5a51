/*
 * Multi-type list adapter base that passes an optional data list to BaseMultiItemQuickAdapter; the
 * item type comes from each MultiItemEntity.
 */
package com.dorlalio.library.base.base

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemAdapter<T : MultiItemEntity>(dataList: MutableList<T>?) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(
    dataList
)
