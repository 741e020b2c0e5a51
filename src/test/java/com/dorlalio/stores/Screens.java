package com.dorlalio.stores;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.dorlalio.library.base.base.AppManager;
import com.dorlalio.stores.app.DorlaLioApplication;
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.module.policy.PrivacyPolicyDialog;
import com.dorlalio.stores.module.splash.SplashActivity;
import com.dorlalio.stores.standin.BackendStandIn;
import com.dorlalio.stores.utils.EGetSSPUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Helpers for the start and the screen tests: pictures, visible text, waiting for the stand-in's replies. */
public final class Screens {
    private Screens() {}

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 20 s. */
    public static boolean await(BooleanSupplier condition) {
        return await(condition, 20000);
    }

    /** As await, for at most ms milliseconds (await(() -> false, ms) lets replies arrive for ms). */
    public static boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /**
     * The seeded store logged in from a fresh start: the stand-in back to its seed data, the app's stored state cleared
     * (clearStoredState), then logIn(mobile, password); returns the login that the app saved.
     */
    public static String logIn() throws IOException {
        BackendStandIn.ensureStarted();
        BackendStandIn.reset();
        clearStoredState();
        LoginActivity login = logIn("12345678", "123456");
        if (!await(login::isFinishing)) throw new AssertionError("not logged in: " + ShadowToast.getTextOfLatestToast());
        while (shadowOf(login).getNextStartedActivity() != null) ; // the main screen it started: callers open their own
        return EGetSSPUtils.INSTANCE.getString("login");
    }

    /**
     * Logged out, from the launcher: the splash, its privacy dialog agreed where it shows, then the login screen filled
     * (area code +855), the policy ticked and its button pressed; the login screen, which finishes once logged in.
     */
    public static LoginActivity logIn(String mobile, String password) {
        quietPolling();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what earlier screens started
        Activity splash = Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy instanceof PrivacyPolicyDialog && privacy.isShowing()) privacy.findViewById(R.id.commonConfirmConfirm).performClick();
        LoginActivity login = next(splash, LoginActivity.class);
        login.get().inputMobile.setInputText(mobile);
        login.get().inputPassword.setInputText(password);
        tap(login.get().policyView.getBind().ivSelect);
        login.get().tvLogin.performClick();
        return login;
    }

    /**
     * Main screens poll for new orders on real time; each skips its poll while a new-order push is
     * recent, so this marks one as just received to keep their new-order notices from popping up
     * over the screens under test.
     */
    public static void quietPolling() {
        EGetSSPUtils.INSTANCE.put("received_order_time", Long.MAX_VALUE / 2);
    }

    /**
     * The app's stored state (it outlives each test's app) cleared once the screens that earlier tests left alive are
     * ended, as the system ends them (their polls and bound requests stop), and the replies under way have landed: no
     * request of theirs goes out without the login, and no reply of theirs logs the next screens out.
     */
    public static void clearStoredState() {
        List<Activity> screens = new ArrayList<>(ReflectionHelpers.getStaticField(AppManager.class, "activityList"));
        Object windowsNow = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(Screens.class.getClassLoader(), "android.view.WindowManagerGlobal"), "sDefaultWindowManager");
        for (Activity screen : screens) { // Robolectric emptied the main looper's queue after each earlier test: no window of theirs awaits a layout pass
            Object windows = ReflectionHelpers.getField(screen.getWindowManager(), "mGlobal");
            if (windows != windowsNow) for (Object window : ReflectionHelpers.<List<?>>getField(windows, "mRoots")) ReflectionHelpers.setField(window, "mTraversalScheduled", false);
        }
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screens) {
            screen.finish();
            system.callActivityOnPause(screen);
            ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
            system.callActivityOnDestroy(screen);
            if (ReflectionHelpers.<Boolean>getField(screen, "mWindowAdded")) screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        }
        await(() -> Thread.getAllStackTraces().values().stream().map(Arrays::toString) // no HTTP call under way, a chat socket's reading aside
                .noneMatch(stack -> stack.contains("okhttp3.internal.connection.RealCall") && !stack.contains("RealWebSocket")));
        shadowOf(Looper.getMainLooper()).idle();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    /** Starts the activity that the given one started last, or returns null. */
    public static Activity next(Activity from) {
        return next(from, Activity.class);
    }

    /** Starts the activity of the class (or a subclass) that the given one started last, passing over what it started of other classes, or returns null. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null && intent.getComponent() != null; ) {
            try {
                Class<?> started = Class.forName(intent.getComponent().getClassName());
                if (!cls.isAssignableFrom(started)) continue;
                if (from.getPackageManager().resolveActivity(intent, 0) == null) throw new AssertionError("not in the manifest: " + intent.getComponent());
                return Robolectric.buildActivity(started.asSubclass(cls), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static long lastTap;

    /**
     * Taps the view as a user does on the phone-size screen: scrolled into sight where it sits in a scrolling view, then a
     * touch down and up at the middle of the part of it that shows, sent to its window (whatever is there takes it).
     * Fails when no part of it shows (hidden, or 0 px itself or inside a 0 px parent).
     */
    public static void tap(View view) {
        await(() -> false, lastTap + 600 - System.currentTimeMillis()); // one tap at a time: the app drops a tap within 500 ms of the last
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty())
            throw new AssertionError("can't be tapped: " + view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.empty : view.getId())
                    + " " + text(view).trim() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every visible TextView under the view, one a line. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(t.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Writes target/screenshots/NAME.png and NAME.txt (visible text) of the view's window; needs @GraphicsMode(NATIVE). */
    public static File save(View decor, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, name + ".txt").toPath(), text(decor).getBytes(StandardCharsets.UTF_8));
        return png;
    }

    public static File save(Activity activity, String name) throws IOException {
        return save(activity.getWindow().getDecorView(), name);
    }

    /**
     * With the upload store set up as the splash does, runs what opens the picker (taking the album in the picture dialog,
     * where one shows) and hands a small JPEG, written now, back to the screen as the picture selector does; fails, as next
     * does, when the picker's screen isn't in the manifest.
     */
    public static void pickPhoto(Activity screen, Runnable opens) throws IOException {
        DorlaLioApplication.Companion.initUpload();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Robolectric restarts SystemClock for each test while the selector keeps its last tap in a static (its double-tap
        // guard): as on a device, that tap lies in the past.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 600);
        opens.run();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] picker = {null};
        BooleanSupplier opened = () -> {   // the selector's screen, started for a result (what the screen started before is passed over)
            for (ShadowActivity.IntentForResult i; picker[0] == null && (i = shadow.getNextStartedActivityForResult()) != null; )
                if (i.requestCode >= 0 && i.intent.getComponent() != null && i.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.")) picker[0] = i;
            return picker[0] != null;
        };
        Supplier<Dialog> choice = () -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UploadPictureDialog && d.isShowing()).reduce((a, b) -> b).orElse(null);
        if (!await(() -> opened.getAsBoolean() || choice.get() != null)) throw new AssertionError("no picture dialog");
        if (!opened.getAsBoolean()) choice.get().findViewById(R.id.tvSelectAlbum).performClick();
        if (!await(opened)) throw new AssertionError("no picker");
        if (screen.getPackageManager().resolveActivity(picker[0].intent, 0) == null) throw new AssertionError("not in the manifest: " + picker[0].intent.getComponent());
        File jpeg = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = PictureSelector.putIntentResult(new ArrayList<>(List.of(LocalMedia.generateLocalMedia(jpeg.getPath(), "image/jpeg"))));
        shadow.receiveResult(picker[0].intent, Activity.RESULT_OK, picked);
    }
}
