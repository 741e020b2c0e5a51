/*
 * Tests the version update in Robolectric, from the release that is offered to the downloaded apk.
 * The test first posts apk bytes with a version and an upgrade message to a backend release
 * endpoint, then opens the main screen, whose version check must show UpdateVersionDialog.
 * Confirming the dialog starts the download; with no install permission granted, the app asks for
 * it in settings, and the file it kept must match the posted bytes. BackendStandIn.reset in the
 * finally block clears the posted release, even when an assertion fails.
 */
package com.dorlalio.stores.module.update

import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.update.helper.UpdateHelper
import com.dorlalio.stores.standin.BackendStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The update job: the main screen's version check offers a newer release, whose apk is downloaded and handed on to be installed. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {

    @Test
    fun newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        Screens.logIn()
        val apk = "PK\u0003\u0004 release 3.3.0".toByteArray()
        // The query gives the release's version and its upgrade message, and the body given below
        // becomes the apk file.
        val c = URL("https://api.storeapp.example/standin/release?version=3.3.0&upgrade=Faster%20orders").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/octet-stream")
        c.outputStream.use { it.write(apk) }
        // Reading responseCode sends the request, and the assertion makes sure the release is in
        // place before the main screen checks for one.
        assertEquals(200, c.responseCode)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Only an UpdateVersionDialog counts, since the main screen may show other dialogs as
            // well.
            val shown = { ShadowDialog.getShownDialogs().firstOrNull { it is UpdatePresenter.UpdateVersionDialog } }
            assertTrue(Screens.await { shown() != null })
            val dialog = shown()!!
            // The version is shown with a leading "v", and the URL-encoded message is shown
            // decoded.
            assertEquals("v3.3.0", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
            assertEquals("Faster orders", dialog.findViewById<TextView>(R.id.updateVersionMsg).text.toString())
            dialog.findViewById<View>(R.id.updateVersionConfirm).performClick()
            // no install permission yet: the app asks for it, keeping the downloaded file to install on return
            assertTrue(Screens.await {
                // any consumes the started-for-result activities until it finds the
                // install-permission settings one, skipping whatever the main screen started
                // first.
                generateSequence { shadowOf(main).nextStartedActivityForResult }.any { it.intent.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES }
            })
            // The saved apk must match byte for byte what was posted.
            assertArrayEquals(apk, File(UpdateHelper.getInstallApkFilePath()!!).readBytes())
        } finally {
            BackendStandIn.reset()
        }
    }
}
