package com.dorlalio.stores.module.common.rx

import io.reactivex.rxjava3.functions.Consumer

/**
 * The result of a stream, handed to accept.
 */
abstract class DefaultOnNextConsumer<T> : Consumer<T>
