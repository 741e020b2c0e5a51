package com.dorlalio.stores.module.store

import android.content.Context

/** One entry of the store tab's menu: its icon, its title and the screen it opens. */
class StoreManagerMenuItem(val iconRes: Int, val titleRes: Int, val open: (Context) -> Unit)
