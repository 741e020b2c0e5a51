/*
 * Search result item with description, structured formatting and place id.
 */
package com.dorlalio.stores.bean.common

class SearchResultItemBean {
    var description: String? = null
    var structured_formatting: StructureFormatBean? = null
    var place_id: String? = null
}
