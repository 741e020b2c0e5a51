/*
 * Shows a paged list of orders requested with status "5", opens an order's detail screen on tap,
 * and lets the user refuse or grant a refund on a row through dialogs that post the decision to
 * the server. Views are bound in onCreateView, set up by initData in onActivityCreated, and first
 * loaded from onResume through lazyLoad. Every list load goes through the refresh layout's
 * onRefresh or onLoadMore, which call request with the shared pageNum. A refund action stores the
 * chosen row in item, and a confirmed dialog calls requestChange, which refreshes the list on
 * success.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorlalio.stores.adapter.orderManager.OrderBackAdapter;
import com.dorlalio.stores.dialog.BackDialog;
import com.dorlalio.stores.dialog.RefuseDialog;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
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

public class BackOrderFragment extends CustomerBaseFragment {
    /**
     * These four fields are filled by the view binder in onCreateView and are null before that.
     */
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    SimpleMultiStateView multiStateView;

    /**
     * Page of the latest list request: set to 1 by a refresh, raised by load-more, and stepped
     * back when a load-more fails.
     */
    private int pageNum=1;
    /**
     * Set only in onResume, so lazyLoad does nothing until the fragment has resumed at least once.
     */
    private boolean isPrepared=false;
    private OrderBackAdapter mAdapter;
    /**
     * Overwritten by each successful response, so it holds the rows of the last page received, not
     * the whole list.
     */
    private List<Item> items=new ArrayList<Item>();
    /**
     * Row picked through the adapter's change listener; the dialogs' confirm handlers read its
     * order_id and amount later.
     */
    Item item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so refresh events reach this fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here comes before onActivityCreated, where initData uses the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_back_order, null);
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
        // Runs after the views are bound and before onResume starts the first refresh, so the
        // refresh listener is already set when lazyLoad triggers it.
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
        mAdapter=new OrderBackAdapter(getActivity(),5);
        mAdapter.setChangeListener(new OrderBackAdapter.OnChangeListener() {
            @Override
            public void change(String type, int id) {
                // id is used as a position in the adapter's current rows. The row is kept in a
                // field because the dialog's confirm handler runs after this call returns.
                item=mAdapter.getDatas().get(id);
                if ("refuse".equals(type)){
                    showRefuseDialog("refuse");
                }else if ("back".equals(type)){
                    showBackDialog("back");
                }
            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes the adapter's rows. The detail screen gets the row's
                // order id and the same type value 5 that the list requests use.
                Item item=mAdapter.getDatas().get(i);
                Intent intent=new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type",5);
                intent.putExtra("order_id",item.order_id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Hides the empty panel while loading; request shows it again if the response
                // reports a total of "0".
                llNoData.setVisibility(View.GONE);
                // Page 1 makes request's callback replace the adapter's rows instead of appending
                // to them.
                pageNum=1;
                request("biz/v3/waimai/order/items","5",pageNum);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request is sent; onFailure steps it back if this page
                // fails.
                pageNum++;
                request("biz/v3/waimai/order/items","5",pageNum);
            }

        });
        refreshLayout.setAutoLoadMore(true);
        // The listener runs when a state's view is inflated, so the retry button is wired once the
        // error view exists.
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

    /**
     * Requests the current pageNum without resetting it. With pageNum at 3 it asks for page 3
     * again and appends the result.
     */
    public void requestData(){
        request("biz/v3/waimai/order/items","5",pageNum);
    }

    /**
     * Sends {"status": status, "page": page} as a JSON string. A JSONException is only logged, and
     * whatever was built is sent.
     */
    public void request(String url,String status,int page){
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
                // Both finish calls run whichever gesture started the request, so the active
                // spinner always stops.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    Data data=response.data;
                    // A missing data object throws here and ends in the toast below, leaving the
                    // adapter's rows as they were.
                    items=data.items;
                    // Reads the page argument passed to request.
                    if (page==1){
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // total_count is compared as a string. Only exactly "0" shows the empty panel,
                    // so an empty later page leaves the panel hidden.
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
                // Rolls back a failed load-more so the next one asks for the same page. With
                // pageNum 3 and page 3 failing, pageNum goes back to 2 and the next load-more
                // requests 3 again. If a refresh has reset pageNum to 1 in the meantime, the check
                // fails and pageNum is left alone.
                if (page>1 && pageNum==page) pageNum--;
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Only error code 1003 shows the error view with its retry button; any other
                // failure just stops the spinners.
                if (errCode==1003){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // isVisible comes from CustomerBaseFragment. Both flags must be true, so the first load
        // waits until the fragment is resumed and visible.
        if(!isVisible ||!isPrepared) {
            return;
        }
        pageNum=1;
        // startRefresh runs the onRefresh callback set in initData, which sends the page-1
        // request.
        refreshLayout.startRefresh();
    }

    /**
     * Posts {"order_id", "reply"} to url and shows a progress dialog until the reply arrives. type
     * only decides the toast after success.
     */
    public void requestChange(String url,String order_id,String reply,String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            jsonObject.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, value, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                // Dismissed before the activity check, so the progress dialog closes even when the
                // screen is gone.
                ProgressDialogUtil.dismiss();
                // A reply that lands after the fragment has left its activity has no screen to
                // refresh or toast on.
                if (getActivity()==null){
                    return;
                }
                // A type other than "refuse" or "back" gets neither a refresh nor a toast.
                if ("refuse".equals(type)){
                    refreshLayout.startRefresh();
                    ToastUtil.show(getActivity(),getString(R.string.拒绝成功));
                }else if ("back".equals(type)){
                    refreshLayout.startRefresh();
                    ToastUtil.show(getActivity(),getString(R.string.退款成功));
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void showRefuseDialog(String type){
        RefuseDialog refuseDialog=new RefuseDialog(getActivity());
        refuseDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refuseDialog.dismiss();
            }
        });
        refuseDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content=refuseDialog.getContent();
                // An empty reason keeps the dialog open and shows a prompt; only a non-empty
                // reason is sent.
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show(getActivity(),getString(R.string.请输入拒绝退款原因));
                    return;
                }
                // item is the row the change listener stored when this dialog was opened.
                requestChange("biz/v3/waimai/order/refund_refused",item.order_id,content,type);
                refuseDialog.dismiss();
            }
        });
        refuseDialog.show();
    }

    public void showBackDialog(String type){
        BackDialog backDialog=new BackDialog(getActivity());
        // Prefills the row's amount. Whatever is left in the field is sent as the reply, with no
        // empty check.
        backDialog.setContent(item.amount);
        backDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backDialog.dismiss();
            }
        });
        backDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content=backDialog.getContent();
                // Here the dialog closes before sending; the refuse dialog sends first and then
                // closes.
                backDialog.dismiss();
                requestChange("biz/v3/waimai/order/refund",item.order_id,content,type);
            }
        });
        backDialog.show();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent){
        // Only the message "4" triggers a refresh; other messages on the bus are ignored.
        if ("4".equals(refreshEvent.getmMsg())){
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through the view binder for bt_refresh; any other id falls through the switch with no
     * effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
