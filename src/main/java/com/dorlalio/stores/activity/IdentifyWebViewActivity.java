/*
 * Shows a web page in a ProgressWebView that carries the session token and language as cookies,
 * and lets the page and the user drive agreement results, file uploads, map picks and cook-time
 * updates. onCreate applies the saved language, binds views, reads the url, type and agreement
 * flag from the intent, then sets up the WebView. File chooser requests from the chrome client
 * store a pending callback. showOptions offers album or camera, and onActivityResult or
 * restoreUploadMsg answers that callback with a Uri or null and clears it. The JHAPP JavaScript
 * bridge goes through mHandler to open SearchMapActivity, whose result returns to the page via
 * setLocation, or opens a cook-time dialog whose choice is posted to the server.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.dialog.SetCookTimeDialog;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ImageUtil;
import com.dorlalio.stores.utils.MyWebChomeClient;
import com.dorlalio.stores.utils.PermissionUtil;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.ProgressWebView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the chooser callback interface so MyWebChomeClient can hand file upload requests to
 * this activity.
 */
public class IdentifyWebViewActivity extends BaseActivity implements MyWebChomeClient.OpenFileChooserCallBack {

    /**
     * Request codes that let onActivityResult tell an album pick from a camera capture.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;


    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Filled by the view binder in onCreate, so these stay null until ButterKnife.bind runs.
     */
    ProgressWebView webView;
    ImageView leftIv;
    TextView titleName;
    TextView tvRightOk;

    /**
     * Extra key used both to read the incoming agreement flag and to return the user's choice
     * together with RESULT_CODE.
     */
    public static final String KEY_IS_AGGREE = "IS_AGREE";
    public static final int RESULT_CODE = 100;

    /**
     * 是否已同意协议
     */
    private boolean isAgree = false;
    /**
     * 识别页面打开类型
     */
    public static final String KEY_TYPE = "type";

    /**
     * REGISTER and LOGIN show the agree button and make closing ask for agreement; splash sends
     * closing to NewLoginActivity; an empty type makes any bound click just finish.
     */
    private String type;
    public static final String TYPE_REGISTER = "REGISTER";
    public static final String TYPE_LOGIN = "LOGIN";
    public static final String TYPE_SPLASH = "splash";

    JavaScriptInterface myJavaScriptInterface;
    // 页面加载的url
    public static final String KEY_URL = "url";
    /**
     * Holds the cookie string built for the first load and rebuilt or re-read on each intercepted
     * navigation.
     */
    private String cookieStr;

    private String newUrl;

    /**
     * Pending chooser callback on API 21 and up; it is nulled after delivery so restoreUploadMsg
     * cannot answer it a second time.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * Pending single-Uri chooser callback used below API 21.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Last intent launched for album or camera; ImageUtil.retrievePath reads it together with the
     * result data.
     */
    private Intent mSourceIntent;
    private ImageCaptureManager captureManager;
    private static final int P_CODE_PERMISSIONS = 101;

