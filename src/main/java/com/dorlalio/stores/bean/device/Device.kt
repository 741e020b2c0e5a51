/*
 * Carries one device's id under the key device_uuid.
 */
package com.dorlalio.stores.bean.device

class Device {
    var device_uuid: String? = null
}
