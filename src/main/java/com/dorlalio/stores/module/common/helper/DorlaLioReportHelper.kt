package com.dorlalio.stores.module.common.helper

import com.dorlalio.library.report.ReportHelper
import com.dorlalio.stores.utils.DorlaLioUtils

/**
 * Sends an event report through [ReportHelper] as this app: with its user agent and, once logged in,
 * its token.
 */
object DorlaLioReportHelper {

    fun report(data: String?, callback: (String?) -> Unit) {
        val token = DorlaLioUtils.getToken()
        val headers = if (token.isNullOrEmpty()) null else mapOf("x-token" to token)
        ReportHelper.report(data, DorlaLioUtils.buildUserAgent(), headers, callback)
    }
}
