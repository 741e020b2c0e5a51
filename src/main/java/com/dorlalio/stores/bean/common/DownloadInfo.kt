/*
 * Describes one download request and its result. A new instance starts with code 200, so isSuccess
 * is true until the code is set to one of the negative error values.
 */
package com.dorlalio.stores.bean.common

import java.io.File

class DownloadInfo {
    companion object {
        var SUCCESS_CODE = 200
        var ERROR_CODE_DEFAULT = -1
        var ERROR_CODE_URL_NULL = -2
    }

    var downloadUrl: String? = null
    var code = SUCCESS_CODE
    var message: String? = null
    var saveFilePath: String? = null
    var saveFileName: String? = null
    var reDownloadWhenExists = true

    fun isSuccess(): Boolean {
        return code == SUCCESS_CODE
    }

    /**
     * With "/data" and "a.apk", this returns "/data/a.apk" on Android. A null part is written into
     * the string as the text null.
     */
    fun getFullFilePath(): String {
        return "${saveFilePath}${File.separator}${saveFileName}"
    }
}
