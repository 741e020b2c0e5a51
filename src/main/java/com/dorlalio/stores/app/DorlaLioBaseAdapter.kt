/*
 * Extends the list adapter so paging code can read the primary key of the final item.
 */
package com.dorlalio.stores.app

import com.dorlalio.library.base.base.BaseAdapter

/**
 * 自定义的 BaseAdapter
 * 增加 getId() 方法，便于获取分页技术的 lastId
 */
abstract class DorlaLioBaseAdapter<T>(resLayoutId: Int, dataList: MutableList<T>) : BaseAdapter<T>(resLayoutId, dataList) {

    /**
     * 获取最后一个实体类的主键ID
     */
    fun getLastId(): Int {
        // Null or empty data yields 0, the same value the default getId returns.
        if (data.isNullOrEmpty()) return 0
        return getId(data[data.size - 1])
    }

    /**
     * 获取实体类的主键ID
     */
    open fun getId(data: T): Int {
        return 0
    }

}
