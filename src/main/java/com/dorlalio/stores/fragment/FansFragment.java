/*
 * Shows a paged list from the biz/member/fans endpoint, filled by pull-to-refresh and automatic
 * load-more, and opens a customer's details when a row is tapped. initData, run from
 * onActivityCreated, builds the adapter and listeners, marks the fragment ready and calls
 * lazyLoad. lazyLoad starts the first refresh only while the fragment is visible and only until
 * one request has succeeded. The refresh callbacks set pageNum and call request, and the response
 * replaces the adapter data for page 1 or is appended for later pages.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.CustomerDetailsActivity;
import com.dorlalio.stores.adapter.CustomerAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FansFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;

    private CustomerAdapter adapter;
    private int pageNum = 1;
    private boolean isPrepared = false;
    /**
     * Set by the first successful response and never cleared, so later visibility changes do not
     * reload; only a pull or a load-more fetches again.
     */
    private boolean mHasLoadedOnce = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        adapter = new CustomerAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter list directly, and the row's uid is the only value
                // passed on.
                Item data = adapter.getDatas().get(position);
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra("uid", data.uid);
                startActivity(intent);
            }
        });

        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setPullDownStr(getString(R.string.下拉刷新));
        sinaRefreshView.setRefreshingStr(getString(R.string.正在刷新));
        sinaRefreshView.setReleaseRefreshStr(getString(R.string.释放刷新));
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                request("biz/member/fans", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                request("biz/member/fans", pageNum);
            }
        });

        refreshLayout.setAutoLoadMore(true);
        // Because the fragment is marked ready at the end of initData and not in onResume, the
        // first load starts here if it is already visible, or later from onVisible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Example: the hint turns visible before onActivityCreated, so this returns because
        // isPrepared is false; initData then calls it again and the refresh starts.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }

        pageNum = 1;
        refreshLayout.startRefresh();
        return;
    }
    public void request(String params, int pageNum) {
        JSONObject json = new JSONObject();
        try {
            // Only the page number is sent; the refresh callbacks pass in the endpoint.
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(params, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                mHasLoadedOnce = true;
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // There are no null checks here. A response without data or items throws inside
                // the callback, after both indicators have been closed.
                List<Item> datas = result.data.items;
                // Uses the requested page to choose between replace and append.
                if (pageNum == 1) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    // Every page above 1 is appended in the order its response arrives.
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure keeps the list and shows nothing; a failed later page is requested again next time.
                if (pageNum > 1 && FansFragment.this.pageNum == pageNum) {
                    // Example: load-more raised pageNum to 2 and page 2 fails, so it goes back to
                    // 1 and the next load-more asks for page 2 again.
                    FansFragment.this.pageNum = pageNum - 1;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }
}
