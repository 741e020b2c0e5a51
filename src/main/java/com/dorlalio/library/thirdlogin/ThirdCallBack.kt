package com.dorlalio.library.thirdlogin

import com.dorlalio.library.thirdlogin.bean.ThirdResult

/**
 * Gets the result of each login or share that a [ThirdHelper] started.
 */
interface ThirdCallBack {
    fun callback(thirdResult: ThirdResult)
}
