/*
 * Shows a paged, pull-to-refresh list of type-4 messages and passes all four unread counts to the
 * hosting MessageManagerActivity. initData wires the adapter and refresh listeners, then lazyLoad
 * starts the first refresh only once the fragment is visible, prepared and not yet loaded.
 * onRefresh and onLoadMore both call requestData, which replaces or appends items and resets count
 * from sysmsg_count. Tapping an unread row calls requestRead, whose callback uses the shared
 * fields p, count and data. Both callbacks send the user to login through Utils.goLogin when
 * asked.
 */
package com.dorlalio.stores.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.MessageManagerActivity;
import com.dorlalio.stores.adapter.MessageAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息管理
 */
public class MessageSystemFragment extends CustomerBaseFragment {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreateView and are used by every method
     * that touches the list or refresh layout.
     */
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    private MessageAdapter adapter;

    /**
     * This flag stays false until initData has built the views and listeners, so an earlier
     * lazyLoad does nothing.
     */
    private boolean isPrepared = false;
    /**
     * Set on the first successful page; after that, lazyLoad never starts an automatic refresh
     * again.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Holds the page last requested, where 1 means a full refresh. onLoadMore raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Holds the row position of the last tap. requestRead's callback marks whichever row p holds
     * when the response arrives.
     */
    private int p = 0;
    /**
     * Local unread count for system messages, reset from sysmsg_count on every page and lowered by
     * one for each successful read.
     */
    private int count = 0;
    /**
     * Holds the last page response. Rows reach the adapter only in the same callback that sets it,
     * so data is set before any tap can use it.
     */
    Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        View popupWindowView = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, popupWindowView);
        return popupWindowView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        adapter = new MessageAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                p = position;
                Item item = adapter.getDatas().get(position);
                // Rows whose is_read is anything other than "0" send no request.
                if (item.is_read.equals("0")) {//未读数据
                    requestRead("biz/shop/msg/read", item.msg_id);
                }
            }
        });

        // 下拉刷新 上拉加载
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
                //刷新
                pageNum = 1;
                // Type 4 is what separates this list from the order fragment, which sends 1 to the
                // same endpoint.
                requestData("biz/shop/msg/items", 4, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载
                pageNum++;
                // pageNum is already raised here; if the request fails, onFailure lowers it back.
                requestData("biz/shop/msg/items", 4, pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        isPrepared = true;
        // This call covers a fragment that is already visible when its views become ready; without
        // it, that first load would not start here.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Example: isVisible is true but initData has not run yet, so isPrepared is false and the
        // method returns.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        if (pageNum == 1) {
            // The first load goes through the refresh layout so that its onRefresh handler issues
            // the page-1 request.
            refreshLayout.startRefresh();
        }
    }

    /**
     * Sends the order_id argument as msg_id behind a progress dialog. On success it marks row p
     * read locally instead of reloading the list.
     */
    public void requestRead(String url, String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                List<Item> datas = adapter.getDatas();
                Item goodsItem = datas.get(p);
                goodsItem.is_read = "1";
                // The same Item object and list are written back, and notifyDataSetChanged redraws
                // the row as read.
                datas.set(p, goodsItem);
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();

                count--;
                // The lowered count replaces only the fourth, system slot; the other three counts
                // come from the last page. Example: sysmsg_count "3" becomes "2".
                showMessageNum(data.odrmsg_count, data.pijmsg_count, data.tsumsg_count, count + "");
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                // Dismissing first keeps the dialog from staying open while the login screen is
                // opened.
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * Posts page and type, then updates the adapter and all four badges. The captured page decides
     * between replacing and appending, not the current pageNum.
     */
    public void requestData(String url, int type, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The flag is set only on success, so a failed first load lets lazyLoad try again
                // later.
                mHasLoadedOnce = true;
                // Both finish calls run because the callback does not know whether a refresh or a
                // load-more started it.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                data = response.data;
                if (page == 1) {
                    adapter.setDatas(data.items);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(data.items);
                    adapter.notifyDataSetChanged();
                }

                // Integer.parseInt needs a decimal string. Resetting count here discards any local
                // decrements made since the last page.
                count = Integer.parseInt(data.sysmsg_count);
                showMessageNum(data.odrmsg_count, data.pijmsg_count, data.tsumsg_count, data.sysmsg_count);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // The rollback happens only if no newer request has moved pageNum. Example: page 3
                // fails while pageNum is 3, so pageNum becomes 2 and the next load-more asks for 3
                // again.
                if (page > 1 && page == pageNum) {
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

    /**
     * Passes all four count strings to the activity unchanged, with no parsing in this fragment.
     */
    public void showMessageNum(String odrmsg_count, String pijmsg_count, String tsumsg_count,
                               String sysmsg_count) {
        // The host is looked up on every call and cast; a host that is not a
        // MessageManagerActivity makes the cast throw.
        MessageManagerActivity activity = (MessageManagerActivity) getActivity();
        // getActivity is null once the fragment is detached, so a late network callback returns
        // here.
        if (activity == null) {
            return;
        }
        activity.showMessageNum(odrmsg_count, pijmsg_count, tsumsg_count, sysmsg_count);
    }
}
