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
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows messages requested with type 3, with pull-to-refresh and paging. The first page loads only
 * once the fragment is visible and its views are bound.
 */
public class MessageComplainFragment extends CustomerBaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;

    private MessageAdapter adapter;
    private boolean isPrepared = false;
    private boolean mHasLoadedOnce = false;
    private int pageNum = 1;
    /**
     * Index of the last clicked row. The read callback uses it to find the item to mark, so it is
     * read when the response arrives, not at click time.
     */
    private int position = 0;
    /**
     * Set from tsumsg_count on each successful page load and lowered by one for each successful
     * read.
     */
    private int count = 0;

    Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Saved before the request so onSuccess can update this row.
                position = i;
                Item item = adapter.getDatas().get(i);
                // Only items whose is_read is "0" send a request; clicking any other item does
                // nothing.
                if (item.is_read.equals("0")) {
                    requestRead("biz/shop/msg/read", item.msg_id);
                }
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh resets paging, so onSuccess replaces the list instead of appending to
                // it.
                pageNum = 1;
                requestData("biz/shop/msg/items", 3, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request; onSuccess checks the requested page to choose
                // between replacing and appending.
                pageNum++;
                requestData("biz/shop/msg/items", 3, pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        // Set before lazyLoad so the call below can start loading if the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only while visible, after initData, and until the first successful response sets
        // mHasLoadedOnce.
        if (!isVisible || mHasLoadedOnce || !isPrepared) {
            return;
        }
        if (pageNum == 1) {
            // startRefresh triggers onRefresh, which requests page 1.
            refreshLayout.startRefresh();
        }
    }

    public void requestRead(String url, String msgId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_id", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, body, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Marks the row read in place instead of reloading the list.
                List<Item> list = adapter.getDatas();
                Item item = list.get(position);
                item.is_read = "1";
                list.set(position, item);
                adapter.setDatas(list);
                adapter.notifyDataSetChanged();
                // Keeps the badge in step without another request. The other counts come from the
                // last loaded page, so data must already be set.
                count--;
                showMessageNum(data.odrmsg_count, data.pijmsg_count, count + "", data.sysmsg_count);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void requestData(String url, int type, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, body, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // After the first success, lazyLoad no longer starts loads.
                mHasLoadedOnce = true;
                // Both are finished because this callback serves either a refresh or a load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                data = bizResponse.data;
                if (page == 1) {
                    adapter.setDatas(data.items);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(data.items);
                    adapter.notifyDataSetChanged();
                }
                // Integer.parseInt throws NumberFormatException if tsumsg_count is null or not a
                // plain integer.
                count = Integer.parseInt(data.tsumsg_count);
                showMessageNum(data.odrmsg_count, data.pijmsg_count, data.tsumsg_count, data.sysmsg_count);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Stops the header and footer spinners on failure too, so they do not stay shown.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // A failed load-more returns to the previous page so the next one requests it again.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
            }
        });
    }

    public void showMessageNum(String odrmsgCount, String pijmsgCount, String tsumsgCount, String sysmsgCount) {
        // The host must be a MessageManagerActivity; any other host throws ClassCastException
        // here.
        MessageManagerActivity managerActivity = (MessageManagerActivity) getActivity();
        if (managerActivity == null) {
            return;
        }
        managerActivity.showMessageNum(odrmsgCount, pijmsgCount, tsumsgCount, sysmsgCount);
    }
}
