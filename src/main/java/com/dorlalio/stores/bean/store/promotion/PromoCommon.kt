package com.dorlalio.stores.bean.store.promotion

import com.google.gson.annotations.SerializedName

/**
 * A promoter's cash that may be withdrawn, and the least that may be.
 */
class PromoCommon {
    @SerializedName("withdrawable_cash")
    var withdrawableCash: Double = 0.0

    @SerializedName("withdrawal_min")
    var withdrawalMin: Double = 0.0
}
