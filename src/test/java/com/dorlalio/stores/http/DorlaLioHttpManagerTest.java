/*
 * Checks that requests made through CommonModel reach the backend started by BackendStandIn and
 * come back to the common observers on the main thread. It also checks that a refused login reply
 * logs the app out and opens LoginActivity, and that ServiceToastHelper keeps or clears the login
 * depending on the code. The first two tests subscribe an observer, let its callback fill an
 * atomic holder, and use Screens.await to wait until the holder changes. Before each
 * login-dependent check, the login state is seeded through EGetSSPUtils under the "login" and
 * "review_status" keys.
 */
package com.dorlalio.stores.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorlalio.stores.Screens;
import com.dorlalio.stores.app.DorlaLioApplication;
import com.dorlalio.stores.bean.common.ConfigBean;
import com.dorlalio.stores.bean.common.DevVersion;
import com.dorlalio.stores.bean.common.ReasonBean;
import com.dorlalio.stores.module.common.CommonModel;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.standin.BackendStandIn;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.EGetSSPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Requests through DorlaLioHttpManager to the backend stand-in, read by the common observers. */
@RunWith(RobolectricTestRunner.class)
public class DorlaLioHttpManagerTest {

    /**
     * Runs once, before any test of the class, so that every request in these tests has a backend
     * to reach.
     */
    @BeforeClass
    public static void standIn() {
        BackendStandIn.ensureStarted();
    }

    @Test
    public void replyComesBackParsed() {
        // the manifest's application has run its onCreate (the client is set up there)
        assertTrue(RuntimeEnvironment.getApplication() instanceof DorlaLioApplication);
        // The callbacks fill these holders and the await predicate reads them. Both requests start
        // before the wait, so their replies may arrive in either order.
        AtomicReference<DevVersion> version = new AtomicReference<>();
        // The version request goes through DorlaLioCommonObserver2 and the config request through
        // DorlaLioCommonObserver, so this one test covers both observer classes.
        new CommonModel().requestDevConfigVersion().observeOn(AndroidSchedulers.mainThread()).subscribe(new DorlaLioCommonObserver2<DevVersion>(false, true, null) {
            @Override
            public void onSuccess(DevVersion t) {
                version.set(t);
            }
        });
        AtomicReference<ConfigBean> config = new AtomicReference<>();
        new CommonModel().requestConfigInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new DorlaLioCommonObserver<ConfigBean>(false, true, null) {
            @Override
            public void onSuccess(ConfigBean t) {
                config.set(t);
            }
        });
        // This fails, rather than reading nulls below, if Screens.await gives false because either
        // reply never reached its callback.
        assertTrue(Screens.await(() -> version.get() != null && config.get() != null));
        assertEquals("3.2.5", version.get().getVersion());
        // The onSuccess above only fills the local holder, so this checks that the config can also
        // be read through DorlaLioUtils.
        assertNotNull(DorlaLioUtils.INSTANCE.getConfig());
    }

    @Test
    public void refusedTokenLogsOut() {
        // Both keys are written before the check below, which confirms that the app counts itself
        // logged in before the refused request.
        EGetSSPUtils.INSTANCE.put("login", "{\"token\":\"expired\"}");
        EGetSSPUtils.INSTANCE.put("review_status", "1");
        assertTrue(DorlaLioUtils.INSTANCE.isHasLogin());
        // The LoginActivity start is looked for on this activity's shadow at the end of the test.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get(); // the screen open when the refusal comes
        AtomicInteger failed = new AtomicInteger();
        // onFail is overridden only to record the code. Real handling is left to the observer.
        new CommonModel().listReasons(6).observeOn(AndroidSchedulers.mainThread()).subscribe(new DorlaLioCommonObserver2<List<ReasonBean>>(false, false, null) {
            @Override
            public void onSuccess(List<ReasonBean> t) {
            }

            @Override
            public void onFail(int code, String message) {
                failed.set(code);
                // Passing the call on to super.onFail keeps the observer's own failure handling in
                // the path under test, and the logout assertions below depend on it.
                super.onFail(code, message);
            }
        });
        // failed starts at 0, so any non-zero value means onFail has run.
        assertTrue(Screens.await(() -> failed.get() != 0));
        assertEquals(400500, failed.get());
        assertFalse(DorlaLioUtils.INSTANCE.isHasLogin());
        // The login screen must be started from the screen that was open when the failure arrived.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCodesKeepTheLogin() {
        EGetSSPUtils.INSTANCE.put("login", "{\"token\":\"kept\"}");
        EGetSSPUtils.INSTANCE.put("review_status", "1");
        // Each of these three codes is shown with the flag set to true and a message. None of them
        // may clear the login or start an activity.
        for (int code : new int[] {100115, 100114, 123456}) {
            ServiceToastHelper.INSTANCE.showServiceToast(null, code, true, "message");
        }
        assertTrue(DorlaLioUtils.INSTANCE.isHasLogin());
        // A null first argument is passed, so any start would be recorded on the application's
        // shadow, and none is expected there.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Code 400503, with the flag set to false and no message, is expected to clear the login.
        ServiceToastHelper.INSTANCE.showServiceToast(null, 400503, false, null);
        assertFalse(DorlaLioUtils.INSTANCE.isHasLogin());
    }
}
