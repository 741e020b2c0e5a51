/*
 * Exercises the account screens around login and the mine tab under Robolectric, against the
 * BackendStandIn server that setUp makes sure is running. Each test logs in or registers, drives
 * the screens by taps and typed text, and checks both what the screens show and what the server
 * holds, read back through standIn. SMS codes are taken from the server's inbox rather than typed
 * by hand. Tests that change the seeded store, orders or password call BackendStandIn.reset in a
 * finally block, so later tests start from the seeded data. Screens started for a result are built
 * from the captured intent and answered with receiveResult.
 */
package com.dorlalio.stores.module.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ActivitySettleInBinding
import com.dorlalio.stores.module.about.AboutUsActivity
import com.dorlalio.stores.module.common.StoreInputActivity
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.destroy.DestroyAccountActivity
import com.dorlalio.stores.module.login.activity.ChangePasswordActivity
import com.dorlalio.stores.module.login.activity.ForgetPasswordActivity
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.login.activity.SettleInActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.mine.dialog.RegionSelectDialog
import com.dorlalio.stores.module.mine.notice.NoticeActivity
import com.dorlalio.stores.module.mine.personal.activity.PermissionsListActivity
import com.dorlalio.stores.module.mine.personal.activity.PermissionsSetActivity
import com.dorlalio.stores.module.mine.personal.activity.PersonalActivity
import com.dorlalio.stores.module.mine.personal.activity.PersonalMobileActivity
import com.dorlalio.stores.module.mine.set.PersonalSetActivity
import com.dorlalio.stores.module.mine.set.SettleInStatusActivity
import com.dorlalio.stores.module.mine.set.StoreSetActivity
import com.dorlalio.stores.module.mine.view.PersonalSetItemView
import com.dorlalio.stores.module.webview.WebViewActivity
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
import java.time.Duration

