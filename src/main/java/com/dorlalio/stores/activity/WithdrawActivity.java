/*
 * Lets a shop withdraw money. It shows the balance passed in the money extra, loads the shop's
 * bank account into the header rows, and submits an amount with a password. request moves the
 * multi-state view through loading, content and error, and a retry button in the error state calls
 * request again. The set-account row opens SetBankActivity, whose returned bank replaces the shown
 * account text. A successful withdrawal posts a RefreshEvent, closes the dialog and finishes the
 * screen.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.Bank;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {


    TextView titleName;

    TextView tvAmount;
    TextView tvDesc;
    TextView tvBankName;
    TextView tvAccountInfo;
    EditText etDrawMoney;
    TextView tvWithdrawPrecent;
    EditText etPassword;
    SimpleMultiStateView multiStateView;

    public static final int REQUEST_SET_BANK = 205;
    /**
     * Holds the account from the most recent my_bank response.
     */
    Bank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.资金提现);
        Intent intent = getIntent();
        // The amount arrives already as text and is shown unchanged.
        String money = intent.getStringExtra("money");
        tvAmount.setText(money);
        String url = "biz/shop/shop/my_bank"; //biz/shop/shop/my_bank
        request(url);
        // The retry button exists only once the error layout is inflated, so it is wired from this
        // callback.
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                // 10004: error state, retry on button click
                if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                    inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "biz/shop/shop/my_bank"; //biz/shop/shop/my_bank
                            request(url);
                        }
                    });
                }
            }
        });
    }

    public void request(String url) {
        // The bank lookup sends an empty JSON object, {}, as its body.
        JSONObject input = new JSONObject();
        String param = input.toString();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                Data data = bizResponse.data;
                bank = data.my_bank;
                // The rows keep their layout text unless both the account type and the account
                // number are non-empty.
                if (!TextUtils.isEmpty(bank.account_type) && !TextUtils.isEmpty(bank.account_number)) {
                    tvBankName.setText(bank.account_type);
                    tvAccountInfo.setText("("+ bank.account_name + bank.account_number +")");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The error state shows the retry button wired in initData.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        });
    }

    public void requestWithdraw(String url, String money, String password) {
        JSONObject input = new JSONObject();
        try {
            /**
             * 参数示例:{
                    "money": "100000", 提现的金额
                    "passwd": "12345"
                }
             */
            input.put("money", money);
            input.put("passwd", password);
        } catch (JSONException e) {
            // A put failure is only logged, and the request still goes out with whatever fields
            // were added.
            e.printStackTrace();
        }
        String param = input.toString();
        // The dialog stays up until one of the two callbacks dismisses it.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Posted before finish, so subscribers to RefreshEvent can react to the key
                // withdraw_ok.
                EventBus.getDefault().post(new RefreshEvent("withdraw_ok"));
                ProgressDialogUtil.dismiss();
                ToastUtil.show(WithdrawActivity.this, getString(R.string.提现成功));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the screen stays open with its inputs kept, and no message is shown
                // here.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void onClick(View view) {
        // The intent is used only by the set-account case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_set_account:
                intent.setClass(WithdrawActivity.this, SetBankActivity.class);
                startActivityForResult(intent,REQUEST_SET_BANK);
                break;
            case R.id.bt_confirm:
                String money = etDrawMoney.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces counts as empty. The
                // amount is not checked beyond that: "  100 " is sent as "100".
                if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(password)) {
                    String url = "biz/shop/money/reg_cash"; //biz/shop/money/reg_cash
                    requestWithdraw(url, money, password);
                } else {
                    ToastUtil.show(WithdrawActivity.this, getString(R.string.请填写完资料));
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the shown account unchanged.
        if(resultCode == RESULT_OK && requestCode == REQUEST_SET_BANK && data != null){
            Bank resultBank = (Bank) data.getSerializableExtra("bank");
            tvBankName.setText(resultBank.account_type);
            tvAccountInfo.setText("(" + resultBank.account_name + resultBank.account_number+ ")");
        }
    }
}
