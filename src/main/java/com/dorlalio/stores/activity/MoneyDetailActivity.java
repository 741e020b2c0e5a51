/*
 * Shows the shop's money log in a ListView, paged from "biz/shop/money/log". request posts a page
 * number. On success it replaces the adapter's rows for page 1 or appends them for later pages.
 * page keeps the last page that returned rows. loading stops the scroll listener from asking again
 * while a request is running. Tapping a row opens MoneyListDetailsActivity with that row's log_id.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.MoneyDetailsAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

/**
 * The store's bill: every money movement, newest first; a row opens its details. Scrolling to
 * the end loads the next page.
 */
public class MoneyDetailActivity extends BaseActivity {
    private MoneyDetailsAdapter adapter;
    /**
     * Moves forward only when a page comes back with rows, so the next request is always page + 1.
     */
    private int page = 1;
    /**
     * Set when a request starts; cleared on failure or on a page with rows.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.资金明细);
        ListView list = new ListView(this);
        setContentView(list);
        adapter = new MoneyDetailsAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Item item = (Item) adapter.getItem(position);
            startActivity(new Intent(this, MoneyListDetailsActivity.class).putExtra("log_id", item.log_id));
        });
        list.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
                // Fires once the last row is visible. For example, total 20, first 12 and visible
                // 8 gives 20 >= 20, so page + 1 is requested. total > 0 keeps the still-empty list
                // from firing before page 1 arrives.
                if (!loading && total > 0 && first + visible >= total) {
                    request(page + 1);
                }
            }
        });
        request(1);
    }

    private void request(int page) {
        loading = true;
        ProgressDialogUtil.showProgressDialog(this);
        // The body is built by string concatenation; page 2 gives {"page":2}.
        HttpRequestUtil.httpRequest("biz/shop/money/log", "{\"page\":" + page + "}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // A missing or empty item list changes neither the rows nor page. It returns
                // before loading is cleared, so the scroll listener asks for no further page after
                // an empty one.
                if (response.data == null || response.data.items == null || response.data.items.isEmpty()) {
                    return;
                }
                // Recorded only once rows have arrived, so after a failure the same page is asked
                // for again on the next scroll.
                MoneyDetailActivity.this.page = page;
                if (page == 1) {
                    adapter.setDatas(response.data.items);
                } else {
                    adapter.getDatas().addAll(response.data.items);
                    adapter.notifyDataSetChanged();
                }
                loading = false;
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
                // Clearing loading on failure lets the next scroll retry the same page + 1.
                loading = false;
                ToastUtil.show(MoneyDetailActivity.this, msg);
            }

            @Override
            public void goLogin() {
                Utils.goLogin(MoneyDetailActivity.this);
            }
        });
    }
}
