package com.dorlalio.stores.module.login

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.module.destroy.DestroyAccountActivity
import com.dorlalio.stores.module.login.activity.ForgetPasswordActivity
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.login.activity.SettleInActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.mine.set.SettleInStatusActivity
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs around the login screen and the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun setUp() {
        BackendStandIn.ensureStarted()
        SPUtils.getInstance(RuntimeEnvironment.getApplication().packageName).clear() // it outlives each test's app
    }

    /** What the stand-in answers (its SMS inbox, or the store with the app's token). */
    private fun standIn(path: String): String {
        val c = URL("https://api.storeapp.example$path").openConnection() as HttpURLConnection
        DorlaLioUtils.getToken()?.let { c.setRequestProperty("x-token", it) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun smsCode(mobile: String) = Regex("\"code\":\"(\\d+)\"").find(standIn("/standin/sms?mobile=$mobile"))?.groupValues?.get(1)

    @Test
    fun newStoreRegistersWithTheSmsCodeAndAwaitsReview() {
        val mobile = "9" + (1000000 + (Math.random() * 8999999).toInt())
        val screen = Robolectric.buildActivity(SettleInActivity::class.java).setup().get()
        val v = screen.get()
        v.inputMobile.setInputText(mobile)
        v.inputCaptcha.captchaTextView.performClick()
        assertTrue(Screens.await { smsCode("00855$mobile") != null })
        v.inputCaptcha.setInputText(smsCode("00855$mobile"))
        v.inputNew.setInputText("abc123")
        v.inputSure.setInputText("abc123")
        v.policyView.haveSelect = true
        v.tvSubmit.performClick()
        assertTrue(Screens.await { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(SettleInStatusActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(DorlaLioUtils.isHasLogin())
        assertEquals("0", EGetSSPUtils.getString("review_status"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.get().inputMobile.setInputText("12345678")
        login.get().tvForget.performClick()
        val screen = Screens.next(login) as ForgetPasswordActivity
        screen.get().inputCaptcha.captchaTextView.performClick()
        assertTrue(Screens.await { smsCode("0085512345678") != null })
        screen.get().inputCaptcha.setInputText(smsCode("0085512345678"))
        screen.get().inputSure.setInputText("123456") // the seeded password again: other tests log in with it
        screen.get().tvSubmit.performClick()
        assertTrue(Screens.await { screen.isFinishing })
        assertEquals(null, smsCode("0085512345678")) // the server took the code
    }

    /** The seeded account logged in, the main screen on its mine tab. */
    private fun mineTab(): Pair<MainActivity, View> {
        LoginActivityTest.loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.get().mainTabMineView.performClick()
        return main to (main.supportFragmentManager.findFragmentByTag("4") as MineFragment).requireView()
    }

    private fun started(from: Activity, cls: Class<*>) =
        Screens.await { generateSequence { shadowOf(from).nextStartedActivity }.any { it.component?.className == cls.name } }

    @Test
    fun signingOutOfTheMineTabReturnsToLogin() {
        val (main, mine) = mineTab()
        mine.findViewById<View>(R.id.tvSignOut).performClick()
        assertTrue(started(main, LoginActivity::class.java))
        assertFalse(DorlaLioUtils.isHasLogin())
    }

    @Test
    fun closingTheStoreFromTheMineTabIsSaved() {
        val switch = mineTab().second.findViewById<View>(R.id.statusView).findViewById<CompoundButton>(R.id.switchImage)
        assertTrue(Screens.await { switch.isChecked })
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonConfirmConfirm).performClick()
        try {
            assertTrue(Screens.await { standIn("/1.0/store/store").contains("\"status\":0") })
        } finally {
            BackendStandIn.reset()
        }
    }

    @Test
    fun versionRowSaysTheAppIsCurrent() {
        mineTab().second.findViewById<View>(R.id.currentVersion).performClick()
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == "Version v3.2.5.20230427.1" })
    }

    @Test
    fun bigFontSwitchIsKeptAndRestartsTheMainScreen() {
        val (main, mine) = mineTab()
        mine.findViewById<View>(R.id.fontSet).findViewById<CompoundButton>(R.id.switchImage).isChecked = true
        assertTrue(started(main, MainActivity::class.java))
        assertEquals(1, EGetSSPUtils.getInt("big_text_font"))
    }

    @Test
    fun destroyingTheAccountIsConfirmedBySmsCode() {
        LoginActivityTest.loggedIn()
        val screen = Robolectric.buildActivity(DestroyAccountActivity::class.java).setup().get()
        assertTrue(Screens.await { screen.findViewById<CompoundButton>(R.id.checkbox) != null })
        screen.findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        screen.findViewById<View>(R.id.tvSubmit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvCaptcha).performClick()
        assertTrue(Screens.await { smsCode("85512345678") != null })
        dialog.findViewById<EditText>(R.id.editContent).setText(smsCode("85512345678"))
        dialog.findViewById<View>(R.id.commonConfirmConfirm).performClick()
        try {
            assertTrue(Screens.await { screen.findViewById<View>(R.id.destroyMobile) != null })
            assertTrue(standIn("/1.0/user/cancelled").contains("\"status\":1"))
        } finally {
            BackendStandIn.reset()
        }
    }
}
