/*
 * Tests the web page screens in Robolectric. The first test clicks the privacy link in the splash
 * dialog and checks the screen it opens loads the privacy agreement and titles itself with it. The
 * others open the older web screens through open, then call their JHAPP JavaScript bridge by
 * reflection and feed back activity results. askLocation and pickOption each give the intent of
 * the screen that a bridge call or a photo option started, so a test can answer it with
 * receiveResult.
 */
package com.dorlalio.stores.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.activity.IdentifyWebViewActivity;
import com.dorlalio.stores.dialog.SetCookTimeDialog;
import com.dorlalio.stores.module.common.helper.BusinessHelper;
import com.dorlalio.stores.module.splash.SplashActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The privacy dialog's privacy link opens the web page screen on the privacy agreement; the older
 * web screens answer the page's location, photo and cook-time requests.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void privacyLinkOpensThePage() {
        // The test then expects the splash to show a confirm dialog straight away, whose message
        // holds the clickable links.
        Screens.clearStoredState();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.commonConfirmMsg);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The second clickable span in the message is the privacy link.
        links[1].onClick(message);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from the very intent the splash started, so the url and title it reads
        // are the ones the link put in.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(BusinessHelper.INSTANCE.getPrivacyAgreement(), shadowOf(page.get().webView).getLastLoadedUrl());
        assertEquals(splash.getString(R.string.privacy_policy_desc_4), page.getTitleView().getText().toString());
    }

    @Test
    public void olderPageGetsTheAddressPickedOnTheMap() throws Exception {
        Activity page = open(com.dorlalio.stores.activity.WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // Title and Snippet are expected to be joined into the address, as the script check below
        // shows.
        Intent picked = new Intent().putExtra("lat", 11.5).putExtra("lng", 104.9)
                .putExtra("Title", "Central Market").putExtra("Snippet", ", Phnom Penh");
        shadowOf(page).receiveResult(askLocation(page), Activity.RESULT_OK, picked);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // Only the start and the end are checked: the middle holds the coordinates in whatever
        // form the page formats them, and the end shows "Central Market" + ", Phnom Penh".
        assertTrue(script, script.startsWith("setLocation('lng:") && script.endsWith(",addr:Central Market, Phnom Penh')"));
    }

    @Test
    public void olderIdentifyPageAnswersEachFileChooserOnce() throws Exception {
        // Granting these permissions up front leaves the file chooser nothing to ask, so it goes
        // straight to the photo options.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdentifyWebViewActivity page = open(IdentifyWebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        List<String> answers = new ArrayList<>();
        // Each answer given to the page is recorded, with null written as "none", so the test can
        // count them.
        ValueCallback<Uri[]> chooser = uris -> answers.add(uris == null ? "none" : Arrays.toString(uris));
        // a photo from the camera, then the map picker left without a choice
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chooser, null);
        // The camera option comes back with RESULT_OK and no data, so the answer has to be the
        // file the screen gave the camera.
        shadowOf(page).receiveResult(pickOption(page, 1), Activity.RESULT_OK, null);
        // A cancelled map picker must not answer the chooser a second time, which is why the count
        // stays at 1.
        shadowOf(page).receiveResult(askLocation(page), Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("[file:/"));
        // a gallery picture that has no file on the device
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chooser, null);
        shadowOf(page).receiveResult(pickOption(page, 0), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("none", answers.get(answers.size() - 1));
        // One answer per chooser: two choosers, two answers.
        assertEquals(2, answers.size());
    }

    @Test
    public void olderIdentifyPageAsksTheCookTimeOnTheMainThread() throws Exception {
        IdentifyWebViewActivity page = open(IdentifyWebViewActivity.class);
        // The bridge is reached through the shadow WebView, which keeps the object registered
        // under the name JHAPP.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JHAPP");
        Method setCookTime = bridge.getClass().getMethod("setCookTime", String.class);
        // setAccessible lets reflection call the method even when the bridge class is not public.
        setCookTime.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        // The call is made from a new thread, the way a page's JavaScript calls a bridge off the
        // main thread.
        Thread jsThread = new Thread(() -> {
            try {
                setCookTime.invoke(bridge, "{\"maxCookTime\":\"60\",\"maxBigOrderCookTime\":\"90\",\"cookTime\":\"20\",\"bigOrderCookTime\":\"30\"}");
            } catch (ReflectiveOperationException e) {
                // invoke wraps what the method throws, so its cause is kept for the assertion.
                thrown[0] = e.getCause();
            }
        });
        jsThread.start();
        // join waits for the call to return before the result is checked.
        jsThread.join();
        assertNull(thrown[0]);
        // Only once the main looper runs what the bridge posted is the cook-time dialog created
        // and shown.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetCookTimeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The privacy agreement is just a page to load; isRequestPermission false keeps the screen
        // from asking for permissions when it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("url", BusinessHelper.INSTANCE.getPrivacyAgreement()).putExtra("isRequestPermission", false);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page's location bridge call; gives the map picker it opened. */
    private static Intent askLocation(Activity page) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JHAPP");
        Method getLocation = bridge.getClass().getMethod("getLocation");
        getLocation.setAccessible(true);
        // The bridge call posts its work to the main thread, so the looper has to run before the
        // started activity can be read.
        getLocation.invoke(bridge);
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }

    /** Picks the album (0) or camera (1) in the photo options; gives the screen it opened. */
    private static Intent pickOption(Activity page, int option) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }
}