    private static final int REQUEST_ADDR = 200;
    /**
     * Message code sent by the JS getLocation method; handleMessage acts on no other value.
     */
    private final int GET_LOCATION = 0x11;
    // 打开地图选择地址
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_LOCATION) {
                Intent intent = new Intent();
                intent.setClass(IdentifyWebViewActivity.this, SearchMapActivity.class);
                startActivityForResult(intent, REQUEST_ADDR);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale must be set before super.onCreate and setContentView so that the layout
        // inflates with the chosen language's strings.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_webview);
        // Binding must come before initData, which uses tvRightOk, leftIv and webView.
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before destroy so that no page work continues on a released WebView.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * 更新语言
     */
    private void updateLanguage() {
        Configuration config = getResources().getConfiguration();// 获取设置对象
        DisplayMetrics dm = getResources().getDisplayMetrics();// 获取屏幕参数：分辨率
        // Saved language code: 0 or absent selects simplified Chinese, 1 English, and 2 Khmer
        // ("km"). Any other value leaves the current locale as it is but still reapplies the
        // configuration.
        Integer savedLanguage = Hawk.get("language");
        int language = savedLanguage == null ? 0 : savedLanguage;
        if (language == 0) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        } else if (language == 1) {
            config.locale = Locale.ENGLISH;
            Locale.setDefault(Locale.ENGLISH);
        } else if (language == 2) {
            config.locale = new Locale("km");
            Locale.setDefault(config.locale);
        }
        getResources().updateConfiguration(config, dm);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        captureManager = new ImageCaptureManager(this);
        // The url extra is the first page loaded and the target URL of the initial cookie sync.
        newUrl = getIntent().getStringExtra(KEY_URL);
        Log.e("IdentifyWebViewActivity", "new url = " + newUrl);
        type = getIntent().getStringExtra(KEY_TYPE);
        // Defaults to false, so a caller that omits the flag gets the agreement dialog when
        // closing a register or login page.
        isAgree = getIntent().getBooleanExtra(KEY_IS_AGGREE, false);
        // Register and login screens make the agree button visible with the agree label; other
        // types leave it as the layout defines it.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(TYPE_REGISTER) || type.equals(TYPE_LOGIN)) {
                tvRightOk.setVisibility(View.VISIBLE);
                tvRightOk.setText(getString(R.string.同意));
            }
        }
        leftIv.setImageResource(R.mipmap.icon_close);
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        myJavaScriptInterface = new JavaScriptInterface();
        WebSettings webSetting = webView.getSettings();
        String ua = webSetting.getUserAgentString();
        DorlaLioUtils commonUtils = DorlaLioUtils.INSTANCE;
        String nUA = commonUtils.buildWebViewUserAgent(ua);
        // Appends a fixed app marker to the user agent that DorlaLioUtils builds from the WebView
        // default.
        webSetting.setUserAgentString(nUA + " com.waimai.android");
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes JavaScriptInterface to page scripts as window.JHAPP; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(myJavaScriptInterface, "JHAPP");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" opens the dialer instead of being loaded in the page.
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));

                    startActivity(intent);
                    return true;
                }
                CookieManager cm = CookieManager.getInstance();
                cm.setAcceptCookie(true);

                // If the stored cookie for this URL starts with KT-GUID and Utils.isEmpty reports
                // the application's cookieStore as non-empty, it is replaced by the token and
                // language pair. Otherwise the cookie that was read is written back unchanged.
                cookieStr = cm.getCookie(url);
                if (!TextUtils.isEmpty(cookieStr) && cookieStr.startsWith("KT-GUID")) {
                    if (!Utils.isEmpty(MyApplication.cookieStore)) {
                        cookieStr = "KT-BIZ_TOKEN=" + Api.TOKEN + ";KT-BIZ_LANG=" + getLanguage() + ";" + "KT-LANG=" + getLanguage();
                    }
                }

                Utils.synCookies(IdentifyWebViewActivity.this, url, cookieStr);
                // Re-reads the cookie after the sync, so cookieStr reflects what the CookieManager
                // now holds for this URL.
                cookieStr = cm.getCookie(url);
                // Loads the URL in this WebView and returns true, so every non-tel navigation
                // stays in the page with the cookies just synced.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title replaces the header text once loading completes, and the progress
                // bar is hidden.
                titleName.setText(view.getTitle());
                webView.getProgressbar().setVisibility(View.GONE);
            }
        });
        // MyWebChomeClient is given this activity, whose chooser callbacks it calls; the alert and
        // confirm overrides defer to it unchanged.
        webView.setWebChromeClient(new MyWebChomeClient(IdentifyWebViewActivity.this) {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

        });
        // The supply extra switches to the KTS- cookie set, which also carries longitude and
        // latitude. Otherwise, with saved language 1, the cookie is
        // "KT-BIZ_TOKEN=<token>;KT-BIZ_LANG=en;KT-LANG=en". Syncing before loadUrl lets the first
        // request carry these cookies.
        if (getIntent().getBooleanExtra("supply", false)) {
            cookieStr = "KTS-TOKEN=" + Api.TOKEN + ";KTS-LANG=" + getLanguage() + ";KTS-LNG=" + Utils.getLng() + ";KTS-LAT=" + Utils.getLat();
        } else {
            cookieStr = "KT-BIZ_TOKEN=" + Api.TOKEN + ";KT-BIZ_LANG=" + getLanguage() + ";" + "KT-LANG=" + getLanguage();
        }
        Utils.synCookies(this, newUrl, cookieStr);
        webView.loadUrl(newUrl);
    }

    /**
     * Maps saved language 1 to "en", 2 to "ca", and 0, absent or any other value to "cn". This is
     * the cookie language code and is separate from the Locale chosen in updateLanguage.
     */
    private String getLanguage() {
        String lang;
        Integer savedLanguage = Hawk.get("language");
        int language = savedLanguage == null ? 0 : savedLanguage;
        switch (language) {
            case 1:
                lang = "en";
                break;
            case 2:
                lang = "ca";
                break;
            case 0:
            default:
                lang = "cn";
                break;
        }
        return lang;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks web history. At the start of history, the splash type also opens the
        // login screen and every type finishes; the event still falls through to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                if (!TextUtils.isEmpty(type) && TYPE_SPLASH.equals(type)) {
                    startActivity(new Intent(this, NewLoginActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result answers any pending chooser callback with null and clears
        // it, whatever the request code was.
        if (resultCode != RESULT_OK) {
            restoreUploadMsg();
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                try {
                    // Below API 21 the single-Uri callback is used, from 21 on the array callback.
                    // In both branches only a path that points to an existing file is delivered.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("onActivityResult", "onActivityResult: " + "5");
                        if (mUploadMsg == null) {
                            Log.e("onActivityResult", "onActivityResult: " + "6");
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            mUploadMsg.onReceiveValue(uri);
                        } else {
                            Log.e("onActivityResult", "onActivityResult: " + "7");
                        }

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("onActivityResult", "onActivityResult: " + "8");
                        if (mUploadMsgForAndroid5 == null) {
                            Log.e("onActivityResult", "onActivityResult: " + "9");
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                        Log.e("onActivityResult", "onActivityResult: " + sourcePath);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                            // Cleared after delivery so that a later restoreUploadMsg call cannot
                            // answer this callback again.
                            mUploadMsgForAndroid5 = null;
                        } else {
                            Log.e("onActivityResult", "onActivityResult: " + "10");
                            restoreUploadMsg();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    restoreUploadMsg();
                }

                break;

            // The camera wrote to the path captureManager chose; the file is compressed in place
            // before its file Uri is delivered.
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    String mCurrentPhotoPath = captureManager.getCurrentPhotoPath();
                    Utils.compressPicture(mCurrentPhotoPath, mCurrentPhotoPath);
                    if (Build.VERSION.SDK_INT < 21) {
                        Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
                        mUploadMsg.onReceiveValue(uri);
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                        mUploadMsgForAndroid5 = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    restoreUploadMsg();
                }
                break;
            // Map result: Title and Snippet are joined into the address. lat and lng are each
            // taken from Utils.gaode_bd_encrypt applied to the returned coordinates before they
            // are passed to the page.
            case REQUEST_ADDR:
                Bundle bundle = data.getExtras();
                if (bundle != null) {

                    String addr = bundle.getString("Title") + bundle.getString("Snippet");

                    final double lat = Utils.gaode_bd_encrypt(bundle.getDouble("lat"), bundle.getDouble("lng")).latitude;
                    double lng = Utils.gaode_bd_encrypt(bundle.getDouble("lat"), bundle.getDouble("lng")).longitude;
                    Log.e("REQUEST_ADDR", "onActivityResult: " + addr);
                    Log.e("REQUEST_ADDR", "onActivityResult==shoplat: " + lat);
                    Log.e("REQUEST_ADDR", "onActivityResult==shoplng: " + lng);
                    // 转义地址，避免破坏 js 字符串
                    String jsAddr = addr.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                    // Produces text such as "lng:104.9,lat:11.5,addr:Main St", which is passed to
                    // the page as a single string argument.
                    final String parameter = "lng:" + lng + "," + "lat:" + lat + ",addr:" + jsAddr;
                    // Posting to the view runs the javascript: URL on the UI thread after this
                    // result handling returns.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:setLocation('" + parameter + "')");
                        }
                    });

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String method = "setLocation('" + parameter + "')";
                        webView.evaluateJavascript(method, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //此处为 js 返回的结果
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 点击监听
     */
    public void onClick(View mView) {
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        boolean isRAndLType = false;
        if (type.equals(TYPE_REGISTER) || type.equals(TYPE_LOGIN)) {
            isRAndLType = true;
        }
        switch (mView.getId()) {
            case R.id.right_tv:
                if (isRAndLType) {
                    // The result code is RESULT_CODE (100), not RESULT_OK, and KEY_IS_AGGREE is
                    // true.
                    setResult(RESULT_CODE, new Intent().putExtra(KEY_IS_AGGREE, true));
                    finish();
                }
                break;
            case R.id.left_iv:
                if (isRAndLType) {
                    handleProtocolStatus();
                } else {
                    // type is known to be non-empty here, so this compares only against the splash
                    // type.
                    if (!TextUtils.isEmpty(type) && TYPE_SPLASH.equals(type)) {
                        startActivity(new Intent(this, NewLoginActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.top_left_ll:
                if (isRAndLType) {
                    handleProtocolStatus();
                } else {
                    if (TYPE_SPLASH.equals(type)) {
                        startActivity(new Intent(this, NewLoginActivity.class));
                        finish();
                    } else if (webView.canGoBack()) {
                        Logger.e("可以后退");
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     *  已同意协议页面
     *  再次进入时需要
     */
    private void handleProtocolStatus() {
        // An agreement already passed in through the intent lets closing return true at once;
        // otherwise the user must choose in the dialog.
        if (isAgree) {
            setResult(RESULT_CODE, new Intent().putExtra(KEY_IS_AGGREE, true));
            finish();
        } else {
            showProtocolDialog();
        }
    }

    /**
     *  显示协议弹窗
     */
    private void showProtocolDialog() {
        // Either button finishes with RESULT_CODE, carrying true or false. Cancelling only
        // dismisses the dialog and keeps the page open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(dialog -> dialog.dismiss());
        builder.setPositiveButton(R.string.同意, ((dialog, which) -> {
            dialog.dismiss();
            setResult(RESULT_CODE, new Intent().putExtra(KEY_IS_AGGREE, true));
            finish();
        })).setNegativeButton(R.string.不同意, ((dialog, which) -> {
            dialog.dismiss();
            setResult(RESULT_CODE, new Intent().putExtra(KEY_IS_AGGREE, false));
            finish();
        })).setMessage(R.string.您是否同意该协议).show();
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.mUploadMsg = uploadMsg;
        showOptions();
    }

    /**
     * Item 0 is the album and item 1 the camera. On Marshmallow and up, a missing permission
     * answers the pending callback with null and requests permissions, so the user has to pick
     * again after granting. Cancelling the dialog also releases the callback.
     */
    public void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle(getString(R.string.请选择操作));
        String[] items = new String[2];
        items[0] = getString(R.string.相册);
        items[1] = getString(R.string.拍照);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 相册
                if (which == 0) {
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        mSourceIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(IdentifyWebViewActivity.this, R.string.请去设置中开启本应用的图片媒体访问权限, Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }

                } else { // 拍照
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(IdentifyWebViewActivity.this, R.string.请去设置中开启本应用的图片媒体访问权限, Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(IdentifyWebViewActivity.this, R.string.请去设置中开启本应用的相机权限, Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        // Launches the camera intent from captureManager; onActivityResult later
                        // reads the photo path back from the same manager.
                        mSourceIntent = captureManager.dispatchTakePictureIntent();
                        startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(IdentifyWebViewActivity.this, R.string.请去设置中开启本应用的相机和图片媒体访问权限, Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }

                }
            }
        };
        builder.setItems(items, listener);
        builder.show();
    }

    /**
     * Dismissing the options dialog by back or outside touch answers the pending chooser callback
     * with null.
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }

    /**
     * Answers whichever pending chooser callback exists with null and clears it. The pre-Lollipop
     * one is checked first, at most one is answered per call, and nothing happens when neither is
     * pending.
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
     * application develop request permissions
     * android 6.0之后，非永久对权限管理，需要每次访问判断是否开启该权限
     */
    private void requestPermissionsAndroidM() {
        // Runtime permissions exist only from Marshmallow on, so earlier versions return without
        // requesting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);

        PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissionList);
    }

    /**
     * After the permission prompt, denied storage access is reported and any pending chooser
     * callback is released.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case P_CODE_PERMISSIONS:
                requestResult(permissions, grantResults);
                restoreUploadMsg();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Collects the denied permissions, and a toast appears only if WRITE_EXTERNAL_STORAGE is among
     * them. With only CAMERA denied, sb stays empty and nothing is shown. substring(1) drops the
     * first character of the collected label text.
     */
    public void requestResult(String[] permissions, int[] grantResults) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (int i = 0, len = grantResults.length; i < len; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtil.isOverMarshmallow()) {
                    needRequestPermissonList.add(permissions[i]);
                }
            }
        }

        if (needRequestPermissonList.size() > 0) { // 权限被拒绝
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < needRequestPermissonList.size(); i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(needRequestPermissonList.get(i))) {
                    sb.append(getString(R.string.d文件));
                }
            }
            if ((sb.length()) > 0) {
                Toast.makeText(this, getString(R.string.请允许使用) + sb.substring(1).toString() + getString(R.string.权限以正常使用APP的所有功能), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示左上角控件并设置网页标题
     */
    public void onReceivedTitle(WebView webView, String title) {
        leftIv.setVisibility(View.VISIBLE);
        titleName.setText(title);

    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        // Stores the API 21+ callback, shows the options dialog and returns true.
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        return true;
    }

    /**
     * WebView calls these methods off the UI thread, so UI work is handed to mHandler instead of
     * being done here.
     */
    private class JavaScriptInterface {

        @JavascriptInterface
        public void app_return_link(String url) {
            final Message message = new Message();
            message.what = 0;
            message.obj = url;
            mHandler.sendMessage(message);
        }


        @JavascriptInterface

        public void getLocation() {
            // Asks mHandler to open the map picker; the chosen place comes back through
            // REQUEST_ADDR in onActivityResult.
            final Message message = new Message();
            message.what = GET_LOCATION;
            mHandler.sendMessage(message);
        }

        /**
         * js 调用此方法 设置备餐时间
         */
        @JavascriptInterface
        public void setCookTime(String maxCookTimeInfo) {
            // Expects JSON with maxCookTime, maxBigOrderCookTime, cookTime and bigOrderCookTime,
            // and optString turns missing keys into empty strings. For example,
            // {"maxCookTime":"60","cookTime":"20"} leaves both big-order values empty. Malformed
            // JSON is logged and no dialog appears.
            try {
                JSONObject object = new JSONObject(maxCookTimeInfo);
                String maxCookTime = object.optString("maxCookTime");
                String maxBigCookTime = object.optString("maxBigOrderCookTime");
                String cookTime = object.optString("cookTime");
                String bigOrderCookTime = object.optString("bigOrderCookTime");
                // The dialog has to be built and shown on the UI thread, so construction is posted
                // to mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SetCookTimeDialog dialog = new SetCookTimeDialog(IdentifyWebViewActivity.this, maxCookTime, maxBigCookTime);
                        dialog.setUrl(Api.MORE_HELP);
                        dialog.setOldTime(cookTime, bigOrderCookTime);
                        dialog.setOnClickListener(new SetCookTimeDialog.OnClickListener() {
                            @Override
                            public void click(String time, String bigTime) {
                                // Resolves to the private two-argument overload, which sends the
                                // request, not to the one-argument JS entry point.
                                setCookTime(time, bigTime);
                            }
                        }).show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 设置备餐时间
         */
        private void setCookTime(String time, String bigTime) {
            // Sends cook_time and hard_cook_time to biz/waimai/info/setCooktime. On failure, the
            // progress dialog is only dismissed.
            ProgressDialogUtil.showProgressDialog(IdentifyWebViewActivity.this);
            JSONObject requestParam = new JSONObject();
            try {
                requestParam.put("cook_time", time);
                requestParam.put("hard_cook_time", bigTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonStr = requestParam.toString();
            ProgressDialogUtil.showProgressDialog(IdentifyWebViewActivity.this);

            HttpRequestUtil.httpRequest("biz/waimai/info/setCooktime", jsonStr, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse model) {
                    ProgressDialogUtil.dismiss();
                    // A success with an empty message neither shows a toast nor reloads the page;
                    // a non-empty message is shown and the page reloads.
                    if (!TextUtils.isEmpty(model.message)) {
                        ToastUtil.show(IdentifyWebViewActivity.this,model.message);
                        webView.reload();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ProgressDialogUtil.dismiss();
                }
            });
        }
    }
}
