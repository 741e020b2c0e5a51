/*
 * Sets up process-wide state once when the app starts: the Hawk key-value store, the saved token,
 * the shared App request settings, the OkHttpFinal HTTP client, the UI language and a VM policy.
 * onCreate runs these steps in a fixed order because later steps read what earlier ones wrote,
 * such as the token and the stored language index. Static helpers hand out one lazily built
 * ConfirmDialog and one MediaPlayer. The class is also the GoLogin listener that opens the login
 * screen from the top activity.
 */
package com.dorlalio.stores;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlalio.stores.dialog.ConfirmDialog;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.GoLogin;
import com.dorlalio.stores.utils.ActivityCollector;
import com.dorlalio.stores.utils.AnalyticsUtils;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.ProtocalCheckUtil;
import com.dorlalio.stores.utils.SSLUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class MyApplication extends Application implements GoLogin {

    /**
     * Assigned at the start of onCreate, so getInstance and the dialog factory see null before
     * then.
     */
    public static MyApplication myApplication;

    public static final String TAG = "Store";

    public static String MAP = Api.GOOGLE;

    public static String cookieStore;

    public static String useAgent;

    private static ConfirmDialog confirmDialog;

    public boolean needUpgrade = true;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Set in a static initializer, so any SmartRefreshLayout without its own header
                // gets a ClassicsHeader from the moment this class loads, before any activity
                // inflates one.
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initApp passes getInstance() to App and would otherwise pass
        // null.
        myApplication = this;

        //初始化工具类
        Utils.init(this);

        //初始化key value 数据库
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .build();
        // Read after Hawk is built and before initApp, which copies Api.TOKEN into App; if no
        // token was saved, this is an empty string.
        com.dorlalio.stores.net.Api.TOKEN = Hawk.get("token", "");

        initApp();

        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        builder.setCookieJar(App.getInstance().getCookieJar());
        builder.setTimeout(1500);
        builder.setSSLSocketFactory(getSSLContext().getSocketFactory());
        builder.setHostnameVerifier(SSLUtils.createHostnameVerifier());
        OkHttpFinal.getInstance().init(builder.build());

        // OkHttpFinal keeps its client in a private okHttpClient field, and this block swaps it
        // for a copy made with newBuilder. The copy keeps the cookie jar, timeout and SSL settings
        // but allows only HTTP/1.1. It must run after init, which creates that client; if the
        // field is missing, the error is printed and the client stays as configured.
        try {
            Field okHttpClientField = OkHttpFinal.getInstance().getClass().getDeclaredField("okHttpClient");
            okHttpClientField.setAccessible(true);
            OkHttpClient okHttpClient = (OkHttpClient) okHttpClientField.get((OkHttpFinal.getInstance()));
            OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
            newBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            okHttpClientField.set(OkHttpFinal.getInstance(), newBuilder.build());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Logger.addLogAdapter(new AndroidLogAdapter());


        //设置应用程序语言
        updateLanguage();
        //调用相机
        suitTakePhoto();
        //设置protocalcheck监听
        protocalCheckListener();

        LogUtils.getConfig().setGlobalTag("LogUtils");
    }

    /**
     * Starts push, crash reporting and analytics; resumePush runs after init so push delivery is
     * turned back on if it had been stopped.
     */
    public void initSDK() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.resumePush(this);

        initBugly();

        //初始化统计
        AnalyticsUtils.getInstance().init(this);
    }
    private void suitTakePhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Copies the fixed request settings, base URLs, token, version name and language into the App
     * singleton that request code reads.
     */
    private void initApp() {
        App.getInstance().setApplication(MyApplication.getInstance());
        App.getInstance().setBaseUrl(com.dorlalio.stores.net.Api.BASE_URL);
        App.getInstance().setClientApi("BIZ");
        App.getInstance().setClientOs("ANDROID");
        App.getInstance().setCityId("0551");
        App.getInstance().setTOKEN(com.dorlalio.stores.net.Api.TOKEN);
        App.getInstance().setUploadToken(com.dorlalio.stores.net.Api.UPLOAD_TOKEN);
        App.getInstance().setUseAgent(useAgent);
        App.getInstance().setClient_ver(DorlaLioUtils.INSTANCE.getVersionName(true));
        App.getInstance().setApp_url(com.dorlalio.stores.net.Api.BASE_URL_NOHTTP);
        App.getInstance().setLanguage(getLanguage());
        // Second getLanguage call; it now reads the index stored by the first call, so App and Api
        // get the same code.
        com.dorlalio.stores.net.Api.LANGUAGE = getLanguage();

        String rid = JPushInterface.getRegistrationID(this);
        App.getInstance().setRegistrationID(rid);
        Log.d("MyApplication", "[jpush-registerid]->" + App.getInstance().getRegistrationID());
        //通用请求工具类
        HttpRequestUtil httpRequestUtil = new HttpRequestUtil(this);
    }

    /**
     * Hands this application to ProtocalCheckUtil as its GoLogin listener.
     */
    private void protocalCheckListener() {
        ProtocalCheckUtil protocalCheckUtil = new ProtocalCheckUtil();
        protocalCheckUtil.setListener(this);
    }

    private void updateLanguage() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Integer language = Hawk.get("language");
        // Falls back to 0 (simplified Chinese) only if no index is stored; an index outside 0 to 2
        // changes no locale but still reapplies the configuration.
        if (language == null) {
            language = 0;
        }
        switch (language) {
            case 0:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            case 1:
                configuration.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                Locale locale = new Locale("km");
                configuration.setLocale(locale);
                Locale.setDefault(locale);
                break;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    @Override
    public Resources getResources() {
        return super.getResources();
    }
    /**
     * Resolves the stored index, or the device default when none is stored, writes it back to Hawk
     * and maps it to the code sent with requests: 0 to cn, 1 to en, 2 to ca. For example, a French
     * device with nothing stored yields index 2, stores 2 and returns ca; an unknown index returns
     * cn.
     */
    private String getLanguage() {
        String language = "cn";
        Integer languageIndex = Hawk.get("language");
        if (languageIndex == null) {
            languageIndex = getDefaultLanguage();
        }
        Hawk.put("language", languageIndex);
        switch (languageIndex) {
            case 0:
                language = "cn";
                break;
            case 1:
                language = "en";
                break;
            case 2:
                language = "ca";
                break;
        }
        return language;
    }

    /**
     * Reads the first locale from the list on API 24 and up, otherwise the single legacy locale;
     * en gives 1, zh gives 0, and anything else, such as fr, gives 2.
     */
    private int getDefaultLanguage() {
        String language = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = getResources().getConfiguration().locale.getLanguage();
        }
        if ("en".equalsIgnoreCase(language)) {
            return 1;
        } else if ("zh".equalsIgnoreCase(language)) {
            return 0;
        } else {
            return 2;
        }
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load on
     * older devices.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Builds the dialog once with the application context and returns that same instance on later
     * calls until IsNullInintConfirmDialog clears it.
     */
    public static ConfirmDialog InintConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(myApplication);
        }
        return confirmDialog;
    }

    /**
     * Dropping the reference makes the next InintConfirmDialog call build a fresh dialog.
     */
    public static void IsNullInintConfirmDialog() {
        confirmDialog = null;
    }

    private static MediaPlayer mp;

    /**
     * Creates one shared MediaPlayer on the first call, with listeners that log errors, completion
     * and info events to file; later calls return that same player.
     */
    public static MediaPlayer inIntMediaPlayer() {
        if (mp == null) {
            mp = new MediaPlayer();
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ELog.writeLogToFile("MediaPlayer play error, what = " + what + "; extra = " + extra);
                    // Returning false marks the error as unhandled, so MediaPlayer then also calls
                    // the completion listener.
                    return false;
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ELog.writeLogToFile("MediaPlayer play Completion");
                }
            });
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    ELog.writeLogToFile("MediaPlayer play Info, what = " + what + "; extra = " + extra);
                    return false;
                }
            });
        }
        return mp;
    }

    /**
     * Opens login from whichever activity ActivityCollector reports on top.
     */
    @Override
    public void goLogin() {
        com.dorlalio.stores.utils.Utils.goLogin(ActivityCollector.getTopActivity());
    }



    private void initBugly() {
        // The last argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Builds an SSL context whose only trust manager comes from SSLUtils, with no key managers or
     * random source supplied; any exception during setup yields null.
     */
    private SSLContext getSSLContext() {
        try {
            TrustManager[] trustManagers = {
                    SSLUtils.createTrustManager()
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, null);

            return sslContext;
        } catch (Exception e) {
        }

        return null;
    }
}
