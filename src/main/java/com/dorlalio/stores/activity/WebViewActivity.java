/*
 * Shows a web page inside the app, with a title bar that follows the page title and a back key
 * that steps through page history first. onCreate applies the language stored in Hawk. initWebView
 * then extends the user agent, exposes a JHAPP bridge, optionally asks for storage and camera
 * permissions, and sets cookies carrying the token, language and coordinates before loading the
 * page. A page call to JHAPP.getLocation goes through mHandler to a map screen. The picked address
 * comes back through onActivityResult into the page's setLocation function.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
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

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.PermissionUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.ProgressWebView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WebViewActivity extends BaseActivity {

    TextView titleName;
    TextView tvRightOk;
    ImageView leftIv;
    ProgressWebView webView;

    /**
     * Pending file-chooser callbacks. restoreUploadMsg answers them with null and clears them.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    private ValueCallback<Uri> mUploadMsg;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int P_CODE_PERMISSIONS = 101;

    public static final String KEY_TYPE = "type";
    public static final int RESULT_CODE = 100;
    private static final int REQUEST_ADDR = 200;
    public static final String KEY_URL = "url";

    private String newUrl;
    private ImageCaptureManager captureManager;
    JavaScriptInterface myJavaScriptInterface;
    private String cookieStr;
    /**
     * Read from the isRequestPermission extra and true when that extra is absent. When false,
     * initWebView skips the permission prompt.
     */
    private boolean isRequestPermission = true;
    private final int GET_LOCATION = 17;

    /**
     * Created during construction on the main thread, so messages sent from the JavaScript bridge
     * thread are handled on the main thread, where starting an activity is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only GET_LOCATION is acted on; any other what value passes through with no
                // effect.
                case GET_LOCATION:
                    Intent intent = new Intent();
                    intent.setClass(WebViewActivity.this, SearchMapActivity.class);
                    startActivityForResult(intent, REQUEST_ADDR);
                    break;
            }
        }
    };
    private Intent mSourceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that the inflated layout and its
        // strings use the chosen locale.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_webview);
        ButterKnife.bind(this);
        isRequestPermission = getIntent().getBooleanExtra("isRequestPermission", true);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Stops any load in progress before destroy releases the view.
            webView.stopLoading();
            webView.destroy();
        }
    }

    private void updateLanguage() {
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Integer mLanguage = Hawk.get("language");
        // A missing stored value counts as 0, simplified Chinese. A value other than 0, 1 or 2
        // keeps the current locale but still reapplies the configuration.
        int language = mLanguage == null ? 0 : mLanguage;
        switch (language) {
            case 0:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            case 1:
                config.locale = Locale.ENGLISH;
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                config.locale = new Locale("km");
                Locale.setDefault(config.locale);
                break;
        }
        getResources().updateConfiguration(config, dm);
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        newUrl = getIntent().getStringExtra(KEY_URL);
        leftIv.setImageResource(R.mipmap.icon_close);
        initWebView();
    }

    private void initWebView() {
        myJavaScriptInterface = new JavaScriptInterface();
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends an app marker to the agent returned by buildWebViewUserAgent, so a page can tell
        // it is running inside the app.
        userAgent = DorlaLioUtils.INSTANCE.buildWebViewUserAgent(userAgent) + " com.waimai.android";
        settings.setUserAgentString(userAgent);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (isRequestPermission) {
            requestPermissionsAndroidM();
        }

        // The page reaches JavaScriptInterface as window.JHAPP, and only its methods marked
        // @JavascriptInterface can be called.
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
                // The header text is replaced each time the page reports a title.
                titleName.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getProgressbar comes from ProgressWebView; hiding the bar here ends the load
                // indicator once a page finishes.
                webView.getProgressbar().setVisibility(View.GONE);
            }
        });

        // The supply extra picks the cookie names: KTS-TOKEN and KTS-LANG for supply pages,
        // otherwise KT-BIZ_TOKEN with two language cookies. Both forms carry KTS-LNG and KTS-LAT.
        // For example, with language 1 the non-supply string holds KT-BIZ_LANG=en;KT-LANG=en.
        if (getIntent().getBooleanExtra("supply", false)) {
            cookieStr = "KTS-TOKEN="+ Api.TOKEN +";KTS-LANG="+ getLanguage() +";KTS-LNG="+
                         Utils.getLng() +";KTS-LAT="+ Utils.getLat();
        } else {
            cookieStr = "KT-BIZ_TOKEN="+ Api.TOKEN +";KT-BIZ_LANG="+ getLanguage() +";KT-LANG="+ getLanguage() +";KTS-LNG="+ Utils.getLng()+";KTS-LAT="+ Utils.getLat();
        }
        // Cookie sync runs before loadUrl, so whatever it stores is in place when the first
        // request for newUrl goes out.
        Utils.synCookies(WebViewActivity.this, newUrl, cookieStr);
        webView.loadUrl(newUrl);
    }

    /**
     * 获取语言编码
     * ca  柬埔寨语
     * cn 汉语
     * en 英语
     */
    private String getLanguage() {

        // Maps the stored index to the code used in the cookies: 0 or a missing value gives cn, 1
        // gives en and 2 gives ca. Any other index keeps cn.
        String language="cn";
        Integer mLanguage = Hawk.get("language");
        mLanguage = mLanguage == null ? 0 : mLanguage;
        switch (mLanguage) {
            case 0:
                language ="cn";
                break;
            case 1:
                language ="en";
                break;
            case 2:
                language ="ca";
                break;
        }
        return language;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks page history while there is any left; with none left, the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the map screen opened by getLocation reaches the page.
        if (requestCode == REQUEST_ADDR && resultCode == RESULT_OK) {
            sendPickedLocation(webView, data);
        }
    }

    /** Hands the address picked on the map to the page's setLocation, for this screen and SupplyWebViewActivity. */
    static void sendPickedLocation(WebView webView, Intent data) {
        // A result with no extras is ignored.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // Title and Snippet are joined with no separator between them.
            String addr = bundle.getString("Title") + bundle.getString("Snippet");
            // Both coordinates come from the same gaode_bd_encrypt conversion of the picked lat
            // and lng.
            double lat = Utils.gaode_bd_encrypt(bundle.getDouble("lat"), bundle.getDouble("lng")).latitude;
            double lng = Utils.gaode_bd_encrypt(bundle.getDouble("lat"), bundle.getDouble("lng")).longitude;
            // 转义地址，避免破坏 js 字符串
            String jsAddr = addr.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
            // The page gets a single string argument such as lng:104.9,lat:11.5,addr:O\'Neil Rd.
            // The escaping keeps a quote inside the address from ending the literal. No reply is
            // read, because the callback is null.
            webView.evaluateJavascript("setLocation('lng:" + lng + ",lat:" + lat + ",addr:" + jsAddr + "')", null);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The back view and the close icon both finish the activity; any other id, the right-hand
        // text included, is ignored.
        if (id == R.id.back || view == leftIv) {
            finish();
        }
    }

    private void restoreUploadMsg() {
        // Answers at most one pending callback per call, checking the older single-Uri one first.
        // A null value tells the page that no file was chosen.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;

        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    private void requestPermissionsAndroidM() {
        // Below Android M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);

            PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case P_CODE_PERMISSIONS:
                requestResult(permissions, grantResults);
                // Any pending file-chooser callback is answered with null after the prompt,
                // whatever was granted.
                restoreUploadMsg();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void requestResult(String[] permissions, int[] grantResults) {
        ArrayList<String> needCheckList = new ArrayList<>();
        for (int i = 0, len = grantResults.length; i < len; i++) {
            // A denied permission is collected only on Marshmallow or later.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && PermissionUtil.isOverMarshmallow()) {
                needCheckList.add(permissions[i]);
            }
        }
        if (needCheckList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < needCheckList.size(); i++) {
                // Only a denied WRITE_EXTERNAL_STORAGE adds a label, so denying only the camera or
                // read storage shows no toast.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(needCheckList.get(i))) {
                    builder.append(getString(R.string.d文件));
                }
            }
            if (builder.length() > 0) {
                Toast.makeText(this, getString(R.string.请允许使用) + builder.substring(1).toString() + getString(R.string.权限以正常使用APP的所有功能), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class JavaScriptInterface {

        @JavascriptInterface
        public void app_return_link(String link) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = link;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getLocation() {
            Message msg = new Message();
            msg.what = GET_LOCATION;
            mHandler.sendMessage(msg);
        }
    }
}
