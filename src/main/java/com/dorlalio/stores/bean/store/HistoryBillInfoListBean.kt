/*
 * Holds a history-bill order list as summary totals plus ItemBean rows that expose derived flags.
 * An item counts as completed when status is 8 or 6. It is an after-sale order only when type is
 * 99, and typeName picks its string resource with the same test.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.stores.R
import com.dorlalio.stores.utils.toResString

/**
 * 历史账单订单列表
 */
class HistoryBillInfoListBean {
    var total_commission: Float? = null
    var total_income: Float? = null
    var total_order: Int? = null
    var list: ArrayList<ItemBean>? = null

    class ItemBean {
        var order_no: String? = null
        var store_no: String? = null
        var type: Int = 0// 99:售后订单，其他:外卖订单
        var status  : Int = 0 // 订单状态
        var check_order : Int? = null //对账单
        var store_income: Double = 0.0

        //是否已完成
        val isCompleted :Boolean
        get() = arrayOf(8, 6).contains(status)

        //是否是售后订单
        val isAfterSaleOrder:Boolean
        get() = type == 99

        //类型名称
        val typeName:String
            get() = if (type == 99) toResString(R.string.after_sale_order2) else toResString(R.string.takeaway_order)
    }
}
