/*
 * Drives the store's price-adjustment screen and its promotion lists in Robolectric, after
 * Screens.logIn has run before each test. The first test reads the strategy the backend replies
 * with, switches it to a percentage, saves it, then opens a second instance of the screen so the
 * value it shows can only come from what was saved. The second test checks that the running list
 * and the history list each show only their own promotion, and that the history screen's back
 * button finishes it.
 */
package com.dorlalio.stores.module.store.operation

import android.view.View
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.module.store.activity.list.StoreActivityListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The price adjustment and the promotions against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OperationJobsTest {

    @Before
    fun setUp() {
        Screens.logIn()
    }

    /** The store tab's menu opens this screen (StoreSettingsJobsTest.theStoreTabOpensEachStoreScreen). */
    @Test
    fun thePriceAdjustmentShowsSavesAndReadsItBack() {
        val screen = Robolectric.buildActivity(OperationActivity::class.java).setup().get()
        // The fields of what screen.get() returns are the screen's views, which every later
        // assertion reads.
        val v = screen.get()
        // the seeded strategy: on, by a fixed amount of 2.5
        assertTrue(Screens.await { v.switchView.isChecked })
        assertEquals("2.5", v.pvPrice.getPrice())
        // In fixed-amount mode the amount sits in pvPrice and etPrice stays hidden; the second
        // half of this test shows that etPrice is the field the percentage mode uses.
        assertTrue(v.tvFixedAmount.isSelected && v.pvPrice.isShown && !v.etPrice.isShown)
        // the fixed amount shows its currency, not the percentage's "%"
        assertTrue(v.pvPrice.findViewById<View>(R.id.tvSymbol).isShown && !v.tvSymbol.isShown)

        // The mode is switched before typing, so the 10 goes into etPrice, the field shown in
        // percentage mode.
        v.tvProportion.performClick()
        v.etPrice.setText("10")
        v.tvCommit.performClick()
        // Saving answers asynchronously, so the test waits for the success toast before it opens a
        // second screen to read the value back.
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.operate_success) })

        val again = Robolectric.buildActivity(OperationActivity::class.java).setup().get().get()
        assertTrue(Screens.await { again.tvProportion.isSelected })
        // The 10 typed earlier comes back as "10.0", the way a floating-point value prints, not as
        // it was typed.
        assertEquals("10.0", again.etPrice.text.toString())
        assertTrue(again.switchView.isChecked && again.etPrice.isShown && !again.pvPrice.isShown)
        assertTrue(again.tvSymbol.isShown && again.tvSymbol.text == "%")
    }

    /** The store tab's menu opens the promotions (StoreSettingsJobsTest.theStoreTabOpensEachStoreScreen). */
    @Test
    fun anEndedPromotionShowsInTheHistoryOnly() {
        val running = Robolectric.buildActivity(StoreActivityListActivity::class.java).setup().get()
        // Only the running promotion is listed here, and the ended one is absent from this list.
        assertTrue(Screens.await { Screens.text(running.window.decorView).contains("Noodle week") })
        assertFalse(Screens.text(running.window.decorView).contains("Opening week"))
        running.findViewById<View>(R.id.tvHistory).performClick()
        val history = Screens.next(running)
        // The history list swaps them: the ended promotion is shown and the running one is not.
        assertTrue(Screens.await { Screens.text(history.window.decorView).contains("Opening week") })
        assertFalse(Screens.text(history.window.decorView).contains("Noodle week"))
        assertEquals(history.getString(R.string.history_code), history.findViewById<android.widget.TextView>(R.id.common_tv_title).text.toString())
        // The shared back button in the title bar is expected to finish the history screen.
        Screens.tap(history.findViewById(R.id.common_back))
        assertTrue(history.isFinishing)
    }
}
