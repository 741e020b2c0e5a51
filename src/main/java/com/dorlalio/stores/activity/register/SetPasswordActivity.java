/*
 * Lets a registering user choose a password, checks it locally, sends it to the "biz/apply/passwd"
 * endpoint and, on success, stores the returned token and opens the basic-info step. onCreate must
 * inflate the layout and bind the views before it sets the title. Taps reach onViewClicked, which
 * either closes the screen or calls postData. The location and store extras this screen was
 * started with are copied unchanged into the next screen's intent.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */

public class SetPasswordActivity extends RegBaseActivity {

    @BindView(R.id.title_name)
    AutoScrollTextView titleName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        // Fills the annotated fields, which stay null until this runs.
        ButterKnife.bind(this);

	    titleName.setText(getString(R.string.设置密码));
    }

    /**
     * Back ends the screen without submitting; commit starts validation and submission.
     */
    @OnClick({R.id.back,R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_commit:
                postData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交设置的密码
     */
    private void postData() {
        String password = etPassword.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();

        // The checks run in order and stop at the first failure, each showing a toast: empty
        // password, fewer than 6 characters, empty confirmation, then mismatch. For example,
        // "12345" fails the length check even when the confirmation matches.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(SetPasswordActivity.this,getString(R.string.密码不能为空));
            return;
        }

        // The length is taken after trimming, so "  abcde " counts as 5 and is rejected.
        if (password.length()<6){
            ToastUtil.show(SetPasswordActivity.this,getString(R.string.密码不少于6位));
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)){
            ToastUtil.show(SetPasswordActivity.this,getString(R.string.请确认密码));
            return;
        }

        if(!TextUtils.equals(password, confirmPwd)){
            ToastUtil.show(SetPasswordActivity.this,getString(R.string.两次密码不一致));
            return;
        }


        JSONObject json = new JSONObject();
        try {
            // Both strings are equal at this point, so sending the confirmation is the same as
            // sending the password.
            json.put("passwd", confirmPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = json.toString();
        // Both callbacks dismiss the dialog, so every response path closes it.
        ProgressDialogUtil.showProgressDialog(SetPasswordActivity.this);
        HttpRequestUtil.httpRequest("biz/apply/passwd", param, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // An error of "0" means success; any other value shows the server's message and
                // keeps the user on this screen.
                if(response.error.equals("0")){
                    // The token is written to three places: the static Api field, the App
                    // instance, and Hawk storage under "token".
                    Api.TOKEN = response.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Hawk.put("token",response.data.token);
                    Intent intent = new Intent(SetPasswordActivity.this, BasicInfoActivity.class);
                    // Any extra absent from the starting intent comes back as null and is passed
                    // on as null.
                    String city_id = getIntent().getStringExtra("city_id");
                    String area_id = getIntent().getStringExtra("area_id");
                    String city_area_name = getIntent().getStringExtra("city_area_name");
                    List stores = (List) getIntent().getSerializableExtra("list");
                    String lat = getIntent().getStringExtra("lat");
                    String lng = getIntent().getStringExtra("lng");
                    intent.putExtra("city_area_name", city_area_name);
                    intent.putExtra("city_id", city_id);
                    intent.putExtra("area_id", area_id);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("list", (Serializable) stores);
                    startActivity(intent);
                }else {
                    ToastUtil.show(SetPasswordActivity.this,response.message);
                }
            }

            @Override
            public void onFailure(int code, String errorReason) {
                ProgressDialogUtil.dismiss();
                // Failure code -220 ends without a toast; every other failure shows the generic
                // network message.
                if(code==-220){
                }else {
                    ToastUtil.show(SetPasswordActivity.this,getString(R.string.网络异常));
                }
            }


        });
    }
}
