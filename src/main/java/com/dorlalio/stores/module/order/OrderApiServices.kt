package com.dorlalio.stores.module.order

import com.dorlalio.stores.http.DorlaLioHttpManager

/**
 * The order models' Retrofit service of type [T], made by the app's client.
 */
inline fun <reified T> apiService2(): T = DorlaLioHttpManager.createService(T::class.java)
