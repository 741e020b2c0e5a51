package com.dorlalio.stores.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.standin.BackendStandIn;
import com.dorlalio.stores.utils.DorlaLioUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in against the backend stand-in: the seeded account reaches the main screen, a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void standIn() {
        BackendStandIn.ensureStarted();
    }

    /** Logs in with the seeded account through the login screen (for the tests of logged-in screens). */
    public static void loggedIn() {
        BackendStandIn.ensureStarted();
        LoginActivity activity = login("123456");
        assertTrue(Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
    }

    static LoginActivity login(String password) {
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear(); // SPUtils outlives each test's app
        Screens.quietPolling();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.get().inputMobile.setInputText("12345678");
        activity.get().inputPassword.setInputText(password);
        activity.get().policyView.setHaveSelect(true);
        activity.get().tvLogin.performClick();
        return activity;
    }

    @Test
    public void seededAccountReachesMain() {
        LoginActivity activity = login("123456");
        assertTrue(Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(DorlaLioUtils.INSTANCE.isHasLogin());
        assertEquals("12345678", DorlaLioUtils.INSTANCE.getShowLastMobile()[1]);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity activity = login("654321");
        assertTrue(Screens.await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(activity.isFinishing());
        assertFalse(DorlaLioUtils.INSTANCE.isHasLogin());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
