/*
 * Describes a store-manager menu entry with a title, an icon and an optional expandBean.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.stores.utils.toResString

class StoreManagerMenuItem {
    var title : String = ""
    var icon : Int = 0
    var expandBean: StoreItemExpandBean? = null

    constructor(title: Int, icon: Int) {
        this.icon = icon
        // The Int title is resolved to text once here, not on each read of title.
        this.title = toResString(title)
    }

    constructor(title: String, icon: Int) {
        this.icon = icon
        this.title = title
    }


}
