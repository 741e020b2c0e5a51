/*
 * Runs the photo step for finishing an order's meal. onCreate applies the saved language, reads
 * the order id from the intent, and then either asks for camera permission or shows a prompt whose
 * confirm button closes the screen. An OK camera result with request code 100 takes the photo path
 * from the shared capture manager and compresses the photo. It then uploads the photo with the
 * order id to the biz/v3/waimai/order/chucan endpoint and shows the server's message as a toast.
 * Any other camera result just closes the activity.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.okhttpfinal.RequestParams;

import com.dorlalio.stores.R;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：出餐
 */

public class CookFinishActivity extends Activity {
    /**
     * Intent extra key under which the caller passes the order id; onCreate reads it and
     * postPhotos sends it as "order_id".
     */
    public static final String ORDER_ID = "ORDER_ID";
    /**
     * Set from the capture manager after a successful capture, then replaced by the path that
     * Utils.compress returns, before the upload.
     */
    private String PHOTO_PATH; // 记录拍照图片的本地路径
    private ImageCaptureManager captureManager;
    /**
     * Language code last read in updateLanguage; 0 is used when nothing is stored.
     */
    public int APP_LANGUAGE;
    /**
     * Only the camera is requested, so index 0 of the grant results in onRequestPermissionsResult
     * is the camera's result.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the layout's strings resolve in the chosen locale.
        updateLanguage();
        setContentView(R.layout.activity_cook_finish);

        // Must exist before any capture, because onActivityResult reads the current photo path
        // from this same instance.
        captureManager = new ImageCaptureManager(this);

        // If the extra is missing this is null, and JSONObject.put with a null value leaves
        // "order_id" out of the request body.
        order_id = getIntent().getStringExtra(ORDER_ID);
        // If the permission is already granted, this goes straight to the dialog; otherwise it
        // opens the system permission prompt.
        requestPermission();
    }

    private void showDialog() {
        CallDialog dialog = new CallDialog(this);
        // The confirm button only ends the activity; no other action is attached to it here.
        dialog.setTipTitle(getString(R.string.提示))
                .setMessage(getString(R.string.请将订单小票和餐品打包袋放置一起并拍照取证))
                .setRightButton(getString(R.string.确认), view -> finish())
                .show();
        // Together with the next line, this stops the back key and outside touches from dismissing
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void requestPermission() {
        // Request code 17 must match the check in onRequestPermissionsResult; that callback only
        // shows a toast and does not open the dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 17);
        } else {
            showDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode == 17) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请求权限成功");
            } else {
                ToastUtil.show(this, getString(R.string.请求失败));
            }
        }
    }

    /**
     * Request code 100 ties the camera's result back to the switch in onActivityResult.
     */
    private void takePhoto() {
        Intent intent = null;
        try {
            intent = captureManager.dispatchTakePictureIntent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) { // 点击了相机拍照按钮
            // finish() only schedules the close, so the upload below still starts during this
            // call.
            finish();
            // Only request code 100 triggers an upload; any other OK result just closes the
            // screen.
            switch (requestCode) {
                case 100:
                    PHOTO_PATH = captureManager.getCurrentPhotoPath();
                    postPhotos();
                    break;
            }
        } else {
            // A cancelled or failed result closes the screen without uploading.
            finish();
        }
    }

    private void postPhotos() {
        // Both onSuccess and onFailure dismiss this progress dialog.
        ProgressDialogUtil.showProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams();
        File file = new File(PHOTO_PATH);
        // PHOTO_PATH now points at the compressed file, so the multipart "file" part carries that
        // file and not the original capture.
        PHOTO_PATH = Utils.compress(2, PHOTO_PATH);
        requestParams.addFormDataPart("file", new File(PHOTO_PATH));
        HttpRequestUtil.requestFileData("biz/v3/waimai/order/chucan", requestParams, jsonObject.toString(),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse body) {
                        ProgressDialogUtil.dismiss();
                        // Both branches show body.message, so the user sees the server's text
                        // whether error is "0" or not.
                        if (TextUtils.equals("0", body.error)) {
                            ToastUtil.show(CookFinishActivity.this, body.message);
                        } else {
                            ToastUtil.show(CookFinishActivity.this, body.message);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        ProgressDialogUtil.dismiss();
                        // For error code -220 the progress dialog is dismissed but no toast is
                        // shown.
                        if (errCode == -220) {
                            return;
                        }
                        ToastUtil.show(CookFinishActivity.this, msg);
                    }

                    @Override
                    public void goLogin() {
                        // Hands session handling to Utils.goLogin with this activity.
                        Utils.goLogin(CookFinishActivity.this);
                    }
                });
    }


    // 切换语言
    private void updateLanguage() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // Hawk gives null when nothing is stored under "language"; that case falls back to 0.
        Integer language = Hawk.get("language");
        if (language == null) {
            language = 0;//默认中文
        }
        APP_LANGUAGE = language;
        switch (APP_LANGUAGE) {//语言：（0：中文 1：英文 2：柬埔寨）
            case 0:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            case 1:
                configuration.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                // Khmer has no Locale constant, so it is built from the language tag "km".
                Locale cambodia = new Locale("km");
                configuration.setLocale(cambodia);
                Locale.setDefault(cambodia);
                break;
        }
        // Any value other than 0, 1 or 2 matches no case, so the current locale is kept but the
        // configuration is still written back here.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is passed through Utils.attachBaseContext before the activity uses it.
        super.attachBaseContext(Utils.attachBaseContext(base));
    }
}
