/*
 * Wraps a locale string, and the empty constructor leaves it null.
 */
package com.dorlalio.stores.bean.common

class LanguageBean() {
    var locale: String? = null

    constructor(locale: String?) : this() {
        this.locale = locale
    }
}
