/*
 * Shows the shop's balance and a paged list of money log items, loaded from the money log API one
 * page at a time. Pull-down refresh resets to page 1 and replaces the list; pulling up or auto
 * load-more asks for the next page and appends it. The first load, refresh, load-more, the
 * error-view retry and a withdraw_ok event all go through requestData, whose callback updates the
 * balance, the adapter and every loading indicator. Tapping a row opens its detail screen with its
 * log id.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.MoneyDetailsAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyManagerActivity extends BaseActivity {
    TextView titleName;
    TextView tvBalance;
    ListView lvMessage;
    TwinklingRefreshLayout refreshLayout;
    SimpleMultiStateView multiStateView;

    /**
     * This is the page last asked for: refresh resets it to 1 and load-more raises it. It is not
     * lowered when a request fails, so the error-view retry asks for that same higher page again.
     */
    int pageNum = 1;
    MoneyDetailsAdapter adapter;
    /**
     * Each response replaces this list, so it holds only the last page received, not all the rows
     * on screen.
     */
    private List<Item> datas = new ArrayList<>();
    /**
     * The latest balance from the server, which is passed on to the withdraw screen. It stays null
     * until the first successful load.
     */
    private String balanceMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_manager);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // Registration here is paired with unregister in onDestroy, so refresh events reach this
        // activity only while it is alive.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.资金管理);
        adapter = new MoneyDetailsAdapter(this);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter's data rather than from datas, because datas
                // holds only the last page.
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(MoneyManagerActivity.this, MoneyListDetailsActivity.class);
                intent.putExtra("log_id", item.log_id);
                startActivity(intent);
            }
        });
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setPullDownStr(getString(R.string.下拉刷新));
        sinaRefreshView.setRefreshingStr(getString(R.string.正在刷新));
        sinaRefreshView.setReleaseRefreshStr(getString(R.string.释放刷新));
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        // The high byte is 0xff, so the text colour is fully opaque.
        sinaRefreshView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts over at page 1, and that page value makes the callback
                // replace the list.
                pageNum = 1;
                requestData("biz/shop/money/log", pageNum, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // If page 2 is showing, pulling up asks for page 3, and its items are appended.
                pageNum++;
                requestData("biz/shop/money/log", pageNum, false);
            }
        });
        refreshLayout.setAutoLoadMore(true);
        // The first load fills the screen with the loading state; refresh and load-more pass false
        // and show a progress dialog instead, so the list stays visible.
        requestData("biz/shop/money/log", pageNum, true);
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {

            @Override
            public void onInflate(int viewState, View view) {
                // Retry button on the error view reloads the current page
                if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                    view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData("biz/shop/money/log", pageNum, true);
                        }
                    });
                }

            }
        });

    }

    /**
     * page is final so the callback can check which page this request asked for, even if pageNum
     * changes before the response arrives.
     */
    public void requestData(String api, final int page, boolean isLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For page 3 the body is {"page":3}.
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        if (isLoading) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequest(api, param, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Every indicator is cleared whichever one was started, so one callback serves the
                // first load, refresh and load-more alike.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                ProgressDialogUtil.dismiss();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                datas = bizResponse.data.items;
                // The balance is refreshed with every page, not only with page 1.
                balanceMoney = bizResponse.data.money;
                tvBalance.setText(balanceMoney);
                // This checks the page this request asked for rather than the field. After a
                // refresh (1) the list is replaced; after load-more to page 3 the items are appended.
                if (page == 1) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // Switching to the error state inflates the error view, and the inflate listener
                // in initData gives it a retry button.
                ProgressDialogUtil.dismiss();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });

    }

    public void onClick(View view) {
        // One intent is built up front; only the branches that open a screen give it a target
        // class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_withdraw_list:
                intent.setClass(this, WithdrawActivity.class);
                // The withdraw screen gets the last balance received, or null if no load has
                // succeeded.
                intent.putExtra("money", balanceMoney);
                startActivity(intent);
                break;
            case R.id.ll_bill_list:
                intent.setClass(this, MoneyDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only a withdraw_ok message causes a reload. It resets to page 1, so both the list and
        // the balance are fetched again behind the progress dialog.
        if ("withdraw_ok".equals(refreshEvent.getmMsg())) {
            pageNum = 1;
            requestData("biz/shop/money/log", pageNum, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, the event bus would keep a reference to the destroyed activity
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

}
