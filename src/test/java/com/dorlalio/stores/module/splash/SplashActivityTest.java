/*
 * Launches SplashActivity on cleared preferences and checks both buttons of the privacy dialog it
 * shows first: confirming stores privacy_policy as true, starts LoginActivity and finishes, while
 * refusing stores nothing, starts nothing and finishes. launch hands back the showing dialog and
 * passes the activity out through a one-element array, since its return value carries only the
 * dialog.
 */
package com.dorlalio.stores.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.module.policy.PrivacyPolicyDialog;
import com.dorlalio.stores.utils.EGetSSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher shows the privacy policy; agreeing leads to the login screen, refusing ends the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Robolectric gives each test a new app, but SPUtils keeps the first one's preferences: start from none. */
    @Before
    public void fresh() {
        // Both tests assume privacy_policy unset, which is what makes the splash show the policy.
        Screens.clearStoredState();
    }

    private Dialog launch(Activity[] splash) {
        // The built activity goes into the array's only slot for the caller to check later.
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the privacy policy, and it must be showing.
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingOpensLogin() {
        Activity[] splash = new Activity[1];
        launch(splash).findViewById(R.id.commonConfirmConfirm).performClick();
        Intent next = shadowOf(splash[0]).getNextStartedActivity();
        // The next started activity is the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores the flag as true.
        assertTrue(EGetSSPUtils.INSTANCE.getBoolean("privacy_policy", false));
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void refusingFinishesWithoutStarting() {
        Activity[] splash = new Activity[1];
        launch(splash).findViewById(R.id.commonConfirmCancel).performClick();
        // Null: no activity was started at all.
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
        // Still the default false, so nothing was stored.
        assertFalse(EGetSSPUtils.INSTANCE.getBoolean("privacy_policy", false));
        assertTrue(splash[0].isFinishing());
    }
}
