/*
 * Lets a logged-in user change their password. The screen shows the stored mobile number, toggles
 * visibility of the new and confirm fields, validates the three inputs and posts the old and new
 * passwords as JSON. When the reply has error "0", it calls the logout endpoint with the push
 * registration id, then closes. The logout callbacks stop push and open the login screen whether
 * logout succeeds or fails. onViewClicked is the single click entry point, and the Butter Knife
 * binding in onCreate must run before any field is used.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改密码
 */

public class UpdatePasswordActivity extends BaseActivity {
    AutoScrollTextView titleName;
    TextView tvPhone;
    EditText oldPasswordEt;
    EditText passwordEt;
    ImageView ivSwitchPwd1;
    EditText confirmPasswordEt;
    ImageView ivSwitchPwd2;
    Button btnCommit;
    TextView tvForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must come before any use of the view fields below; until binding runs they are all null.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens, even though the screen holds text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleName.setText(getString(R.string.修改密码));
        initData();
    }

    private void initData() {
        /*获取手机号*/
        String mobile = Hawk.get("mobile");
        // Reads the value Hawk stored under "mobile"; if it is missing or empty, the phone view
        // keeps its layout text.
        if (!TextUtils.isEmpty(mobile)) {
            tvPhone.setText(mobile);
        }

    }

    /**
     * All bound clicks arrive here and are told apart by view id. Each eye icon's selected state
     * mirrors the flag last passed to Utils.setEditText for its field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // ForgetPasswordActivity is started with TYPE "login", and this screen is not
                // finished, so back returns here.
                intent.putExtra("TYPE", "login");
                startActivity(intent);
                break;
            // This icon controls passwordEt, the new-password field; oldPasswordEt has no toggle.
            case R.id.iv_switch_pwd1: //PassWord_Switch
                if (ivSwitchPwd1.isSelected()) {
                    Utils.setEditText(passwordEt, false);
                    ivSwitchPwd1.setSelected(false);
                } else {
                    ivSwitchPwd1.setSelected(true);
                    Utils.setEditText(passwordEt, true);
                }
                break;
            case R.id.iv_switch_pwd2: //PassWord_Switch
                if (ivSwitchPwd2.isSelected()) {
                    Utils.setEditText(confirmPasswordEt, false);
                    ivSwitchPwd2.setSelected(false);
                } else {
                    ivSwitchPwd2.setSelected(true);
                    Utils.setEditText(confirmPasswordEt, true);
                }
                break;
            case R.id.btn_commit:
                postData();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a centred toast: old present, new
     * present, new at least 6 characters, confirm present, new equals confirm, new differs from
     * old. All three inputs are trimmed first, so "  abc12 " becomes "abc12" with length 5 and is
     * rejected.
     */
    public void postData() {
        String oldPassword = oldPasswordEt.getText().toString().trim();
        String newPassword = passwordEt.getText().toString().trim();
        String confirmPassword = confirmPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showCenter(this, getString(R.string.请输入旧密码));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showCenter(this, getString(R.string.请输入新密码));
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtil.showCenter(this, getString(R.string.密码不少于6位));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showCenter(this, getString(R.string.请确认密码));
            return;
        }
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtil.showCenter(this, getString(R.string.两次密码不一致));
            return;
        }
        if (TextUtils.equals(oldPassword, newPassword)) {
            ToastUtil.showCenter(this, getString(R.string.新密码和旧密码不能一样));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Both keys are non-null literals with String values, so put does not throw here; the
        // catch only satisfies the checked exception.
        try {
            jsonObject.put("old_passwd", oldPassword);
            jsonObject.put("new_passwd", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        // Dismissed in both onSuccess and onFailure, so the dialog cannot stay up after the
        // request ends.
        showProgressDialog();
        HttpRequestUtil.httpRequest("biz/account/changpassword", param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                dismissProgressDialog();
                // The server signals success with error "0". Any other value shows the server's
                // message and leaves the inputs in place for another try.
                if (TextUtils.equals("0", response.error)) {
                    ToastUtil.showCenter(UpdatePasswordActivity.this, getString(R.string.修改成功));
                    // logout sends its own request. finish closes this screen without waiting for
                    // it, and the logout callbacks then open the login screen.
                    logout();

                    finish();
                } else {
                    ToastUtil.showCenter(UpdatePasswordActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the push registration id as "regiesterID" to the logout endpoint. onSuccess and
     * onFailure both stop push and open login. The goLogin callback dismisses the dialog and opens
     * login without calling stopPush.
     */
    private void logout() {
        JSONObject jsonObject = new JSONObject();

        String id = JPushInterface.getRegistrationID(this);
        try {
            jsonObject.put("regiesterID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest("biz/account/logout", jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responseString) {
                JPushInterface.stopPush(getApplicationContext());
                Utils.goLogin(UpdatePasswordActivity.this);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                JPushInterface.stopPush(getApplicationContext());
                Utils.goLogin(UpdatePasswordActivity.this);
            }

            @Override
            public void goLogin() {
                dismissProgressDialog();
                Utils.goLogin(UpdatePasswordActivity.this);
            }
        });
    }
}
