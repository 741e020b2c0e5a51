/*
 * Hosts a progress-bar WebView that loads the URL passed in the launching intent, after first
 * trying a one-shot AMap location fix so that the page cookies can carry the current coordinates.
 * onCreate applies the stored locale, binds views, configures the WebView and then asks for
 * location permission; the page is loaded either from the location listener or, on denial,
 * directly. Page scripts reach the app through the JHAPP bridge, whose calls are posted to
 * mHandler to open a map picker or start a payment app, and the results come back through
 * onActivityResult and onResume. Link clicks are routed to the dialer, to external payment apps or
 * to the WebView itself, and file-chooser requests are answered after a storage and camera
 * permission check.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.dorlalio.stores.R;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.model.PayBean;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.LocationUtils;
import com.dorlalio.stores.utils.PermissionUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.utils.Yr;
import com.dorlalio.stores.widget.ProgressWebView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("JavascriptInterface")
public class SupplyWebViewActivity extends BaseActivity {

    /**
     * Request code for the chooser started by openFileChooserImplForAndroid5; when it returns,
     * onActivityResult answers mUploadMessageForAndroid5.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Request code used by the single-Uri openFileChooser overloads; its result is delivered to
     * mFilePathCallback4.
     */
    private static final int REQUEST_FILE_PICKER = 1;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL = "url";
    public static final int RESULT_CODE = 100;
    TextView titleName;
    ProgressWebView webView;
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    @SuppressLint("JavascriptInterface")
    ImageView leftIv;
    TextView tvRightOk;

    /**
     * Kept so that showNoLocationDialog can skip creating a second dialog while one is already
     * showing.
     */
    CallDialog dialog;
    /**
     * Holds the last cookie string built for the page or read back from it; it is overwritten on
     * each matching navigation and on a successful location fix.
     */
    private String cookieStr;
    /**
     * Taken from the intent's url extra. It is loaded once location handling ends, and it is the
     * substring that decides which navigations get their cookies rebuilt.
     */
    private String newUrl;
    private ValueCallback<Uri> mUploadMsg;
    /**
     * The pending multi-file callback from onShowFileChooser, answered from requestResult or
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * The output location handed to the camera intent; it is returned to the page when the chooser
     * comes back without a data intent.
     */
    private Uri imageUri;
    JavaScriptInterface myJavaScriptInterface;
    /**
     * The pending single-Uri callback from the openFileChooser overloads, consumed and cleared by
     * the REQUEST_FILE_PICKER branch of onActivityResult.
     */
    private ValueCallback<Uri> mFilePathCallback4;
    private static final int P_CODE_PERMISSIONS = 101;
    private Intent mSourceIntent;
    private ImageCaptureManager captureManager;
    /**
     * Request code for SearchMapActivity; an OK result is forwarded to the page through
     * WebViewActivity.sendPickedLocation.
     */
    private static final int REQUEST_ADDR = 200;
    /**
     * Message codes posted by the JavaScript bridge: 0x11 opens the map picker and 0x12 starts
     * payment.
     */
    private final int GET_LOCATION = 0x11;
    private final int PAY = 0x12;
    /**
     * Bridge methods do not run on the UI thread, so they post here. This handler is created
     * during activity construction and so runs on the main thread, where starting activities is
     * done.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_LOCATION:
                    Intent intent = new Intent();
                    intent.setClass(SupplyWebViewActivity.this, SearchMapActivity.class);
                    startActivityForResult(intent, REQUEST_ADDR);
                    break;
                case PAY:
                    toPay();
                    break;
            }
        }

    };
    /**
     * The return URL captured from a payment navigation; onResume decodes and loads it, then
     * resets it to empty so it is used once.
     */
    private String rebackurl = "";
    /**
     * These start at 0.0 until the location listener or the system fallback fills them in, and
     * they are written into the cur_lat and cur_lng cookie values.
     */
    private double currentLatitude;
    private double currentLongitude;
    /**
     * Request code for the external payment app; when it returns, the WebView is sent to the
     * PayBean's rebackurl.
     */
    private static final int REQUEST_CODE_ABA_PAY = 5;
    /**
     * The scheme and host that together identify a payment deep link in isPaywayDeeplink; both are
     * compared case-insensitively.
     */
    public static final String ABA_SCHEME = "abamobilebank";
    public static final String ABA_HOST = "ababank.com";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that layout inflation and string lookups
        // during creation use the stored language.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_webview);
        // ButterKnife fills titleName, webView, leftIv and tvRightOk here; initData uses leftIv
        // and webView, so it must run after this call.
        ButterKnife.bind(this);
        initData();
        // The page is not loaded at this point. When permission is granted, the location listener
        // loads newUrl once a fix or an error arrives; when it is denied, newUrl is loaded at once
        // without coordinates.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                Yr.d("开启定位");
                initLocation();
                startLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Yr.d("开启定位拒绝");
                webView.loadUrl(newUrl);
            }
        });
    }

    /**
     * Shows at most one location-settings dialog at a time; the right button opens the system
     * location settings, and any failure to start that screen is only printed.
     */
    public void showNoLocationDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CallDialog(this);
        dialog.setTipTitle(getString(R.string.定位服务未开启))
                .setMessage(getString(R.string.柬单点需要知道您的位置才能提供更好的服务请去开启定位服务))
                .setLeftButton(getString(R.string.取消), null)
                .setRightButton(getString(R.string.去开启), view -> {
                    try {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed after super.onDestroy, and then the location client
        // is released.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        destroyLocation();
    }

    private void updateLanguage() {
        Locale locale = null;
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The stored language is an int: 0, or nothing stored, selects Simplified Chinese, 1
        // selects English and 2 selects Khmer; any other value leaves config.locale unchanged.
        int language = Hawk.get("language") == null ? 0 : (int) Hawk.get("language");
        switch (language) {
            case 0:
                locale = Locale.SIMPLIFIED_CHINESE;
                Locale.setDefault(locale);
                config.locale = locale;
                break;
            case 1:
                locale = Locale.ENGLISH;
                config.locale = locale;
                Locale.setDefault(locale);
                break;
            case 2:
                //柬埔寨
                locale = new Locale("km");
                Locale.setDefault(locale);
                config.locale = locale;
                break;
        }

        // This pushes the chosen locale into the activity's Resources, so later getString calls
        // return text in that language.
        getResources().updateConfiguration(config, dm);
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        // The url extra is read once here and kept for the life of the activity.
        newUrl = getIntent().getStringExtra(KEY_URL);
        Yr.d(newUrl);
        leftIv.setImageResource(R.mipmap.icon_close);
        leftIv.setVisibility(View.VISIBLE);
        initWebView();
    }

    private void initWebView() {
        myJavaScriptInterface = new JavaScriptInterface();
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // The platform user agent is extended by the helper and then a fixed app marker is
        // appended, so every request from this WebView carries that marker.
        userAgent = DorlaLioUtils.INSTANCE.buildWebViewUserAgent(userAgent) + " com.waimai.android";
        settings.setUserAgentString(userAgent);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        // The bridge object is exposed to page scripts as window.JHAPP; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(myJavaScriptInterface, "JHAPP");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the page's document title; onPageFinished sets it
                // again from the finished view.
                titleName.setText(title);
            }

            @SuppressLint("LongLogTag")
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Yr.e(consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            // These three openFileChooser overloads carry no @Override. They match callbacks that
            // older WebView versions look up by name, and all three start the same image picker
            // under REQUEST_FILE_PICKER.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mFilePathCallback4 = uploadMsg;
                Intent i = new Intent(Intent.ACTION_PICK);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mFilePathCallback4 = uploadMsg;
                Intent i = new Intent(Intent.ACTION_PICK);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallback4 = uploadMsg;
                Intent i = new Intent(Intent.ACTION_PICK);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
            }

            // For Android 5.0
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                Yr.d();

                // The callback is stored before permissions are requested. requestResult, reached
                // through onRequestPermissionsResult with P_CODE_PERMISSIONS, then opens the
                // chooser or answers the callback with null.
                mUploadMessageForAndroid5 = uploadMsg;

                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(SupplyWebViewActivity.this, perms, P_CODE_PERMISSIONS);
                // Returning true tells the WebView that the request is being handled and that the
                // callback will be called later.
                return true;

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that contains tel: opens the dialer prefilled with that URL instead of
                // navigating.
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    Yr.d("当前的地址====", url, currentLatitude, currentLongitude);
                    Uri uri = Uri.parse(url);
                    String urlHost = uri.getHost();
                    String urlScheme = uri.getScheme();
                    // Deep links with the payment scheme and host are handed to another app; other
                    // URLs go on to the cookie and load logic.
                    if (isPaywayDeeplink(urlHost, urlScheme)) {
                        openDeeplink(url);
                        return true;
                    }
                    // For navigations whose URL contains the start URL, the cookie is rebuilt from
                    // the token, language code and stored and current coordinates, for example
                    // KTS-TOKEN=<token>;KTS-LANG=en;lng=..;lat=..;cur_lat=0.0;cur_lng=0.0 before
                    // any fix. It is then synced for newUrl and read back.
                    if (url.contains(newUrl)) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieStr = cookieManager.getCookie(url);
                        cookieStr = "KTS-TOKEN=" + Api.TOKEN + ";KTS-LANG=" + getLanguage() + ";lng=" + Utils.getLng() + ";lat=" + Utils.getLat()
                                + ";cur_lat=" + currentLatitude + ";cur_lng=" + currentLongitude;
                        Utils.synCookies(SupplyWebViewActivity.this, newUrl, cookieStr, false);
                        cookieStr = cookieManager.getCookie(url);
                        Yr.d(cookieStr);
                    }
                    // Only the first value is kept. For a URL ending
                    // ...?rebackurl=https%3A%2F%2Fa.b%2Fc, indexOf finds the start of rebackurl=,
                    // and adding its 10 characters leaves https%3A%2F%2Fa.b%2Fc for onResume to
                    // decode.
                    if (url.contains(newUrl) && url.contains("rebackurl") && rebackurl.isEmpty()) {
                        rebackurl = url.substring(url.indexOf("rebackurl=") + 10);
                        Yr.d(rebackurl);
                    }
                    // URLs starting with the alipays: or alipay prefix are opened as external
                    // intents, and everything else is loaded in this WebView. The method returns
                    // true on every path, so the WebView never navigates on its own.
                    if (url != null && (url.startsWith("alipays:") || url.startsWith("alipay"))) {
                        startAlipayActivity(url);
                    } else {
                        webView.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress bar once loading ends and refreshes the title from the
                // finished page.
                webView.getProgressbar().setVisibility(View.GONE);
                titleName.setText(view.getTitle());
                webView.getProgressbar().setVisibility(View.GONE);
            }
        });
    }

    /**
     * ABA支付deeplink
     *
     * @param urlHost
     * @param urlScheme
     * @return
     */
    private boolean isPaywayDeeplink(String urlHost, String urlScheme) {
        // Both parts must match: a URL with the right scheme but another host, or no host at all,
        // gives false, because equalsIgnoreCase returns false for a null argument.
        return ABA_HOST.equalsIgnoreCase(urlHost) && ABA_SCHEME.equalsIgnoreCase(urlScheme);
    }

    /**
     * ABA支付打开deeplink
     */
    private void openDeeplink(String url) {
        // If no installed app can handle the deep link, startActivity throws, and a toast asks the
        // user to install the payment app instead.
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (final Exception e) {
            ToastUtil.show(this, getString(R.string.ask_install_aba));
        }
    }

    /**
     * Builds a chooser whose main option picks an existing image from external media and whose
     * extra initial option takes a photo into a new file such as <imagePath>/<millis>.jpg.
     * imageUri is kept so onActivityResult can return it when the camera sends back no data.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        String externalImagePath = Utils.getImagePath(null) + File.separator + System.currentTimeMillis() + ".jpg";
        imageUri = Utils.getFileUri(this, externalImagePath);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    /**
     * Page scripts call these methods, and each one only records its input and posts a message to
     * mHandler, where the activity work is done.
     */
    private class JavaScriptInterface {

        @JavascriptInterface
        public void app_return_link(String link) {
            Message message = new Message();
            message.what = 0;
            message.obj = link;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void getLocation() {
            Message message = new Message();
            message.what = GET_LOCATION;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void callNativePay(String pay) {
            // The payment JSON is parsed into mPayBean before the message is posted, so toPay
            // reads this value; a later call replaces it.
            mPayBean = new Gson().fromJson(pay, PayBean.class);
            Message message = new Message();
            message.what = PAY;
            mHandler.sendMessage(message);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!rebackurl.isEmpty()) {
            Yr.d(rebackurl);

            try {
                rebackurl = rebackurl.replaceAll("%3A%2F%2F", "://");
                rebackurl = rebackurl.replaceAll("%2F", "/");
                rebackurl = URLDecoder.decode(rebackurl, "UTF-8");
                Yr.d(rebackurl);
                webView.loadUrl(rebackurl);
                rebackurl = "";
            } catch (UnsupportedEncodingException e) {
                // The field is cleared here as well, so the same value is not tried again on each
                // resume.
                rebackurl = "";
                e.printStackTrace();
            }
        }
    }

    /**
     * A failure to start the external app is ignored, and the WebView stays on its current page.
     */
    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * Maps the stored language int to the code sent in the language cookies: 0 or unset gives cn,
     * 1 gives en and 2 gives ca, while other values keep the cn default.
     */
    private String getLanguage() {
        String language = "cn";
        int languageDef = Hawk.get("language") == null ? 0 : (int) Hawk.get("language");
        switch (languageDef) {
            case 0:
                language = "cn";
                break;
            case 1:
                language = "en";
                break;
            case 2:
                //柬埔寨
                language = "ca";
                break;
        }
        return language;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; once no history is left, the activity finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the clicks forwarded by the view binder. left_iv closes the activity outright,
     * while ll_close steps back through the page history first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.ll_close:
                close();
                break;
        }
    }

    private void close() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Answers whichever pending callback exists with null and then clears it.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    /**
     * On M and later this requests storage and camera permissions under P_CODE_PERMISSIONS, whose
     * result reaches requestResult; on older versions it loads the start URL directly.
     */
    private void requestPermissionsAndroidM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissions);
        } else {
            webView.loadUrl(newUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only P_CODE_PERMISSIONS, the storage and camera request made for the file chooser, is
        // handled here; every other code goes to the superclass.
        switch (requestCode) {
            case P_CODE_PERMISSIONS:
                requestResult(permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String externalImagePath = Utils.getImagePath(null) + File.separator + System.currentTimeMillis() + ".jpg";
        if (requestCode == REQUEST_FILE_PICKER) {
            if (mFilePathCallback4 == null) {
                return;
            }
            // A Uri is taken only from an OK result that carries data. An OK result with no data
            // intent falls back to a camera file at externalImagePath, which is also sent to the
            // media scanner if it exists.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result == null && data == null && resultCode == RESULT_OK) {
                File cameraFile = new File(externalImagePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Scan the file on the SD card
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // The callback is answered with the Uri or null and then dropped, so the next chooser
            // request starts clean.
            mFilePathCallback4.onReceiveValue(result);
            mFilePathCallback4 = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            Yr.d(imageUri);
            // Clears any captured return URL so that onResume, which runs right after this result,
            // does not navigate away from the page that asked for a file.
            rebackurl = "";

            if (mUploadMessageForAndroid5 == null) {
                Yr.d(imageUri);

                return;
            }
            // There are three outcomes. A picked image returns one Uri. A data intent without an
            // OK Uri returns an empty array. No data intent, as when the camera writes to
            // imageUri, returns imageUri on OK and null otherwise.
            if (data != null) {
                Uri result = null == data || resultCode != RESULT_OK ? null : data.getData();

                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                    imageUri = null;
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
            } else {
                mUploadMessageForAndroid5.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{imageUri} : null);
                imageUri = null;
            }

            mUploadMessageForAndroid5 = null;
        }
        // This check is separate from the branches above: returning under REQUEST_CODE_ABA_PAY
        // with a PayBean sends the WebView to its rebackurl, whatever the result code.
        if (requestCode == REQUEST_CODE_ABA_PAY && mPayBean != null) {
            webView.loadUrl(mPayBean.rebackurl);
        }
        // A location picked in SearchMapActivity is passed to the page by
        // WebViewActivity.sendPickedLocation.
        if (requestCode == REQUEST_ADDR && resultCode == RESULT_OK) {
            WebViewActivity.sendPickedLocation(webView, data);
        }
    }

    /**
     * 获取权限返回的结果
     *
     * @param permissions
     * @param grantResults
     */
    public void requestResult(String[] permissions, int[] grantResults) {
        // Denied permissions are collected only when PermissionUtil.isOverMarshmallow is true;
        // otherwise every entry counts as granted, and the chooser opens.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtil.isOverMarshmallow()) {
                    deniedPermissions.add(permissions[i]);
                }
            }
        }

        Yr.d(grantResults, deniedPermissions.size());

        if (deniedPermissions.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < deniedPermissions.size(); i++) {
                // Only a denied WRITE_EXTERNAL_STORAGE builds a message, and then the toast is
                // shown and the chooser callback gets null. Other denials, such as CAMERA alone,
                // leave the builder empty and still open the chooser.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(deniedPermissions.get(i))) {
                    stringBuilder.append(getString(R.string.d文件));
                }
            }
            if (stringBuilder.length() > 0) {
                Toast.makeText(this, getString(R.string.请允许使用) + stringBuilder.substring(1).toString() + getString(R.string.权限以正常使用APP的所有功能), Toast.LENGTH_SHORT).show();
                mUploadMessageForAndroid5.onReceiveValue(null);
            } else {
                openFileChooserImplForAndroid5(mUploadMessageForAndroid5);
            }
        } else {
            Yr.d();
            openFileChooserImplForAndroid5(mUploadMessageForAndroid5);
        }


    }

    // ---------------------------------------------定位---------------------------------------------
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * 高德定位 sdk 初始化
     */
    private void initLocation() {
        //初始化client
        try { locationClient = new AMapLocationClient(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException(e); }
        // If client construction fails, it is rethrown as IllegalStateException, which stops the
        // granted path before startLocation runs.
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // GPS is not preferred and no address is requested, because only the coordinates are used,
        // for the cookies.
        locationOption.setGpsFirst(false);
        locationOption.setNeedAddress(false);
        //设置为单次定位
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 高德定位 sdk 开始
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 高德定位监听数据
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        // Every outcome loads newUrl, so the page appears once either a fix or an error arrives;
        // only a successful fix updates the cookies first.
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation loc) {
            Yr.d(loc.getErrorCode());
            if (null != loc && loc.getErrorCode() == 0) {
                currentLatitude = loc.getLatitude();
                currentLongitude = loc.getLongitude();
                Logger.i("H5 高德定位成功" + currentLatitude + " " + currentLongitude);
                CookieManager cookieManager = CookieManager.getInstance();

                cookieManager.setAcceptCookie(true);
                cookieManager.getCookie(newUrl);

                // The supply extra selects the cookie format. true writes the KTS set with the
                // current coordinates through the four-argument synCookies. false writes the
                // KT-BIZ set, which carries the stored lng and lat but not this fix.
                boolean isPay = getIntent().getBooleanExtra("supply", false);
                if (isPay) {
                    cookieStr = "KTS-TOKEN=" + Api.TOKEN + ";KTS-LANG=" + getLanguage() + ";lng=" + Utils.getLng() + ";lat=" + Utils.getLat()
                            + ";cur_lat=" + currentLatitude + ";cur_lng=" + currentLongitude;
                    Yr.d(isPay);
                    Utils.synCookies(SupplyWebViewActivity.this, newUrl, cookieStr, true);
                } else {
                    cookieStr = "KT-BIZ_TOKEN=" + Api.TOKEN + ";KT-BIZ_LANG=" + getLanguage() + ";KT-LANG=" + getLanguage() + ";KTS-LNG=" + Utils.getLng() + ";KTS-LAT=" + Utils.getLat();
                    Utils.synCookies(SupplyWebViewActivity.this, newUrl, cookieStr);
                }

                Yr.d(loc.getErrorCode());
                // This load comes after synCookies, so the first request for newUrl already
                // carries the new cookies.
                webView.loadUrl(newUrl);
            } else {
                webView.loadUrl(newUrl);
                // On failure, the system location from LocationUtils, when there is one, fills the
                // coordinates; because the page is already loading, they only reach the cookies
                // rebuilt on later matching navigations.
                Location location = LocationUtils.getLocation(SupplyWebViewActivity.this);
                if (location != null) {
                    currentLatitude = location.getLatitude();
                    currentLongitude = location.getLongitude();
                }
            }
        }
    };

    /**
     * 高德定位销毁
     */
    private void destroyLocation() {
        // The null check makes this a no-op when permission was denied and initLocation never ran.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    private PayBean mPayBean;

    /**
     * 支付
     */
    private void toPay() {
        // Nothing happens unless callNativePay has parsed a PayBean.
        if (mPayBean == null) {
            return;
        }
        // If the payment app's package is installed, the deep link built from the PayBean is
        // opened for a result under REQUEST_CODE_ABA_PAY; otherwise a toast asks the user to
        // install that app.
        if (AppUtils.isAppInstalled("com.paygo24.ibank")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(mPayBean.buildABAPayParams());
            startActivityForResult(intent, REQUEST_CODE_ABA_PAY);
        } else {
            ToastUtil.show(R.string.ask_install_aba);
        }


    }


}
