package com.dorlalio.stores.utils

import android.app.Application
import com.dorlalio.stores.bean.mine.Currency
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
        assertEquals("1234.50", "1234.5".formatAmount(false))
        assertEquals("-", "-".formatAmount(true))
        assertEquals("1.3", 1.25f.formatDecimal(1))
        assertEquals("2", 2.0.formatDecimal(1))
        assertEquals("150", 150f.stripZerosValue())
        assertEquals("0.5", 0.50.stripZerosValue())
        assertEquals("$3", "$3.00".subZeroAndDot())
        assertEquals("12.5", "12.50".subZeroAndDot())
        assertEquals("100", "100".subZeroAndDot())
    }

    @Test
    fun priceWithTheCurrencySymbolOnItsSide() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        val usd = Currency().apply { currency_code = "USD"; symbol = "$"; position = 2 }
        val khr = Currency().apply { currency_code = "KHR"; symbol = "៛"; position = 1 }
        Any().saveAllCurrencyList(listOf(usd, khr))
        assertEquals("$12.50", 12.5.addCurrencySymbol("USD"))
        assertEquals("4000.00៛", 4000.0.addCurrencySymbol("KHR"))
        assertEquals("3.00", 3.0.addCurrencySymbol("EUR"))
    }
}
