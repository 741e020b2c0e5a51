/*
 * Lists orders with status "3" page by page. It refreshes on pull, on resume while visible, on a
 * "2" refresh event and from two retry buttons, and adds the next page on scrolling to the end.
 * Every refresh path ends in TwinklingRefreshLayout's onRefresh or onLoadMore, which set pageNum
 * and call request. The reply callback compares its page with pageNum, so a replaced request
 * cannot overwrite the list. An item's verify button opens a code dialog whose code is sent to
 * biz/quan/get, and a successful reply is handed to WaimaiResumeActivity. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.activity.ScanOrderActivity;
import com.dorlalio.stores.activity.WaimaiResumeActivity;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.dialog.SecondCodeDialog;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeOrderFragment extends CustomerBaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    SimpleMultiStateView multiStateView;
    private OrderAdapter mAdapter;
    /**
     * Page the list currently wants, starting at 1. Load-more raises it, and it is lowered again
     * when that page fails.
     */
    private int pageNum = 1;
    /**
     * Set in onResume, so lazyLoad does nothing before the fragment has resumed.
     */
    private boolean isPrepared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated has already run initData by now, so the refresh listener exists when
        // lazyLoad starts a refresh.
        this.isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

        LoadingView footerView = new LoadingView(getActivity());
        refreshLayout.setBottomView(footerView);
        mAdapter = new OrderAdapter(getActivity(), 3);
        mAdapter.setChangeListener((type, position) -> {
            if ("verifi".equals(type)) {//点击了核销按钮
                showScanDialg();
            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes straight into the adapter's current list, which the latest page
            // reply replaced or extended.
            Item dataBeen = mAdapter.getDatas().get(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), OrderDetailActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("order_id", dataBeen.order_id);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                // Restarting at page 1 makes the next reply replace the list instead of appending
                // to it.
                pageNum = 1;
                request("biz/v3/waimai/order/items", "3", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // onSuccess drops a reply for a page that is no longer the current one.
                pageNum++;
                request("biz/v3/waimai/order/items", "3", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        // The error layout's retry button gets its listener from the inflate callback, once that
        // layout has been inflated.
        multiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // 错误页的重试按钮
            if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches back to content before refreshing; only a 1003 failure sets the
                        // error state again.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited. Both it and isPrepared must hold, so a resume while the fragment
        // is hidden loads nothing.
        if (!isVisible || !this.isPrepared) {
            return;
        }
        pageNum = 1;
        refreshLayout.startRefresh();
    }

    /**
     * status  订单状态 3-待接单
     */
    public void request(String url, String status, final int page) {
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
            params.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, params.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responseData) {
                // For example, load-more sends page 2, and then a pull resets pageNum to 1. The
                // page 2 reply arrives with page 2 != 1 and is ignored, leaving the refresh's page
                // 1 reply to fill the list.
                if (page != pageNum) {
                    return;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    Data data = responseData.data;
                    List<Item> items = data.items;
                    // Page 1 replaces the adapter's list and later pages append to it, so
                    // load-more keeps the earlier rows.
                    if (pageNum == 1) {
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The empty-state view depends on the string total_count being "0", not on the
                    // size of items.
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
            public void onFailure(int httpStatus, String msg) {
                super.onFailure(httpStatus, msg);
                // Worked case: page 3 fails while pageNum is 3, so pageNum drops to 2 and the next
                // load-more asks for page 3 again. A failed page 1, or a failure for a page
                // already superseded, leaves pageNum alone.
                if (page > 1 && page == pageNum) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Only status 1003 shows the error view with its retry button; other failures keep
                // the current content.
                if (httpStatus == 1003) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    public void showScanDialg() {
        SecondCodeDialog dialog = new SecondCodeDialog(getActivity());
        dialog.setOnPositiveListener(view -> {
            String code = dialog.getcode();
            // An empty code shows a toast and sends nothing. The dialog closes in both cases.
            if (Utils.isEmpty(code)) {
                ToastUtil.show(getActivity(), getString(R.string.核销码不能为空));
            } else {
                requestCodeGet("biz/quan/get", code);
            }
            dialog.dismiss();
        });
        dialog.setOnNegativeListener(view -> {
            dialog.dismiss();
        });

        dialog.setScanListener(view -> {
            startActivity(new Intent(getActivity(), ScanOrderActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    public void requestCodeGet(String url, String code) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestData = params.toString();
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, requestData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responseData) {
                ProgressDialogUtil.dismiss();
                try {
                    hideInput();
                    Data data = responseData.data;
                    Intent intent = new Intent(getActivity(), WaimaiResumeActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable needs Data to be Serializable. The whole response data goes
                    // to WaimaiResumeActivity under the key "data".
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int httpStatus, String msg) {
                super.onFailure(httpStatus, msg);
                hideInput();
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only an event whose message is "2" triggers a refresh; any other message is ignored
        // here.
        if ("2".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. Without it, a destroyed fragment
        // would keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Target of the bt_refresh click binding; any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
