package com.dorlalio.stores.bean.event

import android.bluetooth.BluetoothDevice

/**
 * Posted by BluetoothConnectService: type "connect" with the printer, or "fail".
 */
class BlueEvent(var type: String, var device: BluetoothDevice? = null)
