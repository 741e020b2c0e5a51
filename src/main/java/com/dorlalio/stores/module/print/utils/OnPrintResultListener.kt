/*
 * Callback that reports whether a print job ended successfully.
 */
package com.dorlalio.stores.module.print.utils

interface OnPrintResultListener {
    fun end(isSuccess: Boolean)
}
