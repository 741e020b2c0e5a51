/*
 * Holds a single flag marking whether the development environment is active.
 */
package com.dorlalio.stores.bean.common

class DevConfig {
    var isDevEnvironment: Boolean = false
}
