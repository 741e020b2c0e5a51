package com.dorlalio.stores.bean.store

/**
 * What a store-manager menu item may carry besides its title and icon.
 */
class StoreItemExpandBean
