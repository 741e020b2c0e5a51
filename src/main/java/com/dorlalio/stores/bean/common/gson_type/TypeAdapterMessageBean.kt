package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.message.MessageBean

/**
 * 修改指定请求接口返回的参数类型
 * 只要服务器返回的值能转换即可
 */
class TypeAdapterMessageBean : TypeAdapterBase<MessageBean>()
