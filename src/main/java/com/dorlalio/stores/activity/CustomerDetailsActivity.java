/*
 * Shows one customer's profile and order list for the "uid" intent extra. onCreate has Butter
 * Knife inject the views. initView then sets up the list adapter, pull-to-refresh and the
 * error-state retry button, and each of these calls requestData against biz/member/detail. A
 * successful response fills the header, the order count and the adapter, and stores the customer
 * in the custom field that the call and SMS actions read. The top-right icon opens an SMS draft to
 * the customer's number.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.CustomerMoneyAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Custom;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsActivity extends BaseActivity {

    /**
     * These view fields are package-visible and unassigned here so the generated binder can set
     * them and clear them again.
     */
    TextView titleName;
    ImageView ivClientHead;
    TextView tvClientName;
    TextView tvClientPhone;
    ImageView ivCall;
    TextView tvOrderNum;
    TextView tvConsumeMoney;
    NoScrollListView listView;
    SwipeRefreshLayout refreshLayout;
    TextView tvOrderNumber;
    ImageView rightIv;
    SimpleMultiStateView multiStateView;
    private String uid;
    private CustomerMoneyAdapter adapter;
    private List<Item> items = new ArrayList<>();
    /**
     * Null until the first successful response; onClick checks it before using the number.
     */
    public Custom custom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        // Must follow setContentView so the views exist, and must come before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.mipmap.ic_client_news);
        // Read once; the first load, refresh and retry all reuse this value.
        uid = getIntent().getStringExtra("uid");
        titleName.setText(R.string.客户详情);

        adapter = new CustomerMoneyAdapter(this);
        listView.setAdapter(adapter);
        listView.setFocusable(false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes false so the multi-state view stays on its current state while
                // the swipe indicator runs.
                requestData("biz/member/detail", uid, false);
            }
        });
        // The swipe indicator also runs for the first load; onSuccess and onFailure both turn it
        // off.
        refreshLayout.setRefreshing(true);
        requestData("biz/member/detail", uid, true);
        // The retry button exists only once the error layout has been inflated, so its listener is
        // attached in this callback.
        multiStateView.setOnInflateListener((viewState, inflated) -> {
            // 10004: error state
            if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                inflated.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData("biz/member/detail", uid, true);
                    }
                });
            }
        });
    }

    /**
     * When showLodaing is true the view switches to loading first; the callbacks then set the
     * content or error state.
     */
    public void requestData(String url, String uid, boolean showLodaing) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null uid leaves the "uid" key out of the body, since JSONObject.put removes a key
            // whose value is null.
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (showLodaing) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                Data data = response.data;
                // items and custom are replaced with each response; data, data.items and
                // data.custom are used without null checks, so the response must carry all three.
                items = data.items;
                custom = data.custom;
                // Concatenating with "" turns a null face into the text "null" instead of passing
                // null.
                Utils.setImg(getApplicationContext(), ivClientHead, custom.face + "");
                // For 3 items the label reads "(3" followed by the 条k string.
                tvOrderNumber.setText("(" + items.size() + getString(R.string.条k));
                tvClientName.setText(custom.nickname);
                tvClientPhone.setText(custom.mobile);
                // The listener reads custom.mobile when tapped, so it dials the number from the
                // latest response.
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.dialPhone(CustomerDetailsActivity.this, getResources().getString(R.string.你确定要拨打客户电话吗), custom.mobile);
                    }
                });
                tvOrderNum.setText(custom.total_order);
                // The total amount is formatted by the shared NumberFormatUtils instance.
                tvConsumeMoney.setText(NumberFormatUtils.getInstance().format(custom.total_amount));
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Dismisses any progress dialog held by the shared utility, even though
                // requestData does not open one.
                ProgressDialogUtil.dismiss();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void goLogin() {
                Utils.goLogin(CustomerDetailsActivity.this);
            }
        });
    }

    /**
     * The binder's debouncing listeners call this for the back view and for the right icon.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.right_iv:
                // Before the first successful load custom is null, so a toast is shown instead of
                // opening SMS.
                if (custom != null && custom.mobile != null) {
                    doSendSMSTo(custom.mobile, "hello");
                } else {
                    ToastUtil.show(this, getString(R.string.号码不能为空));
                }
                break;
        }
    }

    // 跳转到短信并填充内容和号码
    public void doSendSMSTo(String phone, String content) {
        // A number that fails isGlobalPhoneNumber is skipped with no message to the user.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            // The smsto: URI with the sms_body extra opens a messaging compose screen with the
            // number and text filled in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", content);
            startActivity(intent);
        }
    }
}
