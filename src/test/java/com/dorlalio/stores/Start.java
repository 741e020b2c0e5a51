package com.dorlalio.stores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "The start": runs the app under Robolectric from the manifest's launcher against the backend stand-in,
 * agrees to the privacy policy, reaches the login screen and logs in with the seeded account
 * (-Dstart.login=false stops at the login screen; the seeded account is that of stubs/backend's data.json). Each screen reached is written to
 * target/screenshots/NAME.png with its visible text in NAME.txt; the last one's text is printed.
 * Run with: mvn test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendStandIn.ensureStarted();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
        String last = "1-splash";
        Screens.save(screen, last);

        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            Screens.save(privacy.getWindow().getDecorView(), last = "2-privacy");
            privacy.findViewById(R.id.commonConfirmConfirm).performClick();
        }
        Activity next = Screens.next(screen);
        if (next != null) Screens.save(screen = next, last = "3-" + next.getClass().getSimpleName());

        if (screen instanceof LoginActivity && !"false".equals(System.getProperty("start.login"))) {
            LoginActivity login = (LoginActivity) screen;
            Screens.await(() -> false, 1000);
            login.get().inputMobile.setInputText(System.getProperty("start.mobile", "12345678"));
            login.get().inputPassword.setInputText(System.getProperty("start.password", "123456"));
            login.get().policyView.setHaveSelect(true);
            login.get().tvLogin.performClick();
            Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            next = Screens.next(login);
            if (next != null) {
                Screens.await(() -> false, 2000);
                Screens.save(screen = next, last = "4-" + next.getClass().getSimpleName());
            }
        }
        System.out.println("started " + cls.getName() + ", reached " + screen.getClass().getName()
                + ", screenshots: target/screenshots/ (last: " + last + ".png)\n--- visible text ---\n"
                + Screens.text(screen.getWindow().getDecorView()));
    }
}
