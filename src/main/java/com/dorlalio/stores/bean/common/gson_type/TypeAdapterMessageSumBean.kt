/*
 * Deserializes MessageSumBean with its own builder, which sends nested MessageBean values through
 * the lenient TypeAdapterMessageBean.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.message.MessageBean
import com.dorlalio.stores.bean.message.MessageSumBean
import com.google.gson.GsonBuilder

class TypeAdapterMessageSumBean : TypeAdapterBase<MessageSumBean>(){

    val g: GsonBuilder by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(MessageBean::class.java,TypeAdapterMessageBean())
        }
    }

    override val gsonObj: GsonBuilder get() = g
}
