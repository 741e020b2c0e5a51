/*
 * Logs in through the Screens helper with BackendStandIn running, then checks what follows a
 * correct and a wrong password. Before each test the server is started if needed and stored state
 * is cleared, so no saved login carries over from an earlier test. The correct password must start
 * MainActivity, save the login and the mobile number, and leave the policy tick laid out beside
 * its sentence. The wrong one must show a toast and start nothing.
 */
package com.dorlalio.stores.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlalio.stores.Screens;
import com.dorlalio.stores.databinding.ViewPolicyCheckBinding;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.standin.BackendStandIn;
import com.dorlalio.stores.utils.DorlaLioUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in against the backend stand-in: the seeded account reaches the main screen, a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void standIn() {
        BackendStandIn.ensureStarted();
        // Clearing runs before every test, so the isHasLogin check in the wrong-password test sees
        // only what that test's login saved.
        Screens.clearStoredState();
    }

    @Test
    public void seededAccountReachesMain() {
        LoginActivity activity = Screens.logIn("12345678", "123456");
        // The next screen starts only after the login reply arrives, so the test polls with peek,
        // which leaves the intent queued, and then takes it with getNextStartedActivity.
        assertTrue(Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(DorlaLioUtils.INSTANCE.isHasLogin());
        // getShowLastMobile returns an array whose element 1 must hold the number just entered.
        assertEquals("12345678", DorlaLioUtils.INSTANCE.getShowLastMobile()[1]);
        ViewPolicyCheckBinding policy = activity.get().policyView.getBind(); // the tick, tapped, stands ticked on the line of its sentence
        assertTrue(policy.ivSelect.isSelected() && policy.ivSelect.getRight() <= policy.tvContent.getLeft() && policy.ivSelect.getTop() >= policy.tvContent.getTop());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity activity = Screens.logIn("12345678", "654321");
        // String.valueOf turns the toast's CharSequence into a String so equals can match it;
        // before any toast it gives "null", and the poll keeps waiting.
        assertTrue(Screens.await(() -> "wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(activity.isFinishing());
        assertFalse(DorlaLioUtils.INSTANCE.isHasLogin());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
