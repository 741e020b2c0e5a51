package com.dorlalio.stores.bean.common

class StructureFormatBean {
    var main_text: String? = null
    var secondary_text: String? = null
}
