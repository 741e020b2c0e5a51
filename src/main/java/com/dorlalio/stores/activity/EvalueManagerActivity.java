/*
 * Shows a pull-to-refresh list of evaluations with three drop-down filters: content, satisfaction
 * and reply status. Choosing a filter stores a code in mContent, mType or mReply and starts a
 * refresh. A refresh resets pageNum to 1 and load-more increments it, and requestData then posts
 * the page with the three codes and either replaces or appends the adapter's items. Each header
 * click dismisses the other two popups first, so at most one is open at a time. The activity
 * registers with EventBus in initData, unregisters in onDestroy, and reloads when a RefreshEvent
 * carries "eva_ok".
 */
package com.dorlalio.stores.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.EvaCommonAdapter;
import com.dorlalio.stores.adapter.ShopEvaluationAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class EvalueManagerActivity extends BaseActivity {

    TextView titleName;
    LinearLayout llNoData;
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    TextView tvContent;
    LinearLayout llContent;
    TextView tvSatisfaction;
    LinearLayout llSatisfaction;
    TextView tvStatus;
    LinearLayout llStatus;
    View line;

    private int popHeight;

    private ShopEvaluationAdapter adapter;
    /**
     * The current page. The refresh listener writes it, and requestData's callbacks compare it
     * with the requested page to drop stale responses and to roll back a failed load-more.
     */
    private int pageNum = 1;

    MyPopupWindow contentByPop;
    ListView contentByList;
    private EvaCommonAdapter contentAdapter;
    List<String> contentByData = new ArrayList<>();

    MyPopupWindow satisfactionByPop;
    ListView satisfactionByList;
    private EvaCommonAdapter satisfactionAdapter;
    List<String> satisfactionByData = new ArrayList<>();

    MyPopupWindow statusByPop;
    ListView statusByList;
    private EvaCommonAdapter statusAdapter;
    List<String> statusByData = new ArrayList<>();

    private int mContent = 1; // 评价内容  1全部；2有内容
    private int mType = 1; // 满意度 1全部；2满意；3不满意；4一般
    private int mReply = 1; // 回复状态 1全部；2己回复；3没回复


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_manager);
        // Binding must come before initData, because initData uses the bound views straight away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.评价管理);

        adapter = new ShopEvaluationAdapter(this);
        listView.setAdapter(adapter);

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);

        refreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);

        // Both callbacks share pageNum. A refresh resets it to 1 so the response replaces the
        // list, and load-more advances it so the response is appended.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                requestData("biz/waimai/comment/comment/items", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                requestData("biz/waimai/comment/comment/items", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);


        LayoutInflater inflater = LayoutInflater.from(this);
        contentByData.add(getString(R.string.全部));
        contentByData.add(getString(R.string.有内容));
        // All three popups inflate the same popup_choose layout. In each one, a tap on
        // frame_layout dismisses that popup and clears its header's selected state.
        View conentView = inflater.inflate(R.layout.popup_choose, null);
        contentByList = conentView.findViewById(R.id.lv_view);
        FrameLayout frameLayout = conentView.findViewById(R.id.frame_layout);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(0);
            }
        });

        contentAdapter = new EvaCommonAdapter(this);
        contentAdapter.setData(contentByData);
        contentByList.setAdapter(contentAdapter);
        contentByList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contentAdapter.setSelected(position);
                contentAdapter.notifyDataSetChanged();
                // Position 0 ends as code 1 (all) and position 1 as code 2 (has content), because
                // the branches below set mContent explicitly.
                mContent = position + 1;
                if (position == 0) {
                    tvContent.setText(R.string.有无内容);
                    mContent = 1;
                } else {
                    tvContent.setText(contentByData.get(position));
                    mContent = 2;
                }
                dismissPop(0);

                // Starting a refresh runs onRefresh, which reloads from page 1 with the new
                // filter.
                refreshLayout.startRefresh();
            }
        });
        contentByPop = MyPop(conentView);


        // The list order is all, satisfied, average, unsatisfied. The mType codes use 3 for
        // unsatisfied and 4 for average, so the listener below swaps them.
        satisfactionByData.add(getString(R.string.全部));
        satisfactionByData.add(getString(R.string.满意));
        satisfactionByData.add(getString(R.string.一般));
        satisfactionByData.add(getString(R.string.不满意));
        View satisfactionView = inflater.inflate(R.layout.popup_choose, null);
        satisfactionByList = satisfactionView.findViewById(R.id.lv_view);
        FrameLayout frameLayout1 = satisfactionView.findViewById(R.id.frame_layout);
        frameLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(1);
            }
        });

        satisfactionAdapter = new EvaCommonAdapter(this);
        satisfactionAdapter.setData(satisfactionByData);
        satisfactionByList.setAdapter(satisfactionAdapter);
        satisfactionByList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                satisfactionAdapter.setSelected(position);
                satisfactionAdapter.notifyDataSetChanged();
                // Worked example: position 2 (average) gives 3, which is swapped to 4. Position 3
                // (unsatisfied) gives 4, which is swapped to 3. Positions 0 and 1 pass through as
                // 1 and 2.
                mType = position + 1;
                if (mType == 3) {
                    mType = 4;
                } else if (mType == 4) {
                    mType = 3;
                }

                if (position == 0) {
                    tvSatisfaction.setText(R.string.满意程度);
                } else {
                    tvSatisfaction.setText(satisfactionByData.get(position));
                }
                dismissPop(1);

                refreshLayout.startRefresh();
            }
        });
        satisfactionByPop = MyPop(satisfactionView);


        statusByData.add(getString(R.string.全部));
        statusByData.add(getString(R.string.已回复));
        statusByData.add(getString(R.string.未回复));
        View statusView = inflater.inflate(R.layout.popup_choose, null);
        statusByList = statusView.findViewById(R.id.lv_view);
        FrameLayout frameLayout2 = statusView.findViewById(R.id.frame_layout);
        frameLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(2);
            }
        });

        statusAdapter = new EvaCommonAdapter(this);
        statusAdapter.setData(statusByData);
        statusByList.setAdapter(statusAdapter);
        statusByList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statusAdapter.setSelected(position);
                statusAdapter.notifyDataSetChanged();
                // Positions 0, 1 and 2 map directly to codes 1, 2 and 3, matching the list order
                // all, replied, not replied.
                mReply = position + 1;
                if (position == 0) {
                    tvStatus.setText(R.string.回复状态);
                } else {
                    tvStatus.setText(statusByData.get(position));
                }

                dismissPop(2);

                refreshLayout.startRefresh();
            }
        });
        statusByPop = MyPop(statusView);

        // The initial load, run with all three filters at code 1.
        refreshLayout.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Handles the three filter headers and the back button. Each header first closes the other two
     * popups, then toggles its own: it dismisses it if it is showing, otherwise shows it and marks
     * the header selected.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                dismissPop(1);
                dismissPop(2);
                if (contentByPop.isShowing()) {
                    dismissPop(0);
                } else {
                    // The popup opens anchored below the line view.
                    contentByPop.showAsDropDown(line);
                    llContent.setSelected(true);
                }
                break;
            case R.id.ll_satisfaction:
                dismissPop(0);
                dismissPop(2);
                if (satisfactionByPop.isShowing()) {
                    dismissPop(1);
                } else {
                    satisfactionByPop.showAsDropDown(line);
                    llSatisfaction.setSelected(true);
                }
                break;
            case R.id.ll_status:
                dismissPop(0);
                dismissPop(1);
                if (statusByPop.isShowing()) {
                    dismissPop(2);
                } else {
                    statusByPop.showAsDropDown(line);
                    llStatus.setSelected(true);
                }
                break;
            case R.id.titleBack:
                finish();
                break;
        }
    }


    /**
     * _tag 0, 1 and 2 select the content, satisfaction and status popups; any other value does
     * nothing. The popups are null-checked, but the header views are not, so this needs the views
     * to be bound.
     */
    public void dismissPop(int _tag) {
        switch (_tag) {
            case 0:
                if (contentByPop != null && contentByPop.isShowing()) {
                    contentByPop.dismiss();
                }
                llContent.setSelected(false);
                break;
            case 1:
                if (satisfactionByPop != null && satisfactionByPop.isShowing()) {
                    satisfactionByPop.dismiss();
                }
                llSatisfaction.setSelected(false);
                break;
            case 2:
                if (statusByPop != null && statusByPop.isShowing()) {
                    statusByPop.dismiss();
                }
                llStatus.setSelected(false);
                break;
        }
    }


    /**
     * Sends the page number and all three filter codes. The result replaces the list when page is
     * 1 and is appended otherwise.
     */
    public void requestData(String url, int page) {
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("content", mContent);
            object.put("type", mType);
            object.put("reply", mReply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both finish calls are made whichever gesture started the request, so the refresh
                // layout's indicators end on every success.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                List<Item> items = response.data.items;
                // A response for a page that is no longer the current one is discarded.
                if (page != pageNum) {
                    return;
                }
                if (page == 1) {
                    adapter.setDatas(items);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(items);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Worked example: a load-more that raised pageNum from 2 to 3 and then failed sets
                // it back to 2, so the next load-more asks for page 3 again. A failure on page 1,
                // or for a page that is no longer current, leaves pageNum as it is.
                if (page > 1 && page == pageNum) {
                    pageNum--;
                }
            }
        });
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "eva_ok" message triggers a reload; any other message is ignored.
        if ("eva_ok".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    private MyPopupWindow MyPop(View view) {
        // This local shadows the popHeight field. The height is the screen height minus 98 dp and
        // minus the status bar height, and the width matches the parent.
        int popHeight = Utils.getScreenH(this) - Utils.dipToPx(this, 98.0F) - Utils.getStatusBarHeight(this);
        return new MyPopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, popHeight);
    }

}
