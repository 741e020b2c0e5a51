/*
 * Shows a paged list of orders fetched with status "4" from the order-items endpoint, with
 * pull-to-refresh, automatic load-more, an empty-data panel and an error view whose retry button
 * reloads. Views are bound in onCreateView, configured by initData in onActivityCreated, and the
 * fragment stays registered with EventBus from onCreate to onDestroy. lazyLoad, the refresh
 * button, a RefreshEvent and the error retry all call refreshLayout.startRefresh, whose onRefresh
 * listener resets pageNum to 1 and calls request. Load-more increments pageNum first. request's
 * callback replaces the adapter data for page 1, appends it for later pages, and on failure steps
 * pageNum back.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.activity.ReplyReminderActivity;
import com.dorlalio.stores.adapter.orderManager.OrderReminderAdapterNew;
import com.dorlalio.stores.model.RefreshEvent;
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

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderFragment extends CustomerBaseFragment {

    /**
     * These fields are package-private because the generated binder assigns and clears them
     * directly; they are null until onCreateView has bound them.
     */
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;

    private OrderReminderAdapterNew mAdapter;
    /**
     * Holds the page of the latest list or load-more request; 1 means the list is rebuilt rather
     * than appended to.
     */
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public ReminderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_order, null);
        // This assigns listView, refreshLayout, llNoData and multiStateView and wires bt_refresh
        // to onClick. Because onActivityCreated runs after onCreateView, initData can use these
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Becomes true in onResume; lazyLoad loads only once this flag and the inherited isVisible
     * flag are both set.
     */
    private boolean isPrepared = false;

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Requests the page in pageNum without starting the refresh animation; the callback still
     * calls finishRefreshing and finishLoadmore.
     */
    public void requestdata() {
        request("biz/v3/waimai/order/items", "4", pageNum);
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
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);


        // The 4 matches the status sent in request and the type passed to OrderDetailActivity.
        mAdapter = new OrderReminderAdapterNew(getActivity(), 4);
        mAdapter.setChangeListener(new OrderReminderAdapterNew.OnChangeListener() {
            @Override
            public void change(String action, int position) {
                // The position reported by the adapter is used directly as an index into its own
                // data list.
                Item bean = mAdapter.getDatas().get(position);
                if ("reminder".equals(action)) {
                    Intent intent = new Intent(getActivity(), ReplyReminderActivity.class);
                    intent.putExtra("order_id", bean.order_id);
                    startActivity(intent);
                }
            }
        });
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as-is as the index into getDatas, so the list's rows and the
                // adapter's data must stay in the same order.
                Item orderReminderItem = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_id", orderReminderItem.order_id);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The empty panel is hidden while page 1 loads; onSuccess shows it again if
                // total_count is "0".
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "4", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The field is advanced before the request; onSuccess reads the requested page to
                // choose append over replace.
                pageNum++;
                request("biz/v3/waimai/order/items", "4", pageNum);

            }
        });

        // With auto load-more, reaching the end of the list calls onLoadMore without the user
        // pulling up.
        refreshLayout.setAutoLoadMore(true);

        // The error state's retry button switches back to content and reloads
        multiStateView.setOnInflateListener((state, view) -> {
            // The error state is the one set in onFailure; content is the state set on every success.
            if (state == MultiStateView.VIEW_STATE_ERROR) {
                // The listener is attached when the error layout is inflated, because its button
                // does not exist before then.
                view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching back to content hides the error view, and startRefresh then
                        // reloads page 1 through onRefresh.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }

    /**
     * Assigned by the generated binder in onCreateView and used from initData onward.
     */
    SimpleMultiStateView multiStateView;

    /**
     * The pageNum parameter shadows the field, so the callback reads the page that was actually
     * requested. For example, request(url, "4", 2) sends {"status":"4","page":2}.
     */
    public void request(String url, String status, int pageNum) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("status", status);
            jsonObj.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObj.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both indicators are stopped because this callback serves both refresh and
                // load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    Data data = response.data;
                    List<Item> list = data.items;
                    // For example, a load-more from page 1 sets the field to 2, the request
                    // captures 2, and the rows are appended. A refresh captures 1 and replaces the
                    // list.
                    if (pageNum == 1) {
                        mAdapter.setDatas(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.appendDatas(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    // total_count is compared as a string, so only the exact text "0" shows the
                    // empty panel.
                    if ("0".equals(data.total_count)) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a missing data object,
                    // ends in this toast rather than propagating.
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // The rollback applies only to a failed load-more whose page is still current. If
                // the field is at 3 and page 3 fails, it returns to 2, so the next load-more asks
                // for 3 again. If a refresh has reset the field to 1 in the meantime, the values
                // differ and nothing changes.
                if (pageNum > 1 && ReminderFragment.this.pageNum == pageNum) {
                    ReminderFragment.this.pageNum--;
                }
                // Only error code 1003 switches to the error view; other failures leave the
                // current view state unchanged.
                if (errCode == 1003) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * 懒加载以及预加载
     */
    @Override
    protected void lazyLoad() {
        // Both checks are needed: onResume sets isPrepared, and the inherited isVisible flag must
        // also be set.
        if (!isVisible || !isPrepared) return;
        pageNum = 1;
        refreshLayout.startRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String mMsg = event.getmMsg();
        // Only the message "3" reloads the list; other RefreshEvent messages are ignored.
        if ("3".equals(mMsg)) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Called through the binder's listener on bt_refresh, which is the only id handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
