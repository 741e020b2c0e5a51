package com.dorlalio.stores.module.store.operation

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.module.store.StoreManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The price adjustment, from the store tab's menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OperationJobsTest {

    @Before
    fun setUp() {
        Screens.logIn()
    }

    @Test
    fun theStoreTabOpensThePriceAdjustmentWhichShowsSavesAndReadsItBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StoreManagerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val menu = tab.requireView().findViewById<RecyclerView>(R.id.storeManagerContentList)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 4000)
        val item = (0 until menu.adapter!!.itemCount).map { menu.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { Screens.text(it).contains(host.getString(R.string.title_adjust_price)) }
        item.performClick()
        val screen = Screens.next(host) as OperationActivity
        val v = screen.get()
        // the seeded strategy: on, by a fixed amount of 2.5
        assertTrue(Screens.await { v.switchView.isChecked })
        assertEquals("2.5", v.pvPrice.getPrice())
        assertTrue(v.tvFixedAmount.isSelected && v.pvPrice.isShown && !v.etPrice.isShown)

        v.tvProportion.performClick()
        v.etPrice.setText("10")
        v.tvCommit.performClick()
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.operate_success) })

        val again = Robolectric.buildActivity(OperationActivity::class.java).setup().get().get()
        assertTrue(Screens.await { again.tvProportion.isSelected })
        assertEquals("10.0", again.etPrice.text.toString())
        assertTrue(again.switchView.isChecked && again.etPrice.isShown && !again.pvPrice.isShown)
    }
}
