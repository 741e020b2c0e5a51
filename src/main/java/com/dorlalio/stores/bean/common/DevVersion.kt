/*
 * Holds an environment name and a version string.
 */
package com.dorlalio.stores.bean.common

class DevVersion {
    var env: String? = null

    var version: String? = null
}
