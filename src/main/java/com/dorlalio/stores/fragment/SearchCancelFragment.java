/*
 * Shows a paged list of orders fetched with status "8" for a date read from the fragment's
 * arguments, with pull-to-refresh, automatic load-more and an empty-data panel. lazyLoad and the
 * refresh button start refreshLayout's refresh, whose onRefresh listener resets pageNum to 1 and
 * calls request. Load-more increments pageNum first. The request callback replaces the data for
 * page 1 and appends it otherwise, and a failed load-more steps pageNum back. The unbinder from
 * onCreateView is released in onDestroyView, which nulls the bound fields; the callbacks check
 * refreshLayout for null so that late responses do nothing.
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

public class SearchCancelFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;

    /**
     * Kept so that onDestroyView can unbind. Afterwards refreshLayout is null, which the request
     * callbacks test.
     */
    private Unbinder unbinder;

    private OrderAdapter mAdapter;
    private int pageNum = 1;
    /**
     * Comes from the "date" argument and stays null without arguments. JSONObject.put with a null
     * value leaves the key out of the request body.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString("date");
        }
    }

    public SearchCancelFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel, null);
        // Binding here fills the view fields before onActivityCreated calls initData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set in onResume; lazyLoad requires it together with the inherited isVisible flag.
     */
    private boolean isPrepared = false;

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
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
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        // The 8 matches the status sent in request and the type extra passed to
        // OrderDetailActivity.
        mAdapter = new OrderAdapter(getActivity(), 8);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's data list directly.
                Item bean = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("order_id", bean.order_id);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The empty panel is hidden during a reload and shown again by onSuccess only when
                // total_count is "0".
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "8", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request; onSuccess checks the requested page to decide on
                // appending.
                pageNum++;
                request("biz/v3/waimai/order/items", "8", pageNum);

            }
        });

        // Scrolling to the end triggers onLoadMore automatically.
        refreshLayout.setAutoLoadMore(true);
    }


    /**
     * 懒加载以及预加载
     */
    @Override
    protected void lazyLoad() {
        // Loads only after onResume has set isPrepared and while the inherited isVisible flag is
        // set.
        if (!isVisible || !isPrepared) return;
        pageNum = 1;
        refreshLayout.startRefresh();
    }

    /**
     * pageNum is final and shadows the field, so the callback compares against the page this
     * request asked for. For example, page 2 with date D sends status "8", page 2 and date D.
     */
    public void request(String url, String status, final int pageNum) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("status", status);
            jsonObj.put("page", pageNum);
            jsonObj.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObj.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Once onDestroyView has unbound the views, refreshLayout is null, so a response
                // arriving later is dropped.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Data data = response.data;
                List<Item> list = data.items;
                // Page 1 replaces the list and any other page appends to it. After two load-mores
                // the field is 3, and a page-3 response is appended.
                if (pageNum == 1) {
                    mAdapter.setDatas(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.appendDatas(list);
                    mAdapter.notifyDataSetChanged();
                }
                // The string comparison means only the exact text "0" counts as empty.
                if ("0".equals(data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Failures stop the spinners and step a failed load-more back; the list keeps its
                // current contents.
                if (pageNum > 1 && SearchCancelFragment.this.pageNum == pageNum) {
                    // For example, if the field is 3 and page 3 fails, it drops to 2 and the next
                    // load-more retries page 3. A reset to 1 in the meantime leaves it untouched.
                    SearchCancelFragment.this.pageNum--;
                }
                // The page rollback runs before this check, so the counter is corrected even when
                // the views are gone.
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
        // This nulls listView, refreshLayout and llNoData and detaches the button listener. The
        // callbacks' null checks rely on this.
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Reached from bt_refresh through the binder; startRefresh then reloads through onRefresh.
        pageNum =1;
        refreshLayout.startRefresh();
    }

}
