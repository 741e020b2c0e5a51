/*
 * Wrapper holding a single optional place detail result.
 */
package com.dorlalio.stores.bean.common

class PlaceDetailResultBean {
    var result: PlaceDetailBean? = null
}
