package com.dorlalio.stores.module.store.activity

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.toResString

/** Texts of the promotion rows: the kind's name, a promotion's title and its time range. */
object PromotionHelper {

    /** 1 discount, 2 allowance, other kinds (5 limited-time discount) by their general name. */
    @JvmStatic
    fun getTitle(type: Int): String = when (type) {
        1, 5 -> R.string.activity_dazhe.toResString()
        2 -> R.string.activity_price_reduction.toResString()
        else -> R.string.title_store_activity.toResString()
    }

    @JvmStatic
    fun buildPromotionTitle(bean: PromotionBean): String =
        bean.title?.currentText?.takeIf { it.isNotEmpty() } ?: getTitle(bean.type)

    /** start～end in seconds; an end of 0 means no end. */
    @JvmStatic
    fun getTimeRange(bean: PromotionBean): String {
        val start = secondFormatTime(bean.start_time, DorlaLioDateUtils.defaultSimpleDateFormat)
        val end = if (bean.end_time == 0L) R.string.activity_not_limit.toResString()
        else secondFormatTime(bean.end_time, DorlaLioDateUtils.defaultSimpleDateFormat)
        return "$start～$end"
    }
}
