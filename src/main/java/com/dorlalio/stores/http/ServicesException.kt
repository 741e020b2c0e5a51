package com.dorlalio.stores.http

/**
 * A reply of the store backend that carries an error code, thrown so that it reaches the
 * observers' onError.
 */
class ServicesException(val code: Int, message: String?) : RuntimeException(message)
