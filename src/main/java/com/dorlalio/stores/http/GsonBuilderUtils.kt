package com.dorlalio.stores.http

import com.dorlalio.stores.bean.common.gson_type.*
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType

/**
 * A GsonBuilder with the tolerant deserializers of gson_type registered, each for the type it is
 * made for; the one handed in is left out, so that it can parse its own type without calling itself.
 */
fun buildGsonBuilder(exclude: Any? = null): GsonBuilder {
    val builder = GsonBuilder()
    listOf(
        TypeAdapterInt(), TypeAdapterFloat(), TypeAdapterDouble(), TypeAdapterString(),
        TypeAdapterAreaCode(), TypeAdapterCampaigns(), TypeAdapterCoupon(), TypeAdapterCustomer(),
        TypeAdapterMessageBean(), TypeAdapterMessageSumBean(), TypeAdapterMultiStringBean(),
        TypeAdapterOrderRemarkMessage(), TypeAdapterProgressContentBean(), TypeAdapterPromotion(),
        TypeAdapterReadPacket(), TypeAdapterRecordProgress(), TypeAdapterUserAddress()
    ).filter { exclude == null || it.javaClass != exclude.javaClass }.forEach { adapter ->
        val type = (adapter.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        builder.registerTypeAdapter(type, adapter)
        (type as? Class<*>)?.kotlin?.javaPrimitiveType?.let { builder.registerTypeAdapter(it, adapter) }
    }
    if (exclude !is TypeAdapterList) builder.registerTypeHierarchyAdapter(List::class.java, TypeAdapterList())
    return builder
}
