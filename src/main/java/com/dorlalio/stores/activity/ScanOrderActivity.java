/*
 * Scans a QR code with the camera, looks the scanned code up on the server and opens
 * WaimaiResumeActivity with the returned data. initData asks for the camera permission and
 * registers the activity as the ZXingView delegate; onStart and onStop start and stop the preview
 * as the activity becomes visible or hidden, and onDestroy frees the view. Each successful scan
 * vibrates and posts the code through requestCodeGet; on success the result is passed on and this
 * screen closes, and on failure scanning resumes.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.LogUtils;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.utils.ProgressDialogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanOrderActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * 标题
     */
    TextView titleName;

    /**
     * -----------------------二维码--------------------------
     */
    ZXingView zxingview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_scan_ticket);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        permission();
        titleName.setText(R.string.扫一扫);

        zxingview.setDelegate(this);
    }

    private void permission() {
        // Once camera access is granted, preview and recognition start straight away; a denial
        // leaves the view idle and shows no message.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA},
                new PermissionListener() {
                    @Override
                    public void onGranted() {    //权限允许
                        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {//权限拒绝

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts preview and recognition each time the activity becomes visible again, since
        // onStop turns the camera off.
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        super.onStop();
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the scanning view when the activity is destroyed, after the camera was already
        // stopped in onStop.
        zxingview.onDestroy();  // 销毁二维码扫描控件
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The vibration gives feedback before the network lookup begins.
        vibrate();

        requestCodeGet("biz/quan/get", result);
    }

    //打开相机出错回调
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e(ScanOrderActivity.class.getSimpleName(), "打开相机出错");
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    /**
     * 用扫到的码请求数据
     *
     * @param url
     */
    public void requestCodeGet(String url, String code) {
        // Sends {"code": result} as a JSON string to the relative url given by
        // onScanQRCodeSuccess.
        JSONObject para = new JSONObject();
        try {
            para.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = para.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse res) {
                ProgressDialogUtil.dismiss();
                Data data = res.data;

                Intent intent = new Intent(ScanOrderActivity.this, WaimaiResumeActivity.class);
                Bundle bundle = new Bundle();
                // The response data is passed whole as a Serializable extra under the key data;
                // finishing afterwards takes the scanner off the back stack, so going back from
                // the next screen does not return here.
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int errno, String error) {
                ProgressDialogUtil.dismiss();
                //重新启动扫二维码
                zxingview.startSpotAndShowRect();
            }
        });
    }


}
