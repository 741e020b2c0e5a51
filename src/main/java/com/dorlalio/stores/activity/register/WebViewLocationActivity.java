/*
 * Hosts a web page in a WebView so that the page can report a chosen location back to the screen
 * that started it. onCreate binds the views and reads the URL, title and starting coordinates from
 * the intent. It then configures the WebView, syncs cookies, loads the page and prepares a
 * one-shot AMap location client. The page calls back through the JHAPP JavaScript bridge, and most
 * bridge calls are posted to mHandler, which runs them on the main thread. A location result is
 * parsed as WebLocation JSON and returned in the result intent, while a location request gets a
 * fix that is pushed into the page through setLatLng.
 */
package com.dorlalio.stores.activity.register;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.model.WebLocation;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.LocationUtils;
import com.dorlalio.stores.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

public class WebViewLocationActivity extends AppCompatActivity {
    /**
     * Intent extra keys: the EDIT pair is read as strings and passed to the cookie sync, and the
     * UPDATE pair is read as doubles that default to 0.
     */
    public static final String KEY_EDIT_LAT = "edit_lat";
    public static final String KEY_EDIT_LNG = "edit_lng";
    public static final String KEY_UPDATE_LAT = "update_lat";
    public static final String KEY_UPDATE_LNG = "update_lng";
    /**
     * Result extra keys, filled in when a LOCATION message is handled.
     */
    public static final String KEY_ADDR = "addr";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_STATUS = "location_status";
    public static final int RESULT_CODE = 200;
    public static final String TAG = "WebViewLocationActivity";
    /**
     * Extra keys under which callers pass the page URL and an optional fixed title.
     */
    public static String URL = "WEB_URL";
    public static String TITLE = "TITLE";
    public static String TYPE = "TYPE";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView tvRightOk;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Message codes for mHandler; handleMessage has cases only for 0 and LOCATION.
     */
    private final int LOGIN = 273;
    private final int GONE = 291;
    private final int LOCATION = 292;
    private String webUrl;
    /**
     * Keeps the first URL so close can tell when the WebView is back on the starting page.
     */
    private String initUrl;
    private String cookieStr;
    private boolean isGoLogin = false;
    /**
     * A title that comes in the intent takes priority over the page's own title.
     */
    private String latestTitle;
    /**
     * Coordinates from the intent, 0 when absent; they go into the cookie string and into the
     * cookie sync.
     */
    private double update_lat;
    private double update_lng;
    private JavaScriptInterface myJavaScriptInterface;

    /**
     * Posts the GONE code to mHandler; onPageStarted calls this on each page start.
     */
    public void Gone() {
        mHandler.sendEmptyMessage(GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initData();
        // The back icon finishes straight away, without walking the WebView history as close does.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initData() {
        webUrl = getIntent().getStringExtra(URL);
        Logger.e("[web url]->" + webUrl);
        latestTitle = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(latestTitle)) {
            titleName.setText(latestTitle);
        }
        initUrl = webUrl;
        if (TextUtils.isEmpty(initUrl)) {
            finish();
        }
        update_lat = getIntent().getDoubleExtra(KEY_UPDATE_LAT, 0);
        update_lng = getIntent().getDoubleExtra(KEY_UPDATE_LNG, 0);
        Logger.e("传过来的坐标是" + update_lat + "  " + update_lng);
        initWebView();
        initLocation();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        // Settings, cookie acceptance and clients are all set up before loadUrl runs.
        initWebSetting();
        setAcceptThirdPartyCookies();
        initWebClient();
        loadUrl();
    }

    private void loadUrl() {
        // Example: with language index 1 and no coordinates in the intent, the string ends in
        // KT-LANG=en;lat=0.0;lng=0.0.
        cookieStr = "KT-TOKEN=" + Api.TOKEN + ";KT-LANG=" + getLanguage() + ";" + "lat=" + update_lat + ";lng=" + update_lng;
        String edit_lat = getIntent().getStringExtra(KEY_EDIT_LAT);
        String edit_lng = getIntent().getStringExtra(KEY_EDIT_LNG);
        // Called before loadUrl; edit_lat and edit_lng are null when the intent lacks those string
        // extras.
        Utils.synCookies(this, webUrl, cookieStr,
                update_lat,
                update_lng,
                edit_lat,
                edit_lng);
        webView.loadUrl(webUrl);
    }

