/*
 * Login screen that applies the saved language before the layout is inflated and pre-fills the
 * last mobile number from Hawk. The login button posts the mobile number, the password and the
 * JPush registration id. On success it stores the user data and token, then chains a status
 * request that either opens the main screen or sends the user to web verification. The two text
 * links open password recovery and registration. requestStatus is only reached from request's
 * success callback, so the token is already saved when it runs.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends AppCompatActivity{

    @BindView(R.id.et_login_user_name)
    ClearEditText etLoginMobile;
    @BindView(R.id.et_login_user_pwd)
    ClearEditText etLoginUserPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Mobile number that the previous login attempt saved under the Hawk key "mobile".
     */
    private String lastMobile;
    String registrationID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale must be set before super.onCreate and setContentView, or the inflated layout
        // would use strings from the old locale.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        initData();
    }

    private void updateLanguage(){
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The stored value selects the locale. A missing value becomes 0 (Simplified Chinese), 1
        // is English and 2 builds Locale("km"). Any other number matches no case and leaves the
        // configuration's locale unchanged.
        Integer language = Hawk.get("language");
        if(language == null){
            language = 0;
        }
        switch (language){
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

    private void initData() {
        registrationID = JPushInterface.getRegistrationID(this);
        // On first launch nothing is stored, and the field stays empty.
        lastMobile = Hawk.get("mobile");
        if (!TextUtils.isEmpty(lastMobile))
            etLoginMobile.setText(lastMobile);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.bt_login) {
            // Both values are trimmed, so input made only of spaces counts as empty and shows the
            // toast instead.
            String mobile = this.etLoginMobile.getText().toString().trim();
            String pwd = this.etLoginUserPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
                // The number is saved before the request, so it is pre-filled next time even if
                // the login then fails.
                Hawk.put("mobile", mobile);
                request("biz/account/login", mobile, pwd);
            } else {
                Toast.makeText(this, R.string.账号和密码不能为空, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.tv_forget_password) {
            intent.setClass(this, ForgetPasswordActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_shop) {
            intent.setClass(this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    public void request(String url, String mobile, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("passwd", pwd);
            // org.json's put removes the key when the value is null, so a null registrationID
            // leaves register_id out of the body.
            jsonObject.put("register_id", registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();

        // The dialog is dismissed in every callback path of this request, and again in the failure
        // paths of requestStatus.
        ProgressDialogUtil.showProgressDialog(LoginActivity.this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Only error "0" counts as success. Any other code just dismisses the dialog, with
                // no message to the user.
                if (response.error.equals("0")) {
                    //登录成功，保存帐号
                    Data user = response.data;
                    Hawk.put("user", user);
                    //获取token
                    String token = response.data.token;
                    Hawk.put("token", token);
                    // The token goes to Hawk, Api.TOKEN and the App instance before requestStatus
                    // is called, so it is in place for that call.
                    Api.TOKEN = token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    requestStatus("biz/waimai/info/index");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void requestStatus(String url) {
        JSONObject jsonObject = new JSONObject();
        // The status request sends an empty object, serialized as "{}".
        String params = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    String is_verify = response.data.is_verify;
                    Hawk.put("is_verify", is_verify);
                    // Only the exact string "1" opens the main screen and finishes this activity.
                    // Any other value, including null, opens the verification page and leaves the
                    // login screen on the back stack.
                    if ("1".equals(is_verify)) {
                        //已开通店铺
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        ToastUtil.show(LoginActivity.this, getString(R.string.登录成功));
                        finish();
                    } else {
                        //跳往网页认证
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, IdentifyWebViewActivity.class);
                        intent.putExtra("url", Api.IDENTIFY);
                        startActivity(intent);
                    }

                } else {
                    // A failed status check clears the token held by App. The copies in Hawk and
                    // Api.TOKEN are not touched here.
                    App.getInstance().setTOKEN("");
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                App.getInstance().setTOKEN("");
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
