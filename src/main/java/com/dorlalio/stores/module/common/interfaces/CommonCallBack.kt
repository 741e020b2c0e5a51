package com.dorlalio.stores.module.common.interfaces

/**
 * A dialog's result handed back to its host: an id, a text and anything else.
 */
interface CommonCallBack {
    fun call(id: Int, content: String?, extra: Any?)
}
