/*
 * Tests how area codes convert between the shown "+" form and the "00" form sent to the server,
 * with Utils initialised and the stored preferences cleared before each test. "+855" becomes
 * "00855", "0086" becomes "+86", and an empty code falls back to "00855". Once a code list from
 * the server is stored, it replaces the default list and its empty entries are dropped. A saved
 * login number that begins with "0086" splits into "+86" and the rest of the number.
 */
package com.dorlalio.stores.utils

import android.app.Application
import com.dorlalio.stores.app.DorlaLioConstant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaCodeTest {

    @Before
    fun setUp() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        com.blankj.utilcode.util.SPUtils.getInstance(RuntimeEnvironment.getApplication().packageName).clear() // it outlives each test's app
    }

    @Test
    fun shownAndSentFormsConvert() {
        assertEquals("00855", getRequestCodeByCode("+855"))
        assertEquals("+86", getShowCodeByConfig("0086"))
        // When the first argument is null, the second one is shown with a "+" in front.
        assertEquals("+1", getShowCodeByConfig(null, "1"))
        assertEquals("00855", getRequestCodeByCode(""))
    }

    @Test
    fun serverCodesReplaceTheDefaults() {
        assertEquals(listOf("+855", "+86", "+1"), getShowAreaCode())
        EGetSSPUtils.put(DorlaLioConstant.SP_KEY_AREA_CODE, """[{"code":"856"},{"code":""},{"code":"84"}]""")
        assertEquals(listOf("+856", "+84"), getShowAreaCode(this))
    }

    @Test
    fun lastMobileSplitsAtItsAreaCode() {
        DorlaLioUtils.saveLastLoginUser("008613800138000")
        assertArrayEquals(arrayOf("+86", "13800138000"), DorlaLioUtils.getShowLastMobile())
    }
}
