/*
 * Checks the work done beside the screens: a connectivity broadcast that sets up push once the
 * config has loaded, the foreground service MainActivity starts and its notification, and the
 * JPush receiver's handling of received messages and opened notifications. Each test logs in,
 * drives the app with broadcasts sent through the application, and waits for the asynchronous
 * effect with Screens.await.
 */
package com.dorlalio.stores.module.service

import android.app.Notification
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.order.dialog.ReceiveNewOrderDialog
import com.dorlalio.stores.module.splash.SplashActivity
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

/** What runs beside the screens: the network receiver, the foreground service and the push receiver. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * A getter, so each use reads the application of the test running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() { Screens.logIn() }

    @Test
    fun networkComingBackRegistersTheDeviceAndUploadsThePushId() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Confirms the splash dialog only if one is showing; the safe calls leave nothing to do
        // when there is none.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.commonConfirmConfirm)?.performClick()
        Screens.next(splash) // the main screen, which fetches the config naming the push channel
        // The config is awaited first, so the broadcast below is the only thing left to set push
        // up.
        assertTrue(Screens.await { DorlaLioUtils.getConfig() != null })
        // False before the broadcast, so a true after it comes from the network receiver.
        assertEquals(false, EGetSSPUtils.getBoolean("push_init", false))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(Screens.await { EGetSSPUtils.getBoolean("push_init", false) })
    }

    @Test
    fun mainScreenKeepsAWorkingNotificationThatOpensIt() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The service MainActivity asked to start, built here from that same intent.
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(DorlalioForegroundService::class.java, started).create()
        // The notification passed to startForeground when the service was created.
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.in_working), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Destroys the service so it does not outlive the test.
        service.destroy()
    }

    @Test
    fun pushedNewOrderIsShownAndLeadsToTheOrderList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.sendBroadcast(JPushInterface.eventIntent(app, JPushInterface.ACTION_MESSAGE_RECEIVED)
            .putExtra(JPushInterface.EXTRA_TITLE, "New order").putExtra(JPushInterface.EXTRA_MESSAGE, "Order 202612160006 is waiting")
            .putExtra(JPushInterface.EXTRA_EXTRA, """{"type":"newOrder","orderno":"202612160006"}"""))
        // A lambda, so each poll looks again among the shown dialogs for the new-order one.
        val shown = { ShadowDialog.getShownDialogs().firstOrNull { it is ReceiveNewOrderDialog && it.isShowing } }
        assertTrue(Screens.await { shown() != null })
        val dialog = shown()!!
        assertEquals("Order 202612160006 is waiting", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // Confirming starts MainActivity again with id 0.
        dialog.findViewById<View>(R.id.commonConfirmConfirm).performClick()
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }
            .any { it.component?.className == MainActivity::class.java.name && it.getIntExtra("id", -1) == 0 }) // the orders tab
    }

    @Test
    fun aTappedPushWithoutExtrasLeavesTheMainScreenOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.sendBroadcast(JPushInterface.eventIntent(app, JPushInterface.ACTION_NOTIFICATION_OPENED)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Notice"))
        // A condition that never holds makes await a plain 500 ms wait, letting the main looper
        // run the tap's handling.
        Screens.await({ false }, 500) // the tap is handled on the main looper
        assertFalse(main.isFinishing)
    }
}
