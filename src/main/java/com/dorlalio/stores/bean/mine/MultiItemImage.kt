/*
 * Wraps an image as a list entry whose itemType marks it as an image row (1) or an add row (2, the
 * default).
 */
package com.dorlalio.stores.bean.mine

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlalio.stores.bean.common.ImageBean

class MultiItemImage(override val itemType: Int = add) : MultiItemEntity {

    var item: ImageBean? = null

    var select: Boolean = true

    companion object {
        const val item = 1
        const val add = 2
    }
}
