package com.dorlalio.stores.base

/**
 * 常量配置定义
 * @Title ConstantValue
 */
object ConstantValue {

    const val ErrorCode_NewtWork = 1003


    /**
     * These strings are keys. The English hotline has its own key, separate from SERVICE_PHONE.
     */
    const val SERVICE_PHONE_FOR_EN = "service_phone_en"  // 英文版客服热线

    const val SERVICE_PHONE = "service_phone"  // 客服热线

    const val MQ_APP_KEY = "mq_app_key"  // app key

    const val SP_KEY_HAVE_NEW = "haveNewOrder"  // 当前是否有新订单

}
