/*
 * Shows a paged order list for one date, fetched with status "7", with pull-to-refresh, automatic
 * load-more, a no-data panel and a tap-through to order details. onCreate reads the date argument,
 * onCreateView binds the views, onActivityCreated wires the refresh and load-more callbacks, and
 * onResume starts the first refresh through lazyLoad. Each callback calls request, whose reply
 * replaces the adapter rows for page 1 and appends them for later pages; pageNum is the counter
 * they share. Unbinding in onDestroyView nulls refreshLayout, which the reply handlers check so
 * that late replies do nothing to the screen.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompletedFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    private OrderAdapter mAdapter;
    /**
     * This 1-based page index is shared by refresh, load-more and the response handler. The
     * handler uses the page that was requested, not the field when the reply arrives.
     */
    private int pageNum = 1;
    private String date;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString("date");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed, null);
        // The Unbinder is kept so onDestroyView can null the bound views, and the reply handlers
        // rely on that null to detect a destroyed view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private boolean isPrepared = false;

    @Override
    public void onResume() {
        super.onResume();
        // isPrepared is set before lazyLoad so the first resume passes its guard; lazyLoad also
        // needs the inherited isVisible flag.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views that initData uses already exist.
        initData();
    }

    private void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        mAdapter = new OrderAdapter(getActivity(), 7);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter data directly, since no header views are added to
                // this list.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "7", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                request("biz/v3/waimai/order/items", "7", pageNum);
            }
        });
        // Lets the layout call onLoadMore on its own when the list is scrolled to its end.
        refreshLayout.setAutoLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // startRefresh leads to onRefresh, which sets pageNum to 1 again and requests page 1.
        pageNum = 1;
        refreshLayout.startRefresh();
    }

    public void request(final String path, String status, final int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("page", page);
            // With no "date" argument the field is null, and JSONObject.put with a null value
            // leaves the key out of the body.
            jsonObject.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(path, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Data data = bizResponse.data;
                List<Item> items = data.items;
                // page is the value this request was sent with, so a reply for page 1 replaces the
                // rows and a reply for page 3 adds to them, whatever pageNum holds now.
                if (page == 1) {
                    mAdapter.setDatas(items);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.appendDatas(items);
                    mAdapter.notifyDataSetChanged();
                }
                // total_count arrives as text; only the exact string "0" shows the no-data panel.
                if ("0".equals(data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // pageNum is stepped back here, so the next load-more asks for the failed page again.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
                if (refreshLayout == null) {
                    return;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Bound to the bt_refresh button by the view binder; onRefresh sets pageNum to 1 as well.
        pageNum = 1;
        refreshLayout.startRefresh();
    }
}