    private String getLanguage() {
        // The language index comes from Hawk storage, and a missing value counts as 0.
        Integer cache = Hawk.get("language");
        int index = 0;
        if (cache == null) {
            index = 0;
        } else {
            index = cache;
        }
        // Index 0, a missing value and any unknown index give cn, 1 gives en, and 2 gives ca.
        switch (index) {
            case 0:
            default:
                return "cn";
            case 1:
                return "en";
            case 2:
                return "ca";
        }
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            // Both shouldInterceptRequest overloads return the default from super, so every
            // request goes to the network as usual.
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                return super.shouldInterceptRequest(webView, url);
            }

            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                Gone();
            }

            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title is used only when the intent gave none; with an empty TITLE
                // extra, each loaded page sets the header.
                if (TextUtils.isEmpty(latestTitle)) {
                    titleName.setText(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //无条件同意
                callback.invoke(origin, true, false);
                // invoke with retain false grants the origin without remembering the grant, so
                // later requests are answered again the same way.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    @SuppressLint({"JavascriptInterface"})
    private void initWebSetting() {
        WebSettings settings = this.webView.getSettings();
        // The platform user agent is passed through buildWebViewUserAgent, and a fixed token is
        // appended after it.
        String userAgentString = settings.getUserAgentString();
        StringBuilder sb = new StringBuilder();
        sb.append(DorlaLioUtils.INSTANCE.buildWebViewUserAgent(userAgentString));
        sb.append(" com.waimai.android");
        settings.setUserAgentString(sb.toString());
        settings.setJavaScriptEnabled(true);
        settings.getAllowFileAccess();
        settings.getDatabaseEnabled();
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        myJavaScriptInterface = new JavaScriptInterface(this);
        // The page reaches this object as window.JHAPP and can call only its methods marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(myJavaScriptInterface, "JHAPP");
    }

    @TargetApi(21)
    public final void setAcceptThirdPartyCookies() {
        // CookieManager.setAcceptThirdPartyCookies exists only from API 21, so older devices skip
        // this step.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
    }

    /**
     * Finishes when there is no history or the current entry is initUrl, and otherwise steps back
     * one page. Example: start at A and open B; the first goBack call returns to A and the next
     * one finishes.
     */
    private void close() {
        if (webView.canGoBack()) {
            WebBackForwardList copyBackForwardList = webView.copyBackForwardList();
            if (copyBackForwardList.getSize() > 0 && initUrl.equals(copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex()).getUrl())) {
                finish();
            } else {
                for (int i = 0; i < copyBackForwardList.getSize(); i++) {
                    copyBackForwardList.getItemAtIndex(i).getUrl();
                }
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressLint("CheckResult")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception from close or from building the result is only printed, so the
            // activity keeps running.
            try {
                Gson gson = new Gson();
                switch (msg.what) {
                    case 0:
                        //web关闭标志
                        close();
                        break;
                    case LOCATION:
                        WebLocation webLocation = null;
                        try {
                            // Malformed JSON leaves webLocation null, and that case is reported as
                            // a failure.
                            webLocation = gson.fromJson((String) msg.obj, WebLocation.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        boolean status = true;
                        String addr = "";
                        // status is true only when the code is exactly "0"; with a code of "1",
                        // status is false and addr stays empty.
                        if (webLocation == null || !"0".equals(webLocation.getCode())) {
                            status = false;
                        } else {
                            addr = webLocation.getAddr();
                        }
                        intent.putExtra(KEY_STATUS, status)
                                .putExtra(KEY_ADDR, addr);
                        // Latitude and longitude are added whenever the JSON parsed, even when the
                        // code signals failure.
                        if (webLocation != null) {
                            intent.putExtra(KEY_LAT, webLocation.getLat())
                                    .putExtra(KEY_LNG, webLocation.getLng());
                            Logger.e("add address:" + addr + "  lat:" + webLocation.getLat() + " lng:" + webLocation.getLng());
                        }
                        // RESULT_OK is returned even when status is false, so callers have to read
                        // KEY_STATUS.
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private double currentLatitude;
    private double currentLongitude;

    private class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void goBack() {
            // Bridge methods run off the main thread, so goBack posts code 0 and close then runs
            // on the main thread where WebView calls must be made.
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void onContextMenu(String url) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = url;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void onLogin(String url) {
            Message msg = Message.obtain();
            msg.what = LOGIN;
            msg.obj = url;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void onLocationResult(String data) {
            Message msg = Message.obtain();
            msg.what = LOCATION;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void jsStartLocation() {
            startLocation();
        }

    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 means AMap returned a fix; any other result falls back to the
            // device location from LocationUtils.
            if (location != null && location.getErrorCode() == 0) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                Logger.i("H5 高德定位成功" + currentLatitude + " " + currentLongitude);
            } else {
                Location deviceLocation = LocationUtils.getLocation(WebViewLocationActivity.this);
                currentLatitude = deviceLocation.getLatitude();
                currentLongitude = deviceLocation.getLongitude();
            }
            // The page must define a global setLatLng(lat, lng); for example, a fix of 22.3, 114.1
            // runs javascript:setLatLng(22.3,114.1).
            webView.loadUrl("javascript:setLatLng(" + currentLatitude + "," + currentLongitude + ")");
        }
    };

    private void initLocation() {
        // A failure to create the client is rethrown as IllegalStateException, which ends
        // onCreate.
        try { locationClient = new AMapLocationClient(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException(e); }
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        locationOption.setGpsFirst(false);
        locationOption.setNeedAddress(false);
        // With once-location set, each startLocation call gives a single fix and then stops.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    private void startLocation() {
        // The option is applied again before every start.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Both fields are cleared after onDestroy so a repeated call does nothing.
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client once the activity is torn down.
        destroyLocation();
    }
}
