package com.dorlalio.stores.bean.common

/**
 * The takeaway settings of the store's region (`/1.0/config/takeaway`), kept as the server sends them.
 */
class TakeawayConfigBean
