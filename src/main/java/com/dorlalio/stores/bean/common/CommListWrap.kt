/*
 * Generic holder for one page of results: a total count and the list of items.
 */
package com.dorlalio.stores.bean.common

class CommListWrap<T> {
    var total = 0
    var list: List<T>? = null
}
