/*
 * Base for the app's screens: on creation it applies the saved language, registers the screen with
 * ActivityCollector, locks portrait orientation, records the push registration ID and runs the
 * obtainData hook, saving any exception it throws to a crash file. Subclasses also get shared
 * helpers: a runtime permission flow whose result comes back through onRequestPermissionsResult to
 * the stored PermissionListener, a loading dialog, a CompositeDisposable for RxJava subscriptions
 * and a photo upload. An agreement check keeps the returned amt_id in a field, and
 * onActivityResult sends it back when the agreement screen reports consent. onDestroy releases the
 * subscriptions and both kinds of loading dialog.
 */
package com.dorlalio.stores.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;

import com.dorlalio.stores.R;
import com.dorlalio.stores.RequestCode;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.ArgumentInfo;
import com.dorlalio.stores.net.model.ArgumentResult;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.view.KProgressHUD;
import com.dorlalio.stores.update.DownloadUtils;
import com.dorlalio.stores.utils.ActivityCollector;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.FileUtils;
import com.dorlalio.stores.utils.JumpPermissionManagement;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有页面的基类
 */
public class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set to this activity in onCreate, for subclasses that need a Context.
     */
    protected Context context;
    /**
     * Language index read from the Hawk key "language": 0 is simplified Chinese and is also used
     * when nothing is stored, 1 is English and 2 is the "km" locale. Any other value keeps the
     * current locale.
     */
    public int APP_LANGUAGE;
    /**
     * Holds RxJava subscriptions added through add(). onDestroy clears it rather than disposing
     * it, so it stays usable.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * The one loading dialog this activity tracks. showProgressDialog replaces it and
     * dismissProgressDialog closes it.
     */
    private KProgressHUD mLoadingDialog;
    File file;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult only handles results
     * that carry it.
     */
    public final int REQUEST_PERMISSION_CODE = 17;
    public final int REQUEST_CAMERA_CODE = 18;
    /**
     * Listener of the latest requestRuntimePermission call. A new call replaces it even if an
     * earlier request has not returned yet.
     */
    private PermissionListener mListener;
    /**
     * Becomes true when the user picks the settings button in showMissingPermissionDialog.
     */
    public boolean toSet = false;

    /**
     * Agreement status and id from the last successful getProtocolStatus. mAmtId is the value
     * onActivityResult sends back on consent.
     */
    private String mIsChecked = "";
    private String mAmtId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BaseActivity.this;
        // The locale must be applied before setContentView so the layout is inflated with the
        // chosen language's strings.
        updateLanguage();
        setContentView(R.layout.activity_base);
        ActivityCollector.addActivity(this);//添加到管理页面
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        // A subclass's obtainData runs here, inside super.onCreate, so anything the subclass sets
        // after calling super.onCreate is not yet available to it.
        onCrash();

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Stores the push registration ID in App and logs it, then runs obtainData. Any Exception it
     * throws is caught, shown as a short toast and written to the crash file, so the screen still
     * opens.
     */
    public void onCrash() {
        //获取极光注册ID
        App.getInstance().setRegistrationID(JPushInterface.getRegistrationID(getApplicationContext()));
        Log.d("BaseActiity", "[register id]]]->" + App.getInstance().getRegistrationID());
        //加载数据出错时保存异常日志
        try {
            obtainData();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.出现异常), Toast.LENGTH_SHORT).show();
            saveCrashInfo2File(e);
        }
    }


    /**
     * Reads the saved language index and applies its locale to this activity's resources.
     * Locale.setDefault is static, called here through the instance, so it also changes the
     * process-wide default locale. updateConfiguration runs even for unknown indexes, which leaves
     * the locale as it was.
     */
    private void updateLanguage() {
        //程序初始化时执行
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        Integer language = Hawk.get("language");
        //切换语言: 默认简体中文，英语，柬语
        APP_LANGUAGE = language == null ? 0 : language;
        switch (APP_LANGUAGE) {
            case 0:
                Locale chinese = Locale.SIMPLIFIED_CHINESE;
                configuration.setLocale(chinese);
                chinese.setDefault(chinese);
                break;
            case 1:
                Locale local = Locale.ENGLISH;
                configuration.setLocale(local);
                local.setDefault(local);
                break;
            case 2:
                Locale store = new Locale("km");
                configuration.setLocale(store);
                store.setDefault(store);
                break;
            default:
                break;
        }
        //语言更新
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Passes the base context through Utils.attachBaseContext before it is attached, so resource
     * lookups use the context that call returns.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * @param ex 异常
     *           保存异常日志
     */
    private void saveCrashInfo2File(Exception ex) {

        StringBuilder sb = new StringBuilder();

        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        // Walks the cause chain, appending each cause's own stack trace after ex's, until getCause
        // returns null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(result.toString());
        try {
            // The file name uses whole seconds. For example, currentTimeMillis 5,678,999 gives
            // 5678, so the name is "异常5678".
            long timestamp = System.currentTimeMillis() / 1000L;
            com.dorlalio.stores.utils.Utils.convertDate(timestamp, "yyyy-MM-dd HH:mm:ss");
            String fileName = "异常" + timestamp;
            // The file is written only when external storage is mounted. Otherwise the trace is
            // dropped without notice.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Utils.getCrashPath();
                file = new File(path);
                file = FileUtils.createFile(path, fileName, sb.toString());
            }

        } catch (Exception e) {
            // Errors while creating the file are logged and swallowed, so saving a crash never
            // throws out of onCrash.
            ELog.i("an error occured while writing file...");
        }

    }

    /**
     * Hook for subclasses to load data. onCreate calls it once, inside onCrash's try block, and it
     * is empty here.
     */
    public void obtainData() {


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press triggers the keyboard check. A tap outside the focused EditText hides the
        // soft keyboard, and the event is then dispatched normally so the tapped view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its window rectangle, with
     * edges counted as outside. Example: an EditText at (100, 200) sized 300x50 spans x 100–400
     * and y 200–250, so a touch at (50, 220) returns true and one at (150, 220) returns false. A
     * null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the push SDK that this screen is leaving the foreground.
        JPushInterface.onPause(this);
    }

    /**
     * 运行时权限处理
     *
     * @param permissions 需要的权限数组
     * @param listener    返回

     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are requested, under REQUEST_PERMISSION_CODE. If all
        // are already held, onGranted runs synchronously before this method returns and no system
        // dialog appears.
        mListener = listener;
        List<String> permissionLists = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(permission);
            }
        }
        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionLists.toArray(new String[permissionLists.size()]), REQUEST_PERMISSION_CODE);
        } else {
            mListener.onGranted();
        }
    }


    /**
     * Turns the system result into one listener call: onGranted if every returned permission was
     * granted, otherwise onDenied with the refused ones. An empty result array, as when the
     * request is interrupted, counts as a denial with an empty list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        //获取权限失败
                        deniedPermissions.add(permission);
                    }
                }
                if (grantResults.length > 0) {
                    if (deniedPermissions.isEmpty()) {
                        //获取权限成功

                        mListener.onGranted();
                    } else {
                        //权限不足
                        mListener.onDenied(deniedPermissions);
                    }
                } else {
                    mListener.onDenied(deniedPermissions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Cancel finishes this
     * activity. Settings sets toSet and opens the permission settings for the top activity tracked
     * by ActivityCollector. The message format receives the app name three times as arguments.
     */
    public void showMissingPermissionDialog() {
        //权限不足导航跳转设置
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        String applicationName = getResources().getString(R.string.app_name);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(String.format(getString(R.string.notifyMsg), applicationName, applicationName, applicationName));
        // 拒绝，退出应用
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> finish());
        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> {
                    toSet = true;
                    JumpPermissionManagement.GoToSetting(ActivityCollector.getTopActivity());
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Clears obj only if it is a Map or a List. Null and other types are left alone.
     */
    public void clearListMap(Object obj) {
        if (checkNotNull(obj)) {
            if (obj instanceof Map) {
                ((Map) obj).clear();
            } else if (obj instanceof List) {
                ((List) obj).clear();
            }
        }
    }

    /**
     * Applies clearListMap to each argument. A null array is skipped, and clearListMap skips null
     * elements.
     */
    public void clearListMaps(Object... obj) {
        if (checkNotNull(obj)) {
            for (Object object : obj) {
                clearListMap(object);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 100 is checked whatever the requestCode. IS_AGREE false sends the user to
        // the login screen, and true reports consent for the amt_id saved by the last
        // getProtocolStatus.
        if (resultCode == 100) {
            boolean isAgree = intent.getBooleanExtra("IS_AGREE", false);
            if (!isAgree) {
                gotoLogin();
            } else {
                //发送是否同意
                saveProtocolStatus(mAmtId);
            }
        }
        // Whatever the result code, returning from the install request asks DownloadUtils to start
        // installing its stored APK file.
        if (requestCode == RequestCode.INSTALL_APK) {
            //跳转通知打开安装程序
            DownloadUtils.INSTANCE.postStartInstall(this, DownloadUtils.installApkFile);
        }
    }

    private void gotoLogin() {
        startActivity(new Intent(this, NewLoginActivity.class));
    }

    /**
     * 获取中台协议状态
     */
    public void getProtocolStatus(IArgumentCheckedCallback cb) {
        // Posts an empty body to biz/agreements/ischecked at the app's base URL. The callback
        // fires only when error is "0": it stores ischecked and amt_id, then passes true unless
        // ischecked is "0". For example, ischecked "1" gives cb.call(true, amtId). Non-zero errors
        // and failures never call cb.
        String jsonParams = "";
        String url = "biz/agreements/ischecked";
        RequestParams params = HttpRequestUtil.packParams(url, jsonParams);
        HttpRequest.post(App.getInstance().getBaseUrl(), params, new BaseHttpRequestCallback<ArgumentInfo>() {
            @Override
            public void onResponse(String response, Headers headers) {
                super.onResponse(response, headers);
                Log.d("libq", "[BaseActivity]-" + response);
            }

            @Override
            protected void onSuccess(ArgumentInfo data) {
                super.onSuccess(data);
                Log.d("libq", "[BaseActivity]-" + data);
                if (data.getError().equals("0")) {
                    {
                        //0未阅读1已阅读
                        mIsChecked = data.getData().getIschecked();
                        mAmtId = data.getData().getAmt_id();
                        cb.call((!mIsChecked.equals("0")),mAmtId);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 通知中台服务器用户已经阅读并同意协议
     * @param amt_id
     */
    public void saveProtocolStatus(String amt_id) {


        // amt_id is placed between quotes by string concatenation, giving {"amt_id":"<id>"}. The
        // response is only logged.
        String jsonParams = "{\"amt_id\":\"" + amt_id + "\"}";
        String url = "biz/agreements/checked";
        RequestParams params = HttpRequestUtil.packParams(url, jsonParams);
        HttpRequest.post(App.getInstance().getBaseUrl(), params, new BaseHttpRequestCallback<ArgumentResult>() {
            @Override
            public void onResponse(String response, Headers headers) {
                super.onResponse(response, headers);
                Log.d("libq", "[BaseActivity]->保存协议成功" + response);
            }

            @Override
            protected void onSuccess(ArgumentResult data) {
                super.onSuccess(data);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Receives whether the agreement was already read, plus its amt_id, from getProtocolStatus.
     */
    public interface IArgumentCheckedCallback{
        void call(boolean ischeck,String amtId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears subscriptions and closes both the shared ProgressDialogUtil dialog and this
        // activity's KProgressHUD, so neither outlives the window.
        clearDisposable();
        ProgressDialogUtil.dismiss();
        dismissProgressDialog();

    }

    /**
     * Creates the composite on demand, so add also works when the field is null.
     */
    public void add(Disposable disposable) {
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    /**
     * clear disposes the current subscriptions but, unlike dispose, leaves the composite able to
     * accept new ones.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Closes any visible earlier dialog first so only one is tracked, then creates and shows a
     * fresh spinning KProgressHUD.
     */
    public void showProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        mLoadingDialog.show();
    }

    /**
     * 关闭加载对话框
     */
    public void dismissProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Outcome of requestRuntimePermission: onGranted when nothing was missing or everything
     * requested was granted, otherwise onDenied with the refused permissions.
     */
    public interface PermissionListener {

        void onGranted();

        void onDenied(List<String> deniedPermission);
    }

    /**
     * Uploads the image at savePath to biz/v3/waimai/order/chucan with order_id as JSON. The
     * ProgressDialogUtil dialog stays up until the reply arrives.
     */
    public void postPhotos(String savePath, String orderId) {
        //把数据一起提交过去
        ProgressDialogUtil.showProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestParams requestParams = new RequestParams();
        File file = new File(savePath);
        // Files above 2 * 1024 * 1024 = 2,097,152 bytes are compressed in place, overwriting
        // savePath. The File object points at the same path, so the upload sends the compressed
        // result.
        if (file.length() > 2 * 1024 * 1024) {//大于2M的压缩
            com.dorlalio.stores.utils.Utils.compressPicture(savePath, savePath);
        }

        requestParams.addFormDataPart("file", file);
        HttpRequestUtil.requestFileData("biz/v3/waimai/order/chucan", requestParams, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse biz) {

                // Both branches show the server's message, so success and business errors look the
                // same to the user.
                ProgressDialogUtil.dismiss();
                if (TextUtils.equals("0", biz.error)) {
                    ToastUtil.show(getActivity(), biz.message);
                } else {
                    ToastUtil.show(getActivity(), biz.message);
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
                // Code -220 gets no toast. Every other failure shows its message.
                if (code != -220) {
                    ToastUtil.show(getActivity(), msg);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }


    public boolean checkNotNull(Object obj) {
        return (obj != null);
    }

    public Activity getActivity() {
        return this;
    }
}
