package com.dorlalio.stores.app

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlalio.library.base.base.BaseMultiItemAdapter

/**
 * 自定义的 BaseMultiItemAdapter
 */
abstract class DorlaLioBaseMultiItemAdapter<T : MultiItemEntity>(dataList: MutableList<T>) :
    BaseMultiItemAdapter<T>(dataList)
