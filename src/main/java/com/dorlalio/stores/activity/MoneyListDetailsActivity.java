/*
 * Shows one money log entry. It reads a log id from the launching intent, posts that id to the log
 * detail API, and fills in the amount, type, time and notes from the response. A multi-state view
 * switches between loading, content and error, and the retry button on the error view resends the
 * same request. ButterKnife.bind in onCreate fills the view fields, and it must come before
 * initData because every step there uses them.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Logs;
import com.dorlalio.stores.utils.Utils;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyListDetailsActivity extends BaseActivity {

    TextView titleName;
    TextView tvAmount;
    TextView tvType;
    TextView tvTime;
    TextView tvNotes;
    SimpleMultiStateView multiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_list_detail);
        // Binding has to follow setContentView so the required views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.资金明细);
        // log_id is final so the retry listener below can capture it. getStringExtra returns null
        // when the intent has no such extra.
        final String log_id = getIntent().getStringExtra("log_id");
        requestData("biz/shop/money/log_detail",log_id);
        // The listener runs when a state's view is inflated, so the retry click handler is
        // attached whenever the error view is built.
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {

            @Override
            public void onInflate(int viewState, View view) {
                // Retry button on the error view reloads the details
                if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                    view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData("biz/shop/money/log_detail",log_id);
                        }
                    });
                }

            }
        });

    }

    public void requestData(String api, String log_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("log_id",log_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A log id of 42 sent as a string becomes the body {"log_id":"42"}.
        String param = jsonObject.toString();
        // The loading state covers the content until one of the callbacks below replaces it.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        HttpRequestUtil.httpRequest(api,param,new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse bizResponse) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                Logs logs = bizResponse.data.log;
                tvAmount.setText(logs.money);
                // Any amount above zero is shown as income, and zero or below as expense. For
                // example, "15.50" gets the income label, while "0" and "-3" get the expense
                // label.
                if (Double.valueOf(Double.parseDouble(logs.money)) > 0){
                    tvType.setText(R.string.收入);
                }else{
                    tvType.setText(R.string.支出);
                }
                // The pattern shows the log time to the minute.
                String time = Utils.convertDate(logs.dateline,"yyyy-MM-dd HH:mm");
                tvTime.setText(time);
                tvNotes.setText(logs.intro);

            }

            @Override
            public void onFailure(int code, String message) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

            }
        });

    }

    /**
     * The binder routes only the back view here, so any other id falls through and nothing
     * happens.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
        }

    }

}
