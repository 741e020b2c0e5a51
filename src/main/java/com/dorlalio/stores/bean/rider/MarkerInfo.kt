/*
 * Holds what one map marker shows: a type, a drawable icon, optional plain and styled text, a
 * coordinate and a distance.
 */
package com.dorlalio.stores.bean.rider

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes

data class MarkerInfo(
    var type: Int,
    @DrawableRes
    var iconRes: Int,
    var content: String? = null,
    var extra: SpannableStringBuilder? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var distance: Double = 0.0
) {
    /**
     * Allowed values for type; the constructor does not check that type is one of them.
     */
    companion object {
        const val TYPE_TAKE = 1
        const val TYPE_SEND = 2
    }
}
