package com.dorlalio.stores.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 修改指定请求接口返回的参数类型
 * 只要服务器返回的值能转换即可
 */
class TypeAdapterDouble : TypeAdapterBase<Double>(){
    /**
     * 序列化失败时默认值
     * 失败
     */
    override fun getDefaultValueByFail(json: JsonElement?,
                                     typeOfT: Type?,
                                     context: JsonDeserializationContext?) :Double? = 0.0
}
