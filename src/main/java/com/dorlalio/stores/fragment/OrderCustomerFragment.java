/*
 * Shows a paged customer list loaded from "biz/member/order", with pull-down refresh and automatic
 * load-more. onActivityCreated wires the adapter, item clicks and the refresh layout, then
 * lazyLoad starts the first refresh once the views are ready and the fragment is visible. Each
 * refresh or load-more sends a page number through request, whose callback replaces or appends
 * adapter rows and stops both spinners. pageNum is shared by the refresh listener and the
 * callbacks and holds the last page asked for.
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
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCustomerFragment extends CustomerBaseFragment{
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    private CustomerAdapter adapter;
    private int pageNum = 1;
    private boolean isPrepared = false;//fragment是否初始化
    /**
     * Set only in onSuccess, so after a failed first load lazyLoad can start another refresh.
     */
    private boolean mHasLoadedOnce = false;//是否第一次加载过

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, null);
        // ButterKnife.bind fills listView and refreshLayout here, and initData relies on them, so
        // initData must run after this.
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
                // No header views are added to the list, so position indexes straight into the
                // adapter's data; the chosen row's uid goes to the details screen.
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra("uid",item.uid);
                startActivity(intent);
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which the success callback treats as
                // replacing the list.
                pageNum = 1;
                request("biz/member/order",pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // pageNum moves to the next page before the reply arrives. onFailure steps it
                // back, so the next load-more asks for the failed page again.
                pageNum +=1;
                request("biz/member/order",pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);     //开启自动加载更多
        // isPrepared is set only after the views are wired, so lazyLoad cannot touch refreshLayout
        // earlier.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the inherited isVisible flag is set, the views are wired and no load has
        // yet succeeded. startRefresh shows the header and, through the listener set in initData,
        // leads to a page-1 request.
        if (isVisible && !mHasLoadedOnce && isPrepared) {
            pageNum = 1;
            refreshLayout.startRefresh();
        }
    }

    public void request(String url, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the page, for example {"page":2}; if put fails the trace is
            // printed and the request still goes out.
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse data) {
                mHasLoadedOnce = true;
                // Both spinners are stopped whichever gesture started the call, since the callback
                // does not know which one did.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                List<Item> customers = data.data.items;
                // The branch is chosen by the page that was sent. Page 1 replaces the list and
                // later pages append.
                if(page == 1) {
                    adapter.setDatas(customers);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(customers);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Stops the spinners and leaves the list unchanged.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }
}
