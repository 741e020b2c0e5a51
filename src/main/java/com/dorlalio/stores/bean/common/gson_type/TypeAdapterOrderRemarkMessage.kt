/*
 * Deserializes OrderRemarkMessage with its own builder, so nested MultiStringBean fields accept
 * either a JSON object or a plain string.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.order.OrderRemarkMessage
import com.google.gson.GsonBuilder

class TypeAdapterOrderRemarkMessage : TypeAdapterBase<OrderRemarkMessage>(){
    val g: GsonBuilder by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(MultiStringBean::class.java,TypeAdapterMultiStringBean())
        }
    }

    override val gsonObj: GsonBuilder get() = g
}
