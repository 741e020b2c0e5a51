/*
 * Callback told, through end, whether a print job succeeded.
 */
package com.dorlalio.stores.print

interface OnPrintResultListener {
    fun end(isSuccess: Boolean)
}
