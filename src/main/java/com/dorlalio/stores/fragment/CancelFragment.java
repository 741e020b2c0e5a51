/*
 * Shows a paged list of orders requested with status "8" and opens an order's detail screen when a
 * row is tapped. Views are bound in onCreateView and set up by initData in onActivityCreated.
 * Loading starts from onResume through lazyLoad, which begins a refresh once the fragment is
 * visible. The refresh layout's onRefresh and onLoadMore call request with the shared pageNum, and
 * its callback replaces or appends the adapter's rows and switches the empty panel and the
 * multi-state view. An event-bus message or the refresh button starts the same refresh.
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

import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelFragment extends CustomerBaseFragment {
    /**
     * Bound by the view binder in onCreateView; null before that.
     */
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    SimpleMultiStateView multiStateView;

    /**
     * Page of the latest request: 1 after a refresh, raised by load-more, and stepped back by a
     * failed load-more.
     */
    private int pageNum=1;
    /**
     * Becomes true in onResume and gates lazyLoad.
     */
    private boolean isPrepared=false;
    private OrderAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cancel, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared=true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs the views bound in onCreateView, and it must install the refresh listener
        // before onResume's lazyLoad starts a refresh.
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
        // The adapter gets 8, the same value the requests send as status and the detail screen
        // receives as type.
        mAdapter=new OrderAdapter(getActivity(),8);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes the adapter's current rows directly.
                Item item=mAdapter.getDatas().get(i);
                Intent intent=new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type",8);
                intent.putExtra("order_id",item.order_id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                // Page 1 makes the response replace the rows instead of appending.
                pageNum=1;
                request("biz/v3/waimai/order/items","8",pageNum);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Raised before sending; onFailure lowers it again if this page fails.
                pageNum++;
                request("biz/v3/waimai/order/items","8",pageNum);
            }

        });
        refreshLayout.setAutoLoadMore(true);
        multiStateView.setOnInflateListener((viewState, view) -> {
            // The error state's retry button goes back to content and refreshes
            if (viewState==MultiStateView.VIEW_STATE_ERROR){
                view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited. Loading happens only once both the visibility flag and the
        // resumed flag are set.
        if(!isVisible ||!isPrepared) {
            return;
        }
        pageNum=1;
        // Switching back to content first clears an error view left by an earlier failed load
        // before the new refresh starts.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        refreshLayout.startRefresh();
    }

    /**
     * Posts {"status": status, "page": page}. A JSONException is only printed and the partial
     * object is still sent.
     */
    public void request(String url, String status, int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, value, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    Data data=response.data;
                    // A missing data object throws here and lands in the toast below, leaving the
                    // adapter's rows unchanged.
                    List<Item> items=data.items;
                    // Reads the page argument of this request, not the field's current value.
                    if (page==1){
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Only a total_count of exactly "0" shows the empty panel.
                    if ("0".equals(data.total_count)){
                        llNoData.setVisibility(View.VISIBLE);
                    }else {
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(),R.string.出现异常,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                // A failed load-more returns pageNum to the previous page so the next attempt
                // repeats it, for example 3 back to 2, then page 3 again. This happens only if no
                // refresh has changed pageNum since.
                if (page>1 && pageNum==page) pageNum--;
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Error code 1003 switches to the error view; other failures only stop the
                // spinners.
                if (errCode==1003){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent){
        // Only the message "l2" refreshes this list.
        if ("l2".equals(refreshEvent.getmMsg())){
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the view binder for bt_refresh; other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
