/*
 * Checks three things: building an area code from country 86, province 1, city 2 and district 3
 * gives one fixed long; each accessor reads its part back; and the code tests as isCn but not
 * isKh.
 */
package com.dorlalio.library.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The area code rule the region pickers and the login's area codes rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtRegionUtilsTest {

    @Test
    public void areaCodePacksCountryProvinceCityDistrict() {
        long code = ExtRegionUtilsKt.buildAreaCode(this, 86, 1, 2, 3);
        // The expected value has 86 as 0x56 in its top byte, then 1, 2 and 3, one byte each.
        assertEquals(0x56010203L, code);
        assertEquals(Long.valueOf(86), ExtRegionUtilsKt.country(code, null));
        assertEquals(Long.valueOf(1), ExtRegionUtilsKt.province(code, null));
        assertEquals(Long.valueOf(2), ExtRegionUtilsKt.city(code, null));
        assertEquals(Long.valueOf(3), ExtRegionUtilsKt.district(code, null));
        assertTrue(ExtRegionUtilsKt.isCn(code));
        assertFalse(ExtRegionUtilsKt.isKh(code));
    }
}
