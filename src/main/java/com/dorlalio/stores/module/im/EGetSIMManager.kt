package com.dorlalio.stores.module.im

/** The same manager under the second name its callers import. */
typealias EGetSIMManager = com.dorlalio.stores.module.im.manager.EGetSIMManager
