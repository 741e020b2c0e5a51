/*
 * Remembers the connected Bluetooth printer address under "blue_connect_address" and a copy count
 * per printer, saved with the address itself as the key; storing an address resets its count to 1.
 * Ticket strings are read in Chinese or English only.
 */
package com.dorlalio.stores.utils

object DorlaLioPrintUtils {

    /**
     * 获取已连蓝牙Address
     */
    val blueConnectAddress: String @JvmName("blueConnectAddressValue") get() = getBlueConnectAddress()

    fun getBlueConnectAddress(): String {
        return EGetSSPUtils.getString("blue_connect_address", "") ?: ""
    }

    fun postBlueConnectAddress(address: String) {
        EGetSSPUtils.put("blue_connect_address", address)
        savePrintNun(address, 1)
    }

    /**
     * 每个蓝牙地址对应的打印单数
     */
    fun getPrintNum(address: String): Int {
        return EGetSSPUtils.getInt(address)?: 1
    }

    fun savePrintNun(address: String, num: Int) {
        EGetSSPUtils.put(address, num)
    }

}

/**
 * A string in the language of printed tickets: Chinese when the app shows Chinese, else English.
 */
fun getStringPrint(@androidx.annotation.StringRes resId: Int, context: android.content.Context): String =
    DorlaLioLanguageUtils.getStringValueByLanguage(context, resId, if (isZh()) "zh_cn" else "en_us")

/**
 * Renamed on the JVM to avoid clashing with getStringPrint(int, Context).
 */
@JvmName("getStringPrintOf")
fun Int.getStringPrint(context: android.content.Context): String = getStringPrint(this, context)
