package com.dorlalio.stores.bean.common

import com.google.gson.annotations.SerializedName

/**
 * 广告banner
 */
class BannerWrapBean {

    /**
     * 门店首页banner
     */
    @SerializedName("banner_store_manage")
    var storeBannerList: MutableList<BannerBean>? = null
}
