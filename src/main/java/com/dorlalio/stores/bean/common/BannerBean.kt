package com.dorlalio.stores.bean.common

import com.google.gson.annotations.SerializedName

/**
 * One banner: its picture and the link a tap opens.
 */
class BannerBean {
    var icon: String? = null

    @SerializedName("link")
    var itemLink: String? = null

    fun getItemIcon(): String? = icon

    fun getImage(): String? = icon

    /** No drawable stands in for a missing picture. */
    fun getDefaultImg(): Int = 0
}
