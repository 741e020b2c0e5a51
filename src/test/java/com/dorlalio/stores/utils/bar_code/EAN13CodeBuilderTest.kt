/*
 * Checks that twelve digits get their computed check digit and encode exactly as the full
 * thirteen-digit form does, and that a thirteen-digit code whose last digit disagrees with the
 * computed one is refused.
 */
package com.dorlalio.stores.utils.bar_code

import org.junit.Assert.assertEquals
import org.junit.Test

class EAN13CodeBuilderTest {

    @Test
    fun twelveDigitsGetTheirCheckDigitAndTheFontLetters() {
        // 590123412345 has check digit 7; first digit 5 gives the left sets ABBAAB
        assertEquals("5JKLCDO*bcdefh+", EAN13CodeBuilder("590123412345").code)
        assertEquals(EAN13CodeBuilder("590123412345").code, EAN13CodeBuilder("5901234123457").code)
    }

    @Test(expected = IllegalArgumentException::class)
    fun wrongCheckDigitIsRefused() {
        EAN13CodeBuilder("5901234123458")
    }
}
