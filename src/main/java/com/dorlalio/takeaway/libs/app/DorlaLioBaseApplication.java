package com.dorlalio.takeaway.libs.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dorlalio.library.base.base.BaseApplication;
import com.dorlalio.library.base.crash.DorlaLioCrashHandler;

import java.util.Locale;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The app's Application base: {@link BaseApplication} plus the running instance as a static (reached
 * through every subclass, from Java and Kotlin alike), the locale of the context being attached, and
 * the set-up steps a subclass runs in onCreate.
 */
public class DorlaLioBaseApplication extends BaseApplication {

    public static Application application;

    private Context attachingBase;

    public static Application getApplication() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        attachingBase = base;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        application = this;
        super.onCreate();
    }

    @Nullable
    @Override
    public Locale getLocale() {
        return getLocale(attachingBase);
    }

    /** The locale of the app for this context; none by default. */
    @Nullable
    public Locale getLocale(@Nullable Context base) {
        return null;
    }

    /** From Android 9 a WebView may not share its data directory between processes. */
    protected void fixWebViewBugInMultiProcessAfterAndroid9() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /** Errors that reach RxJava with no subscriber left to take them are logged, not thrown. */
    protected void initRxError() {
        RxJavaPlugins.setErrorHandler(e -> Log.e("RxError", "undeliverable", e));
    }

    /** Uncaught exceptions are written under the given folder. */
    protected void initCrash(@Nullable String path) {
        if (path != null) {
            Thread.setDefaultUncaughtExceptionHandler(new DorlaLioCrashHandler(path));
        }
    }
}
