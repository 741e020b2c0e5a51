package com.dorlalio.stores.bean.store

class CreditedItemBean {
    var income = 0.0 // 餐厅收入
    /**
     * Precision is mixed: these amounts are Float, while income and amount are Double.
     */
    var actual_income = 0f // 餐厅实际收入
    var amount = 0.0 // 全款
    var total = 0
    var complete = 0 // 订单量
    var allowance = 0f // 商家补贴
    var check_amount = 0f // 对账金额
}