/** The account jobs around the login screen and the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Runs before every test. It makes sure the server is up before stored state is cleared and
     * polling quietened, because each test talks to that server.
     */
    @Before
    fun setUp() {
        BackendStandIn.ensureStarted()
        Screens.clearStoredState()
        Screens.quietPolling()
    }

    /** What the stand-in answers (its SMS inbox, or the store with the app's token). */
    private fun standIn(path: String): String {
        // The token header is added only when the app holds a token, so the SMS inbox can also be
        // read while logged out.
        val c = URL("https://api.storeapp.example$path").openConnection() as HttpURLConnection
        DorlaLioUtils.getToken()?.let { c.setRequestProperty("x-token", it) }
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Returns the digits of the first quoted "code" field in the inbox reply for the number, or
     * null when the reply has none.
     */
    private fun smsCode(mobile: String) = Regex("\"code\":\"(\\d+)\"").find(standIn("/standin/sms?mobile=$mobile"))?.groupValues?.get(1)

    /** The register form: the number, the SMS code sent to it, password abc123 twice, the policy ticked, the region picked. */
    private fun fillIn(v: ActivitySettleInBinding, mobile: String) {
        v.inputMobile.setInputText(mobile)
        // Tapping the captcha text asks for a code. The inbox is then polled under the number with
        // 00855 in front.
        v.inputCaptcha.captchaTextView.performClick()
        assertTrue(Screens.await { smsCode("00855$mobile") != null })
        // The code is read again here rather than kept from the wait above, so it must not change
        // between the two reads.
        v.inputCaptcha.setInputText(smsCode("00855$mobile"))
        v.inputNew.setInputText("abc123")
        v.inputSure.setInputText("abc123")
        Screens.tap(v.policyView.bind.ivSelect)
        Screens.tap(v.inPutLocation) // the region, from the stand-in's list
        // The region dialog fills from the server, so its submit button is awaited before the
        // click. Submitting the default choice sets the form's location, which the caller expects
        // to read Phnom Penh.
        assertTrue(Screens.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSubmit) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun newStoreRegistersWithTheSmsCodeAndAwaitsReview() {
        // Builds an eight-digit number starting with 9. 1000000 plus at most 8999998 stays at
        // seven digits, so each run registers a fresh number.
        val mobile = "9" + (1000000 + (Math.random() * 8999999).toInt())
        val screen = Robolectric.buildActivity(SettleInActivity::class.java).setup().get()
        val v = screen.get()
        fillIn(v, mobile)
        assertEquals("Phnom Penh", v.tvLocation.text.toString())
        Screens.tap(v.tvSubmit)
        assertTrue(Screens.await { shadowOf(screen).peekNextStartedActivity() != null })
        // Submitting opens SettleInStatusActivity without logging in, and stores review_status as
        // "0".
        assertEquals(SettleInStatusActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(DorlaLioUtils.isHasLogin())
        assertEquals("0", EGetSSPUtils.getString("review_status"))
        // Logging in again with the new number and password must also lead to the status screen
        // rather than the main one.
        val login = Screens.logIn(mobile, "abc123")
        assertTrue(started(login, SettleInStatusActivity::class.java)) // the new account logs in again
        // Reads a tick's x position in its window. Both screens' policy ticks must sit at the same
        // positive inset.
        val tickX = { tick: View -> IntArray(2).also { tick.getLocationInWindow(it) }[0] }
        val loginTickX = tickX(login.get().policyView.bind.ivSelect)
        assertTrue(loginTickX > 0 && tickX(v.policyView.bind.ivSelect) == loginTickX) // the register's policy tick stands at login's inset, off the edge

        /** The application's category as its details screen shows it, opened from the settle-in status screen. */
        fun category(status: Activity): String {
            // The details link gets its listener only once the status screen has its data, so the
            // listener is awaited before the tap.
            assertTrue(Screens.await { status.findViewById<View>(R.id.tvDetails).hasOnClickListeners() })
            Screens.tap(status.findViewById(R.id.tvDetails))
            return Screens.next(status).findViewById<TextView>(R.id.tvSort).text.toString()
        }
        // A fresh status screen shows an empty category when no category has been sent.
        assertEquals("", category(Robolectric.buildActivity(SettleInStatusActivity::class.java).setup().get())) // none chosen yet
        // its application sent with a category (as the re-apply screens hand it on)
        val seed = "https://img.shop.example/seed/logo.png"
        // The test expects main category 1 with second category "11" to read back on the details
        // screen as "Food-Chinese food".
        val apply = StoreApply().apply {
            name = MultiStringBean().apply { enUS = "Green Bowl" }
            store_category_id = 1
            second_store_category_ids = arrayListOf("11")
            lat = 11.56; lng = 104.93
            // One image address fills every picture field of the application.
            head = arrayListOf(seed); environment = arrayListOf(seed); logo = seed; main = seed
        }
        val storeSet = Robolectric.buildActivity(StoreSetActivity::class.java, Intent().putExtra("data", apply)).setup().get()
        Screens.tap(storeSet.findViewById(R.id.tvSubmit))
        assertTrue(Screens.await { shadowOf(storeSet).peekNextStartedActivity() != null })
        // Submitting opens the status screen, which must show the store's English name.
        val status = Screens.next(storeSet)
        assertTrue(Screens.await { status.findViewById<TextView>(R.id.tvName).text.toString() == "Green Bowl" })
        assertEquals("Food-Chinese food", category(status))
    }

    @Test
    fun theStoreFormsRegionIsPickedFromTheTopWhenNoRegionIsStored() {
        Screens.logIn() // a login keeps no region: only a registration on this phone does
        val form = Robolectric.buildActivity(PersonalSetActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalSetActivity::class.java).putExtra("data", StoreApply())).setup().get()
        Screens.tap(form.findViewById(R.id.setRegion))
        // Takes the last RegionSelectDialog among the shown dialogs, so other open dialogs do not
        // interfere.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<RegionSelectDialog>().last()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out at 1000 by 2000 pixels and returns the row of every adapter position;
        // !! fails if a position has no bound row.
        val shown = { list.measure(0, 0); list.layout(0, 0, 1000, 2000); (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView } }
        // The list drills down one level per click: each level must show exactly one name, and
        // clicking it moves on. The confirm then joins both names with no separator.
        for (name in listOf("Phnom Penh", "Chamkar Mon")) {
            assertTrue(Screens.await { shown().map { it.findViewById<TextView>(R.id.tvName).text.toString() } == listOf(name) })
            shown()[0].performClick()
        }
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("Phnom PenhChamkar Mon", form.findViewById<PersonalSetItemView>(R.id.setRegion).getInputData())
    }

    @Test
    fun aNumberHoldingTheAreaCodesDigitsIsShownWholeOnTheNextLogin() {
        // The number is 900855 followed by two random digits from 10 to 98, so it holds the area
        // code's digits after its leading 9.
        val mobile = "900855" + (10 + (Math.random() * 89).toInt())
        val v = Robolectric.buildActivity(SettleInActivity::class.java).setup().get().get()
        fillIn(v, mobile)
        Screens.tap(v.tvSubmit)
        // last_mobile is stored with 00855 in front. The login screen must remove only that prefix
        // and show the registered number whole.
        assertTrue(Screens.await { EGetSSPUtils.getString("last_mobile") == "00855$mobile" })
        assertEquals(mobile, Robolectric.buildActivity(LoginActivity::class.java).setup().get().get().inputMobile.onlyText)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The number typed on login carries over to the forget screen; its codes are then read
        // under 00855 followed by that number.
        login.get().inputMobile.setInputText("12345678")
        login.get().tvForget.performClick()
        val screen = Screens.next(login) as ForgetPasswordActivity
        screen.get().inputCaptcha.captchaTextView.performClick()
        assertTrue(Screens.await { smsCode("0085512345678") != null })
        screen.get().inputCaptcha.setInputText(smsCode("0085512345678"))
        screen.get().inputSure.setInputText("123456") // the seeded password again: other tests log in with it
        screen.get().tvSubmit.performClick()
        assertTrue(Screens.await { screen.isFinishing })
        // After the reset, the inbox must hold no code for the number.
        assertEquals(null, smsCode("0085512345678")) // the server took the code
    }

    /** The seeded account logged in, the main screen on its mine tab. */
    private fun mineTab(): Pair<MainActivity, View> {
        Screens.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.get().mainTabMineView.performClick()
        // The fragment tagged "4" must be a MineFragment, or the cast throws.
        return main to (main.supportFragmentManager.findFragmentByTag("4") as MineFragment).requireView()
    }

    /**
     * Takes every activity started from the given one and succeeds when any has the wanted class.
     * Each pass uses up the intents it reads, so a start seen in an earlier pass is not seen
     * again.
     */
    private fun started(from: Activity, cls: Class<*>) =
        Screens.await { generateSequence { shadowOf(from).nextStartedActivity }.any { it.component?.className == cls.name } }

    @Test
    fun aboutRowOpensTheAboutPage() {
        val (main, mine) = mineTab()
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what earlier screens started
        mine.findViewById<View>(R.id.aboutUs).performClick()
        val about = Screens.next(main) as AboutUsActivity
        about.get().aboutUs.performClick()
        val page = Screens.next(about) as WebViewActivity
        // The web view's last loaded URL must be BusinessHelper.aboutUsUrl.
        assertEquals(BusinessHelper.aboutUsUrl, shadowOf(page.get().webView).lastLoadedUrl)
    }

    @Test
    fun signingOutOfTheMineTabReturnsToLogin() {
        val (main, mine) = mineTab()
        Screens.tap(mine.findViewById(R.id.tvSignOut))
        // Signing out must start LoginActivity and leave no stored login.
        assertTrue(started(main, LoginActivity::class.java))
        assertFalse(DorlaLioUtils.isHasLogin())
    }

    @Test
    fun closingTheStoreFromTheMineTabIsSaved() {
        // The store-status switch takes its checked state from the store reply, so the checked
        // state is awaited first.
        val switch = mineTab().second.findViewById<View>(R.id.statusView).findViewById<CompoundButton>(R.id.switchImage)
        assertTrue(Screens.await { switch.isChecked })
        // Toggles by dispatching ACTION_UP at 0,0 rather than setting isChecked. The confirm
        // dialog that follows is accepted, and the server's store record must then show status 0.
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonConfirmConfirm).performClick()
        try {
            assertTrue(Screens.await { standIn("/1.0/store/store").contains("\"status\":0") })
        } finally {
            // Restores the seeded store for the tests that follow.
            BackendStandIn.reset()
        }
    }

    @Test
    fun autoOrderSwitchIsSavedAndTurnsOffAgain() {
        val mine = mineTab().second
        assertTrue(Screens.await { mine.findViewById<View>(R.id.statusView).findViewById<CompoundButton>(R.id.switchImage).isChecked })
        Screens.await({ false }, 2000) // the tab's second store-info reply, which sets the switches too
        val switch = mine.findViewById<View>(R.id.autoOrder).findViewById<CompoundButton>(R.id.switchImage)
        // Both the auto-order switch and the font switch must be on screen before toggling.
        assertTrue(switch.isShown && mine.findViewById<View>(R.id.fontSet).findViewById<View>(R.id.switchImage).isShown)
        try {
            // Turning auto-order on shows a confirm dialog, which is accepted. Turning it off
            // below is awaited without accepting any dialog.
            switch.isChecked = true
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonConfirmConfirm).performClick()
            // Both the stored flag and the server's is_automatic_order field must change.
            assertTrue(Screens.await { DorlaLioUtils.getAutomatic() && standIn("/1.0/store/store").contains("\"is_automatic_order\":1") })
            switch.isChecked = false
            assertTrue(Screens.await { !DorlaLioUtils.getAutomatic() && standIn("/1.0/store/store").contains("\"is_automatic_order\":0") })
        } finally {
            BackendStandIn.reset()
        }
    }

    @Test
    fun versionRowSaysTheAppIsCurrent() {
        mineTab().second.findViewById<View>(R.id.currentVersion).performClick()
        // The toast text is compared whole against the version string.
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == "Version v3.2.5.20230427.1" })
    }

    @Test
    fun bigFontSwitchScalesTheRestartedScreensText() {
        val (main, mine) = mineTab()
        val switch = mine.findViewById<View>(R.id.fontSet).findViewById<CompoundButton>(R.id.switchImage)
        // The font scale starts at 1. Switching on must restart the main screen at 1.2, and
        // switching off must restart it at 1.
        assertEquals(1f, main.resources.configuration.fontScale)
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what earlier screens started
        switch.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the restart comes 400 ms later
        assertEquals(1.2f, Screens.next(main).resources.configuration.fontScale)
        switch.isChecked = false // and back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1f, Screens.next(main).resources.configuration.fontScale)
    }

    /** Posts to the stand-in with the app's token. */
    private fun post(path: String) = (URL("https://api.storeapp.example$path").openConnection() as HttpURLConnection).run {
        // Reading responseCode sends the POST and yields its status, which callers ignore.
        requestMethod = "POST"
        setRequestProperty("x-token", DorlaLioUtils.getToken())
        responseCode
    }

    @Test
    fun destroyingTheAccountWaitsForOpenOrdersAndIsConfirmedBySmsCode() {
        val personal = personal()
        val destroy = personal.findViewById<View>(R.id.layoutDestroy)
        Screens.tap(destroy)
        // While orders are open, the first tap only shows the toast_destroy_able toast.
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == personal.getString(R.string.toast_destroy_able) })
        try {
            // Every order number in a page of up to 100 orders is cancelled, one POST per order.
            Regex("\"order_no\":\"(\\d+)\"").findAll(standIn("/1.0/order/order?size=100")) // the open ones are cancelled
                .forEach { post("/1.0/order/cancel?order_no=${it.groupValues[1]}") }
            Screens.tap(destroy)
            assertTrue(Screens.await { (ShadowDialog.getLatestDialog() as? CommonConfirmDialog)?.isShowing == true }) // a balance is left
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonConfirmConfirm).performClick()
            // Confirming the balance dialog opens DestroyAccountActivity, whose checkbox is ticked
            // before submitting.
            val screen = Screens.next(personal) as DestroyAccountActivity
            assertTrue(Screens.await { screen.findViewById<CompoundButton>(R.id.checkbox) != null })
            screen.findViewById<CompoundButton>(R.id.checkbox).isChecked = true
            screen.findViewById<View>(R.id.tvSubmit).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The code for this dialog is read under 85512345678, without the 00 prefix used at
            // registration.
            dialog.findViewById<View>(R.id.tvCaptcha).performClick()
            assertTrue(Screens.await { smsCode("85512345678") != null })
            dialog.findViewById<EditText>(R.id.editContent).setText(smsCode("85512345678"))
            dialog.findViewById<View>(R.id.commonConfirmConfirm).performClick()
            assertTrue(Screens.await { screen.findViewById<View>(R.id.destroyMobile) != null })
            // The whole text of the screen must be the title and the number, each followed by a
            // newline, and nothing else.
            assertEquals(screen.getString(R.string.title_destroy_account) + "\n85512345678\n", Screens.text(screen.window.decorView)) // titled, no unfilled time
            // The server's cancellation record must show status 1.
            assertTrue(standIn("/1.0/user/cancelled").contains("\"status\":1"))
        } finally {
            BackendStandIn.reset()
        }
    }

    /** The personal screen, opened from the store's name at the top of the mine tab. */
    private fun personal(): Activity {
        val (main, mine) = mineTab()
        // The store name at the top of the mine tab opens the personal screen.
        Screens.tap(mine.findViewById(R.id.tvName))
        return Screens.next(main)
    }

    @Test
    fun changedMobileIsSavedWithTheAreaCodeAsShownBefore() {
        val personal = personal() as PersonalActivity
        // storeInfo arrives later, so it is awaited before the mobile row is clicked.
        assertTrue(Screens.await { personal.storeInfo != null })
        personal.findViewById<View>(R.id.mobileLayout).performClick()
        val request = shadowOf(personal).nextStartedActivityForResult
        val change = Robolectric.buildActivity(PersonalMobileActivity::class.java, request.intent).setup().get()
        change.findViewById<EditText>(R.id.editContent).setText("87654321")
        change.findViewById<View>(R.id.tvSubmit).performClick()
        // The new number goes back to the personal screen through receiveResult, and that screen's
        // own submit then sends it to the server.
        shadowOf(personal).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        personal.findViewById<View>(R.id.tvSubmit).performClick()
        try {
            assertTrue(Screens.await { standIn("/1.0/store/store").contains("\"mobile\":\"87654321\"") })
            val again = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
            // A newly built personal screen shows the stored number with 855- in front.
            assertTrue(Screens.await { again.findViewById<TextView>(R.id.tvMobile).text.toString() == "855-87654321" })
        } finally {
            BackendStandIn.reset()
        }
    }

    @Test
    fun changedPasswordLogsOutAndTheNewOneLogsIn() {
        val personal = personal()
        Screens.tap(personal.findViewById(R.id.passwordLayout))
        val screen = Screens.next(personal) as ChangePasswordActivity
        screen.get().inputCaptcha.captchaTextView.performClick()
        assertTrue(Screens.await { smsCode("85512345678") != null })
        screen.get().inputCaptcha.setInputText(smsCode("85512345678"))
        screen.get().inputNew.setInputText("abc789")
        screen.get().inputSure.setInputText("abc789")
        try {
            // Submitting inside try means reset in finally restores the seeded password even when
            // an assertion fails.
            screen.get().tvSubmit.performClick()
            assertTrue(started(screen, LoginActivity::class.java))
            assertFalse(DorlaLioUtils.isHasLogin())
            // Logging in with the new password must reach MainActivity.
            assertTrue(started(Screens.logIn("12345678", "abc789"), MainActivity::class.java))
        } finally {
            BackendStandIn.reset() // the seeded password again, for the tests that follow
        }
    }

    @Test
    fun storeNoticeIsEditedAndSavedFromThePersonalScreen() {
        val personal = personal() as PersonalActivity
        Screens.tap(personal.findViewById(R.id.layoutNotice))
        val request = shadowOf(personal).nextStartedActivityForResult
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, request.intent).setup().get()
        // The notice is set in English directly on the view. The input screen it opens is then
        // confirmed through its right view.
        notice.get().tvNotice.multiText = MultiStringBean().apply { enUS = "Closed on Mondays" }
        notice.get().tvNotice.performClick()
        (Screens.next(notice) as StoreInputActivity).getRightView().performClick()
        notice.get().tvSubmit.performClick()
        // Submitting must finish NoticeActivity during the click.
        assertTrue(notice.isFinishing)
        shadowOf(personal).receiveResult(request.intent, shadowOf(notice).resultCode, shadowOf(notice).resultIntent)
        // storeInfo must be loaded before the personal screen's submit sends the notice.
        assertTrue(Screens.await { personal.storeInfo != null })
        Screens.tap(personal.findViewById(R.id.tvSubmit))
        try {
            assertTrue(Screens.await { standIn("/1.0/store/store").contains("Closed on Mondays") })
        } finally {
            BackendStandIn.reset()
        }
    }

    @Test
    fun permissionScreensShowWhatIsGrantedAndOpenTheSettings() {
        // Only CAMERA is granted, so the camera row reads permission_opened while the location row
        // offers go_settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val personal = personal()
        Screens.tap(personal.findViewById(R.id.llPermissionSetting))
        val list = Screens.next(personal) as PermissionsListActivity
        val opened = list.getString(R.string.permission_opened)
        assertEquals(opened, list.get().cameraView.findViewById<TextView>(R.id.tvRightTitle).text.toString())
        assertEquals(list.getString(R.string.go_settings), list.get().locationView.findViewById<TextView>(R.id.tvRightTitle).text.toString())
        Screens.tap(list.get().locationView)
        // The location row opens the app details settings. The notification row on the personal
        // screen leads to a screen whose button opens the app notification settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(list).nextStartedActivity.action)
        Screens.tap(personal.findViewById(R.id.llNotificationSettings))
        val set = Screens.next(personal) as PermissionsSetActivity
        // The notification screen's status must read permission_opened.
        assertEquals(opened, set.get().tvStatus.text.toString())
        Screens.tap(set.get().llPermissionSetting)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(set).nextStartedActivity.action)
    }

    @Test
    fun callManagerDialogDialsTheStoresManager() {
        val (main, mine) = mineTab()
        // The manager's number comes with the store info, so it is awaited before the row is
        // tapped.
        assertTrue(Screens.await { DorlaLioUtils.getStoreInfo()?.head_market_mobile != null })
        Screens.tap(mine.findViewById(R.id.manager))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("85598765432", dialog.findViewById<TextView>(R.id.tvMobile).text.toString())
        dialog.findViewById<View>(R.id.commonConfirmConfirm).performClick()
        // Takes every started intent and looks for a tel: URI with the manager's number.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.dataString == "tel:85598765432" })
    }

    @Test
    fun emptyStoreNoticeOpensARowToFillInBeforeSaving() {
        val personal = personal() as PersonalActivity
        Screens.tap(personal.findViewById(R.id.layoutNotice))
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, shadowOf(personal).nextStartedActivityForResult.intent).setup().get()
        notice.get().tvNotice.multiText = MultiStringBean() // no notice in any language yet
        notice.get().tvNotice.performClick()
        val input = Screens.next(notice) as StoreInputActivity
        input.getRightView().performClick()
        // Confirming an empty notice must show the please_input toast and leave the input screen
        // open.
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == input.getString(R.string.please_input) })
        assertFalse(input.isFinishing)
    }
}
