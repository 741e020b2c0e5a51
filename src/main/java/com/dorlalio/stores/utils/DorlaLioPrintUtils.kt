package com.dorlalio.stores.utils

object DorlaLioPrintUtils {

    /**
     * 获取已连蓝牙Address
     */
    fun getBlueConnectAddress(): String {
        return EGetSSPUtils.getString("blue_connect_address", "") ?: ""
    }

    fun postBlueConnectAddress(address: String) {
        EGetSSPUtils.put("blue_connect_address", address)
        // Connecting a printer resets that address's copy count to 1.
        savePrintNun(address, 1)
    }

    /**
     * 每个蓝牙地址对应的打印单数
     */
    fun getPrintNum(address: String): Int {
        // The count is stored under the raw Bluetooth address as its key.
        return EGetSSPUtils.getInt(address)?: 1
    }

    fun savePrintNun(address: String, num: Int) {
        EGetSSPUtils.put(address, num)
    }

}
