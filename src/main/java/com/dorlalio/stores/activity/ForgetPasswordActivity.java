/*
 * Resets a password by sending the phone, SMS code and new password to biz/account/forgot and
 * closing on success. The get-code button opens an image-code popup; entering that code stores it
 * and sends an SMS request to magic/sendsms. If the reply's data.sms_code is "1" the popup is
 * shown again through mHandel, otherwise the 60-second countdown starts on the button. A non-empty
 * TYPE extra locks the phone field and fills it from the value stored in Hawk under "mobile".
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ImageCodeUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.TimeCount;
import com.dorlalio.stores.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bt_obtain_code)
    TextView btObtainCode;
    @BindView(R.id.et_login_user_pwd)
    EditText etLoginUserPwd;

    /**
     * Intent extra key; any non-empty value locks the phone field.
     */
    public static final String TYPE = "TYPE";
    private String MODE;
    /**
     * Last image code entered in the popup; it is sent with each later SMS request and omitted
     * while it is still empty.
     */
    private String ImageCodes;
    private TimeCount time;
    /**
     * Created while the activity is constructed, so it runs on that thread's looper; a message
     * with what 1 reopens the image-code popup.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showImagePupwindows();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Views must be bound before initView uses titleName, etUserPhone and btObtainCode.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.忘记密码);
        // Set up with 60 * 1000 = 60000 ms and a 1000 ms step for the get-code button; it is
        // started only in sendSMS.
        time = new TimeCount(60 * 1000, 1000, btObtainCode, this);
        MODE = getIntent().getStringExtra(TYPE);
        if (!TextUtils.isEmpty(MODE)) {
            etUserPhone.setCursorVisible(false);
            etUserPhone.setFocusable(false);
            // With no key listener the field cannot be edited, so the phone number stays the
            // prefilled one.
            etUserPhone.setKeyListener(null);
            String username = Hawk.get("mobile");
            if (!TextUtils.isEmpty(username)) {
                etUserPhone.setText(username);
            }
        }
    }

    @OnClick({R.id.back, R.id.bt_obtain_code, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.bt_obtain_code:// 获取验证码
                sendVerifyCode();
                break;
            case R.id.bt_confirm:// 确定
                String phone = etUserPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                String password = etLoginUserPwd.getText().toString().trim();
                // All three fields must be non-empty after trimming before any request is made.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                } else {
                    requestData("biz/account/forgot", phone, verifyCode, password);
                }
                break;
        }
    }

    private void sendVerifyCode() {
        String phone = etUserPhone.getText().toString().trim();
        // Only an empty phone is rejected here; the popup opens for any other text.
        if (phone.equals("")) {
            ToastUtil.show(this, getString(R.string.手机号为空));
        } else {
            showImagePupwindows();
        }
    }

    /**
     * Sends mobile, sms_code and new_passwd behind a progress dialog; success shows a toast and
     * closes the screen.
     */
    public void requestData(String url, String phone, String code, String newPassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("sms_code", code);
            jsonObject.put("new_passwd", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.找回密码成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                // Code -220 (a server rejection) already shows the server's message.
                if (errorCode != -220) {
                    ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.网络异常));
                }
            }
        });
    }

    public void sendSMS(String url, String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            // No image code is sent until the popup has supplied one.
            if (!TextUtils.isEmpty(ImageCodes)) {
                jsonObject.put("img_code", ImageCodes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        // Unlike requestData, this request shows no progress dialog.
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // An error field of "0" is treated as success and then data.sms_code decides
                // between another image code and starting the countdown; any other error shows the
                // server's message.
                if (response.error.equals("0")) {
                    if (response.data.sms_code.equals("1")) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        mHandel.sendMessage(msg);
                    } else {
                        time.start();
                        ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(ForgetPasswordActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.网络异常));
            }
        });
    }

    /**
     * 显示图片验证码Popuwindow
     */
    private void showImagePupwindows() {
        // A new popup object is made on every call, anchored to the view with id layout.
        ImageCodeUtils imageCode = new ImageCodeUtils(this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(final String imgCode) {
                ImageCodes = imgCode;
                // The phone is sent as typed, untrimmed, while sendVerifyCode checked the trimmed
                // text.
                sendSMS("magic/sendsms", etUserPhone.getText().toString());
            }
        });
        imageCode.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }
}
