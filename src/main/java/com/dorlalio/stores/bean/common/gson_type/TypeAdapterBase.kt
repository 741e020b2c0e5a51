/*
 * Deserializes one target type through its own Gson builder, turning any parse failure into a
 * per-type default instead of an exception. Subclasses can swap the builder through gsonObj, the
 * fallback through getDefaultValueByFail, and post-processing through formatObj. deserialize reads
 * gsonObj, calls getDefaultValueByFail only when parsing throws, then always passes the result to
 * formatObj.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.http.buildGsonBuilder
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 基础的反序列化类
 * <T> 利用泛型，反序列化时只对某一个类型生效
 * 替换使用基础类型
 */
open class TypeAdapterBase<T> :JsonDeserializer<T>{

    val gson by lazy {
        buildGsonBuilder(this)
    }

    open val gsonObj:GsonBuilder get() = gson

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T? {
        // A new Gson is created from the builder on every call; any exception yields the fallback,
        // which is null unless a subclass overrides it.
        val result:T? = try {
            //返回指定类的一个解析类
            gsonObj.create().fromJson(json,typeOfT)
        }
        //如果json的数据类型和实体类的数据类型不一致则返回特定值
        catch (e: Exception) {
            //如果类型不匹配 执行后去相应类型的默认后
            getDefaultValueByFail(json,typeOfT,context)
        }
        return formatObj(result)
    }

    /**
     * 序列化失败时默认值
     * 失败
     */
    open fun getDefaultValueByFail(json: JsonElement?,
                                typeOfT: Type?,
                                context: JsonDeserializationContext?) :T? = null

    /**
     * 格式化对象
     */
    open fun formatObj(obj:T?):T? = obj

}
