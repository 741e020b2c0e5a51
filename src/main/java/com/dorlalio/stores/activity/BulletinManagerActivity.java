/*
 * Edits the shop announcement. The text arrives in the "info" extra and is shown in the edit box
 * with the cursor at its end. On commit it is trimmed and posted to biz/v3/shop/shop/set_info as
 * {"info": text}. A successful save returns the new text as RESULT_OK data and closes the screen,
 * while back returns the original text instead. An empty trimmed entry only shows a toast.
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
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告管理
 */
public class BulletinManagerActivity extends BaseActivity {
    TextView titleName;
    EditText etDeclare;
    /**
     * Text received on launch. goBack returns it unchanged.
     */
    private String info;
    private String bulletin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        info = getIntent().getStringExtra("info");

        titleName.setText(R.string.公告管理);
        etDeclare.setText(info);
        if (!TextUtils.isEmpty(info)) {
            //确保光标在内容的末端
            etDeclare.setSelection(info.length());  //将光标移至文字末
        }

    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.bt_commit:
                bulletin = etDeclare.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here, so the server never
                // gets a blank announcement.
                if (TextUtils.isEmpty(bulletin)) {
                    ToastUtil.show(this, "请输入公告信息");
                }else {
                    //请求中台接口修改公告

                    requestData("biz/v3/shop/shop/set_info",bulletin);
                }

                break;
        }
    }

    /**
     * Sends the original text back with RESULT_OK, so the caller receives the same data whether or
     * not the user edited the box.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("info", info);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The info parameter shadows the field, so on success the caller gets the submitted text, not
     * the original. A failure only closes the loading dialog, leaving the screen open for another
     * try.
     */
    public void requestData(String url ,String info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonParams = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(BulletinManagerActivity.this);
        HttpRequestUtil.httpRequest(url, jsonParams, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse biz) {
                ProgressDialogUtil.dismiss();
                Intent intent=new Intent();
                intent.putExtra("info",info);
                setResult(RESULT_OK,intent);
                finish();
                ToastUtil.show(BulletinManagerActivity.this, R.string.保存成功);

            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(BulletinManagerActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
