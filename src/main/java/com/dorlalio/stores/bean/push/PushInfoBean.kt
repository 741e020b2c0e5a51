/*
 * Holds push ids in memory; constants 1 and 2 choose which push service receives the report.
 */
package com.dorlalio.stores.bean.push

/**
 * 极光和信鸽推送Id缓存
 */
class PushInfoBean {

    companion object {
        /**上报去极光 */
        const val PUSH_TYPE_JG = 1

        /**上报去信鸽 */
        const val PUSH_TYPE_XG = 2
    }

    /** 极光的ID */
    var jPushId: String? = null

    var tpsnToken: String? = null
}
