package com.dorlalio.stores.bean.common

/**
 * A titled item (an SKU value, an attribute value): the same thing as MultiTitleBean.
 */
typealias TitleBean = MultiTitleBean
