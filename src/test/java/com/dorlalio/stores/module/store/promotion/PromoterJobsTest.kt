package com.dorlalio.stores.module.store.promotion

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.store.promotion.PromoCommon
import com.dorlalio.stores.module.store.promotion.withdraw.ShareWithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promoter program: the store's invite code and rewards, and a withdrawal of them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromoterJobsTest {

    @Before
    fun setUp() {
        Screens.logIn()
    }

    @Test
    fun rewardsShowAndAWithdrawalLowersWhatIsLeft() {
        val share = Robolectric.buildActivity(ShopShareActivity::class.java).setup().get()
        assertTrue(Screens.await { share.findViewById<TextView>(R.id.tvTotalRegister).text.toString() == "2" })
        assertTrue(Screens.await { share.findViewById<TextView>(R.id.tvInviteCode).text.toString() == "S1001" }) // a reply of its own
        share.findViewById<View>(R.id.tvWithdraw).performClick()
        val withdraw = Screens.next(share) as ShareWithdrawActivity
        assertTrue(Screens.await { withdraw.findViewById<TextView>(R.id.tvMaxAmount).text.contains("7.5") })
        withdraw.findViewById<EditText>(R.id.etAmount).setText("6.5")
        withdraw.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(Screens.await { withdraw.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).resultCode)
        var left: PromoCommon? = null
        withdraw.getPresenter().getAvailableAmount { left = it }
        assertTrue(Screens.await { left != null })
        assertEquals(1.0, left!!.withdrawableCash, 0.001)
    }
}
