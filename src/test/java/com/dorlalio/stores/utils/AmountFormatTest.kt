/*
 * Tests the amount formatting helpers and the currency symbol, using a plain Application under
 * Robolectric: "1234.5" becomes "1,234.50", and 1250 metres become "1.3km" (1.25 km rounded to one
 * decimal), while 150 stays "150m". A tax of 0.125 is shown as 12.5%, and subZeroAndDot drops only
 * trailing zeros after a decimal point. With position 2 the symbol goes before the amount and with
 * 1 after it, while a code with no saved currency gets no symbol.
 */
package com.dorlalio.stores.utils

import android.app.Application
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.order.OrderBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountFormatTest {

    @Test
    fun amountsAsText() {
        assertEquals("1,234.50", "1234.5".formatAmount(true))
        assertEquals("-", "-".formatAmount(true))
        val order = OrderBean().apply { distance = 1250f; tax = 0.125 }
        assertEquals("1.3km", order.distanceForStoreToUser)
        order.distance = 150f
        assertEquals("150m", order.distanceForStoreToUser)
        assertEquals("12.5%", order.formatTax())
        assertEquals("$3", "$3.00".subZeroAndDot())
        assertEquals("100", "100".subZeroAndDot())
    }

    @Test
    fun priceWithTheCurrencySymbolOnItsSide() {
        // Utils has to be initialised before saveAllCurrencyList can store the list, and
        // addCurrencySymbol reads it back from there.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        val usd = Currency().apply { currency_code = "USD"; symbol = "$"; position = 2 }
        val khr = Currency().apply { currency_code = "KHR"; symbol = "៛"; position = 1 }
        Any().saveAllCurrencyList(listOf(usd, khr))
        assertEquals("$12.50", 12.5.addCurrencySymbol("USD"))
        assertEquals("4000.00៛", 4000.0.addCurrencySymbol("KHR"))
        assertEquals("3.00", 3.0.addCurrencySymbol("EUR"))
    }
}
