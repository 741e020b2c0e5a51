/*
 * Event for settings work tagged by a string type; the no-argument constructor leaves type empty.
 */
package com.dorlalio.stores.bean.set

/**
 * 设置work事件
 */
class SetEvent {
    companion object {
        /**营业时间设置*/
        const val businessTime = "businessTime"

        /** 蓝牙连接*/
        const val blueConnect = "blueConnect"
    }

    /** 事件类型*/
    var type = ""

    constructor()
    constructor(type: String) {
        this.type = type
    }
}
