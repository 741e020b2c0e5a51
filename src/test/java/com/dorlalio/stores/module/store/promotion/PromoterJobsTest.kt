/*
 * Tests the store's promoter program in Robolectric, starting each test logged in. The first test
 * follows the reward totals on the share screen into a withdrawal, then asks the withdrawal
 * presenter how much is left. The second reaches the share screen through the splash, login and
 * store menu, generates a poster, and sends it to each target app in turn. qr decodes the QR code
 * in every picture that is sent, so the test can check it against the invite link from
 * ShopShareActivity.getShareUrl.
 */
package com.dorlalio.stores.module.store.promotion

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.store.promotion.PromoCommon
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.splash.SplashActivity
import com.dorlalio.stores.module.store.StoreManagerFragment
import com.dorlalio.stores.module.store.promotion.share.SharePostActivity
import com.dorlalio.stores.module.store.promotion.withdraw.ShareWithdrawActivity
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The promoter program: the store's invite code and rewards, and a withdrawal of them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromoterJobsTest {

    @Before
    fun setUp() {
        Screens.logIn()
    }

    @Test
    fun rewardsShowAndAWithdrawalLowersWhatIsLeft() {
        val opening = Robolectric.buildActivity(ShopShareActivity::class.java).create()
        assertEquals("", opening.get().findViewById<TextView>(R.id.tvTotalRegister).text.toString()) // no fixed text before the reply
        val share = opening.start().postCreate(null).resume().visible().get()
        // The total and the invite code arrive in separate replies, so each one is awaited on its
        // own.
        assertTrue(Screens.await { share.findViewById<TextView>(R.id.tvTotalRegister).text.toString() == "2" })
        assertTrue(Screens.await { share.findViewById<TextView>(R.id.tvInviteCode).text.toString() == "S1001" }) // a reply of its own
        Screens.tap(share.findViewById(R.id.tvWithdraw))
        val withdraw = Screens.next(share) as ShareWithdrawActivity
        // The withdrawable maximum of 7.5 comes from the backend; 6.5 is then withdrawn.
        assertTrue(Screens.await { withdraw.findViewById<TextView>(R.id.tvMaxAmount).text.contains("7.5") })
        withdraw.findViewById<EditText>(R.id.etAmount).setText("6.5")
        Screens.tap(withdraw.findViewById(R.id.tvConfirm))
        assertTrue(Screens.await { withdraw.isFinishing })
        // The withdrawal screen finishes with RESULT_OK, so the share screen can tell that a
        // withdrawal went through.
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).resultCode)
        var left: PromoCommon? = null
        // The presenter is asked again after the withdrawal, and the callback fills left when the
        // reply arrives.
        withdraw.getPresenter().getAvailableAmount { left = it }
        assertTrue(Screens.await { left != null })
        // 7.5 available minus 6.5 withdrawn leaves 1.0, compared with a tolerance of 0.001 for
        // floating-point error.
        assertEquals(1.0, left!!.withdrawableCash, 0.001)
    }

    /** The QR code in a picture. */
    private fun qr(picture: InputStream): String {
        // use closes the stream once the bitmap is decoded, whether the decoding succeeds or
        // fails.
        val bitmap = picture.use { BitmapFactory.decodeStream(it) }
        // getPixels fills one ARGB int per pixel, row by row, with the bitmap width as the stride.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing reads the luminance from those pixels, HybridBinarizer turns it into black and
        // white, and MultiFormatReader decodes it; decode throws NotFoundException when no code is
        // found, which fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePosterGoesToEachTargetAppOrTheAppsOwnMessage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A confirm dialog, if the splash shows one, is accepted so the splash can move on.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.commonConfirmConfirm)?.performClick()
        // The splash leads either to the main screen or, when not logged in, to the login screen,
        // which is filled in and submitted until it starts the main screen.
        val main = Screens.next(splash).let { it as? MainActivity ?: (it as LoginActivity).run {
            get().inputMobile.setInputText("12345678"); get().inputPassword.setInputText("123456")
            get().policyView.haveSelect = true; get().tvLogin.performClick()
            assertTrue(Screens.await { shadowOf(this).peekNextStartedActivity() != null })
            Screens.next(this) as MainActivity
        } }
        main.get().mainTabStoreManagerView.performClick()
        val menu = (main.supportFragmentManager.findFragmentByTag("2") as StoreManagerFragment).requireView()
            .findViewById<RecyclerView>(R.id.storeManagerContentList).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        // Draining the queue of started activities leaves the share screen as the next one that
        // Screens.next finds.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what the main screen started
        menu.findViewHolderForAdapterPosition(10)!!.itemView.performClick() // Share
        val share = Screens.next(main) as ShopShareActivity
        assertEquals(share.getString(R.string.share), share.getTitleView().text.toString())
        assertTrue(Screens.await { share.findViewById<TextView>(R.id.tvInviteCode).text.toString() == "S1001" })
        share.findViewById<View>(R.id.tvGenPoster).performClick()
        val poster = Screens.next(share) as SharePostActivity
        // Sharing is awaited until tvShare is enabled, since the tests below tap it.
        assertTrue(Screens.await { poster.get().tvShare.isEnabled })
        // Storage and network permissions are granted ahead of time, so no permission prompt stops
        // the share from writing the poster file.
        shadowOf(poster.application).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // as on a device
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear() // roots of an earlier test's folders
        val link = ShopShareActivity.getShareUrl("S1001")
        // Each call taps share, lays out the share dialog's list, and clicks the item whose text
        // equals the given string resource.
        val target = { title: Int ->
            Screens.tap(poster.get().tvShare)
            val items = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.shareMenuContent).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            (0 until items.adapter!!.itemCount).map { items.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { Screens.text(it).trim() == poster.getString(title) }.performClick()
        }
        // No target apps are installed yet, so the first target gives the not-installed toast.
        target(R.string.whatsapp) // not installed
        assertEquals(poster.getString(R.string.tip_share_app_not_install), ShadowToast.getTextOfLatestToast())
        for (app in listOf("com.facebook.orca", "org.telegram.messenger", "com.whatsapp", "com.tencent.mobileqq"))
            // Every package in this list is registered as installed with the package manager.
            shadowOf(poster.packageManager).installPackage(PackageInfo().apply { packageName = app })
        for ((title, app) in listOf(R.string.messenger to "com.facebook.orca", R.string.telegram to "org.telegram.messenger", R.string.whatsapp to "com.whatsapp")) {
            target(title)
            // These three apps get a chooser intent, with the real share intent inside it as
            // EXTRA_INTENT.
            val sent = shadowOf(poster).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(app, sent.`package`)
            // The image attached as EXTRA_STREAM is read back through the content resolver and
            // must hold the invite link.
            assertEquals(link, qr(poster.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!))
        }
        target(R.string.qq)
        // This target is started for a result, and it carries the image as a local file path
        // instead of a content URI.
        val qq = shadowOf(poster).nextStartedActivityForResult
        assertEquals("com.tencent.mobileqq" to 10103, qq.intent.`package` to qq.requestCode)
        assertEquals(link, qr(java.io.File(qq.intent.getStringExtra(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL)!!).inputStream()))
        // Feeding back RESULT_OK is what makes the poster screen show its share-success toast.
        shadowOf(poster).receiveResult(qq.intent, Activity.RESULT_OK, Intent()) // QQ's answer: shared
        assertEquals(poster.getString(R.string.share_success), ShadowToast.getTextOfLatestToast())
        AccessToken.setCurrentAccessToken(AccessToken("t", poster.getString(R.string.facebook_app_id), "u", null, null, null, null, null, null, null)) // signed in to Facebook: its web dialog takes photos
        target(R.string.facebook)
        // The token is cleared right after the call that needs it, so no later share or test sees
        // it.
        AccessToken.setCurrentAccessToken(null)
        val facebook = shadowOf(poster).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        // The photo URI sits in the SDK's protocol arguments, under params, as the first entry of
        // media.
        val photo = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!.getBundle("params")!!.getStringArray("media")!![0]
        assertEquals(link, qr(poster.contentResolver.openInputStream(android.net.Uri.parse(photo))!!)) // through the SDK's photo provider
        target(R.string.line)
        // This target is opened by a URI, so only the scheme of the started intent's data is
        // checked.
        assertEquals("line", shadowOf(poster).nextStartedActivity.data!!.scheme)
        target(R.string.we_chat)
        // No package for this target was installed above, so it gives its own not-installed toast.
        assertEquals(poster.getString(R.string.not_install_wechat), ShadowToast.getTextOfLatestToast())
    }
}
