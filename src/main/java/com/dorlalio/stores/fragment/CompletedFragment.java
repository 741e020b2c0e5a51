/*
 * Shows a paged order list requested with status "7" and keeps it current through pull-to-refresh,
 * load-more and EventBus refresh events. initData wires the adapter, header, footer and listeners,
 * and lazyLoad starts a refresh once the fragment is both resumed and visible. Every refresh goes
 * through refreshLayout.startRefresh, whose onRefresh callback resets pageNum and calls request;
 * load-more advances pageNum instead. The request callbacks close both indicators, then replace,
 * append or drop rows according to the page each response was for.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.EvaluationReplyActivity;
import com.dorlalio.stores.activity.LookImageActivity;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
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

public class CompletedFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    SimpleMultiStateView multiStateView;

    private OrderAdapter mAdapter;
    /**
     * This is the page for the next request. Refresh resets it to 1 and load-more increments it.
     * onSuccess reads the request argument, not this field, to choose between replacing and
     * appending.
     */
    private int pageNum = 1;
    /**
     * Set in onResume and never cleared. Together with the base class's isVisible it gates
     * lazyLoad, so no refresh starts before initData has created the adapter and listeners.
     */
    private boolean isPrepared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts for the fragment's whole lifetime and is removed in onDestroy, so
        // RefreshEvent posts reach it while it is hidden too.
        EventBus.getDefault().register(this); // EventBus

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        // This runs on every resume, so coming back to this fragment while it is visible reloads
        // from page 1.
        lazyLoad(); // 视图完成，提供数据
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView and before onResume, so the bound views exist
        // here and the adapter is set before the first lazyLoad.
        initData();
    }

    private void initData() {

        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setPullDownStr(getString(R.string.下拉刷新));
        sinaRefreshView.setRefreshingStr(getString(R.string.正在刷新));
        sinaRefreshView.setReleaseRefreshStr(getString(R.string.释放刷新));
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(getActivity());

        refreshLayout.setBottomView(loadingView);
        // The same value 7 is given here, sent as the request status and put as the "type" extra
        // for order details.
        mAdapter = new OrderAdapter(getActivity(), 7);
        listView.setAdapter(mAdapter);

        //设置监听器
        mAdapter.setChangeListener((action, position) -> {
            Item data = mAdapter.getDatas().get(position);
            if ("eva_reply".equals(action)) {
                Intent intent = new Intent(getActivity(), EvaluationReplyActivity.class);
                intent.putExtra("comment_id", data.comment_info.comment_id);
                startActivity(intent);
            } else if ("look_photo".equals(action)) {
                Intent intent = new Intent(getActivity(), LookImageActivity.class);
                Bundle extras = new Bundle();
                List<String> strings = new ArrayList<String>();
                strings.add(data.chucandetail);
                // The cast holds because the list was built as an ArrayList. The viewer gets a
                // one-element list holding this row's chucandetail value.
                extras.putStringArrayList("pics", (ArrayList<String>) strings);
                intent.putExtras(extras);
                startActivity(intent);

            }

        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Item data = mAdapter.getDatas().get(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), OrderDetailActivity.class);
            intent.putExtra("type", 7);
            intent.putExtra("order_id", data.order_id);
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Hiding the empty view first keeps it off the screen while the new first page
                // loads; onSuccess sets it again from total_count.
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "7", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The counter advances before the request and is stepped back if that request
                // fails.
                pageNum++;
                request("biz/v3/waimai/order/items", "7", pageNum);
            }
        });

        refreshLayout.setAutoLoadMore(true);

        // The retry button exists only in the view inflated for the error state, so its listener is
        // attached at inflation time.
        multiStateView.setOnInflateListener((viewState, view) -> {
            if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // Returning to the content state first shows the list again while the
                        // refresh runs; a later failure with code 1003 brings the error view back.
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Both flags must be true. A visibility hint that arrives before onResume loads nothing,
        // and onResume calls here again afterwards.
        if (!isVisible || !isPrepared) {
            return;
        }
        pageNum = 1;
        // startRefresh leads to the onRefresh callback, which resets pageNum again and sends the
        // request.
        refreshLayout.startRefresh();
    }

    /**
     * params is the endpoint path, type goes out as "status" and pageNum as "page". The parameter
     * shadows the field, and the callbacks compare it with CompletedFragment.this.pageNum to tell
     * whether a response is still current.
     */
    public void request(String params, String type, int pageNum) {

        JSONObject json = new JSONObject();
        try {
            json.put("status", type);
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(params, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                Log.d("libq", "[CompletedFragment]-> success");
                try {
                    // One callback serves both refresh and load-more, so both indicators are
                    // closed whichever one started the request.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    // Any success returns to the content state, which clears an error state left by an earlier
                    // failure.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // data and items are read without null checks. A response that lacks them
                    // throws and ends in the toast below, and the list stays as it was.
                    Data data = bizResponse.data;
                    List<Item> datas = data.items;
                    // The decision uses the page this request asked for. A later page that is no
                    // longer the current one is dropped.
                    if (pageNum == 1) {
                        mAdapter.setDatas(datas);
                        mAdapter.notifyDataSetChanged();
                    } else if (pageNum == CompletedFragment.this.pageNum) {
                        mAdapter.appendDatas(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                    // total_count is compared as text, so only the exact string "0" shows the
                    // empty view; any other value, null included, hides it.
                    if ("0".equals(data.total_count)) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Example: load-more raised pageNum to 3 and page 3 fails, so pageNum goes back to
                // 2 and the next load-more asks for 3 again. If a refresh has already set it to 1,
                // nothing changes.
                if (pageNum > 1 && CompletedFragment.this.pageNum == pageNum)
                    CompletedFragment.this.pageNum--;
                // Only code 1003 switches to the error state. Other failures keep the current list and
                // state.
                if (code == 1003)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }


        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the message "l1" starts a refresh; this fragment ignores every other RefreshEvent
        // message.
        String msg = event.getmMsg();
        if ("l1".equals(msg)) {
            refreshLayout.startRefresh();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The binder's debounced listener for bt_refresh calls this; the id check keeps other views
     * from starting a refresh.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.bt_refresh) {
            refreshLayout.startRefresh();
        }
    }
}
