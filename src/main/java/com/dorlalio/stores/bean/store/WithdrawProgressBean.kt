/*
 * One withdrawal progress step: its status, the next status, a title, a time and an optional
 * reason.
 */
package com.dorlalio.stores.bean.store

data class  WithdrawProgressBean(
    var status: Int = 0,// 1:待审核，2：提现中， 3:成功， 4：失败
    var nextStatus: Int = 0,// 1:待审核，2：提现中， 3:成功， 4：失败
    var title: String,
    var time: Long,
    var reason: String? = null,
)
