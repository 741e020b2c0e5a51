/*
 * Deserializes CampaignsBean with its own builder, so nested red packet, coupon and
 * MultiStringBean fields each go through their own lenient adapter instead of failing the whole
 * object.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.order.CampaignsBean
import com.dorlalio.stores.bean.order.CouponBean
import com.dorlalio.stores.bean.order.RedPacketBean
import com.google.gson.GsonBuilder

class TypeAdapterCampaigns : TypeAdapterBase<CampaignsBean>(){
    /**
     * Built lazily, once per adapter instance; the base class creates a new Gson from it on each
     * call.
     */
    val g: GsonBuilder by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(RedPacketBean::class.java,TypeAdapterReadPacket())
            registerTypeAdapter(CouponBean::class.java,TypeAdapterCoupon())
            registerTypeAdapter(MultiStringBean::class.java,TypeAdapterMultiStringBean())
        }
    }

    override val gsonObj: GsonBuilder get() = g
}
