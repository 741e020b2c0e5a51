/*
 * Tests URL strings by prefix and splits a query string into a name-to-value map.
 */
package com.dorlalio.library.base.utils

import java.util.HashMap

object HttpUrlUtils {

    fun isHttpUrl(url: String?):Boolean{
        url?:return false
        return (url.startsWith("http:"))or(url.startsWith("https:"))
    }

    fun isFileUrl(url: String?):Boolean{
        url?:return false
        return url.startsWith("file:")
    }

    fun getParamsByHttpUrl(url: String?):HashMap<String,String?>{
        val params = HashMap<String,String?>()
        url?:return params
        // Without a ? indexOf gives -1, so the whole string is parsed; a?x=1&y gives x=1 and
        // y=null, and a repeated name keeps its last value.
        val subs = url.substring(url.indexOf("?")+1)
        subs.split("&").forEach{
           val array = it.split("=")
            if (array.isEmpty()) return@forEach
            val value = if (array.size > 1) array[1] else null
            params[array[0]] = value
        }
        return params
    }
}
