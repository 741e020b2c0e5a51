/*
 * Turns any JSON value into a List. Anything that is not an array becomes the shared immutable
 * empty list, and arrays are deserialized element by element through the calling Gson context.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections

/**
 * 修改指定请求接口返回的参数类型
 * 只要服务器返回的值能转换即可
 */
class TypeAdapterList : JsonDeserializer<List<*>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<*>? {
        //如果不是数组 返回空数组
        if (json==null||!json.isJsonArray) return Collections.EMPTY_LIST
        val arr = json.asJsonArray
        //获取List的元素类型
        val tType = (typeOfT as? ParameterizedType)?.actualTypeArguments?.get(0)
        return ArrayList<Any>().apply {
            arr.toList().forEach { ele->
                //反序列化
                context?.deserialize<Any?>(ele,tType)?.let {
                    add(it)
                }
            }
        }
    }
}
