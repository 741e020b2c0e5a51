/*
 * Searches orders by order number or phone text, shown in a pull-to-refresh list with an
 * empty-state panel. A search action or the refresh button starts the refresh layout, whose
 * refresh callback resets to page 1 and calls request; load-more increments the shared pageNum and
 * requests the next page. Row actions from the adapter go to requestChange, which posts the order
 * id and, on success, restarts the refresh so the list reloads. A delayed handler message shows
 * the soft keyboard after the field is tapped or searched.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.dialog.SecondCodeDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.module.print.utils.print.BtPrintUtil;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.ClearEditText;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zj.btsdk.BluetoothService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 订单搜索 activity
 * */
public class OrderSearchActivity extends BaseActivity {


    /**
     * Assigned by OrderSearchActivity$$ViewBinder during ButterKnife.bind in onCreate; they are
     * null before that call.
     */
    ClearEditText etOrderNum;
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;

    private OrderAdapter mAdapter;
    /**
     * Last page requested; reset to 1 by a refresh, raised by load-more, and stepped back when a
     * load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Trimmed search text captured when a search starts, so later pages reuse it even if the field
     * is edited afterwards.
     */
    private String searchContent;

    /**
     * Stays null when MainActivity.instance is not set.
     */
    private BluetoothService btService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        // Must run before initData, which dereferences the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (MainActivity.instance != null) {
            btService = MainActivity.instance.getService();
        }

        // Empty-state panel is visible until the first refresh hides it.
        llNoData.setVisibility(View.VISIBLE);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);

        mAdapter = new OrderAdapter(this, 0);

        // The adapter reports an action type and row position; each recognised type posts to its
        // own endpoint or opens a dialog or screen, and an unrecognised type is ignored.
        mAdapter.setChangeListener((type, position) -> {
            Item item = mAdapter.getDatas().get(position);
            if ("shop_send".equals(type)) {
                requestChange("biz/v3/waimai/order/pei", item.order_id, "shop_send");
            } else if ("shop_qiang".equals(type)) {
                requestChange("biz/v3/waimai/order/qiang", item.order_id, "shop_qiang");
            } else if ("complete".equals(type)) {
                requestChange("biz/v3/waimai/order/delivered", item.order_id, "complete");
            } else if ("verifi".equals(type)) {
                showScanDialg();
            } else if ("print".equals(type)) {
                requestChange("biz/v3/waimai/order/detail", item.order_id, "print");
            } else if ("eva_reply".equals(type)) {
                Intent intent = new Intent(this, EvaluationReplyActivity.class);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row, passing type 1 together with the
                // order id.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(OrderSearchActivity.this, OrderDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                // A refresh always restarts from page 1, so request replaces the adapter contents
                // instead of appending.
                pageNum = 1;
                request("biz/v3/waimai/order/items", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; onFailure steps it back if this page fails.
                pageNum++;
                request("biz/v3/waimai/order/items", pageNum);
            }
        });

        etOrderNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action consumes it; other editor actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Queues the keyboard check half a second later, before the empty-text check,
                    // so it runs whether or not the search starts.
                    handler.sendEmptyMessageDelayed(0, 500);
                    searchContent = etOrderNum.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtil.show(OrderSearchActivity.this, getString(R.string.请输入订单号或手机号));
                    } else {
                        // Starting the refresh triggers onRefresh above, which performs the actual
                        // page-1 request.
                        refreshLayout.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        etOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard only when the input method is not already active for the
            // search field.
            if (!imm.isActive(etOrderNum)) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    /**
     * Handles only the two ids wired by the view binder; the refresh button repeats the editor's
     * search-action path.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_refresh:

                searchContent = etOrderNum.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    ToastUtil.show(OrderSearchActivity.this, getString(R.string.请输入订单号或手机号));
                } else {
                    refreshLayout.startRefresh();
                }
                break;
        }

    }


    /*
     * "page": 页码,  integer
     * "search": 搜索内容,  string
     */


    public void request(String url, int pageNum) {
        // Sends the page and the text stored in searchContent; a JSONException is only printed,
        // and the request still goes out.
        JSONObject param = new JSONObject();
        try {
            param.put("page", pageNum);
            param.put("search", searchContent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Inside the callback, pageNum refers to this method's parameter, the page this call asked
        // for, not the field.
        HttpRequestUtil.httpRequest(url, param.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Both indicators are finished because a response can answer either a refresh or a
                // load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                List<Item> list = bizResponse.data.items;
                // The first page asked for replaces the list and later pages are appended to it.
                if (pageNum == 1) {
                    mAdapter.setDatas(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.appendDatas(list);
                    mAdapter.notifyDataSetChanged();
                }
                // total_count is compared as the string "0", so any other value hides the
                // empty-state panel.
                if ("0".equals(bizResponse.data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // Rolls the field back only for a failed load-more that is still the latest page;
                // e.g. field 3, page 3 fails, field becomes 2 and the next load-more asks for 3
                // again; if a refresh has since reset the field to 1, it is left alone.
                if (pageNum > 1 && OrderSearchActivity.this.pageNum == pageNum) {
                    OrderSearchActivity.this.pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }


    /**
     * Posts only the order id; type selects the success toast. The progress dialog is dismissed on
     * both success and failure.
     */
    public void requestChange(String url, String order_id, String type) {
        JSONObject param = new JSONObject();
        try {
            param.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String string = param.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, string, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Reloads the list from page 1 so rows reflect the changed order state.
                refreshLayout.startRefresh();
                if ("shop_send".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                } else if ("shop_qiang".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                } else if ("complete".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.配送完成), R.mipmap.ic_success);
                } else if ("print".equals(type)) {
                    Data data = bizResponse.data;
                    new BtPrintUtil();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /*
     * 显示核销码dialog
     */
    public void showScanDialg() {
        // Builds a dialog whose confirm, cancel and scan buttons each dismiss it.
        final SecondCodeDialog secondCodeDialog = new SecondCodeDialog(this);
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast, and the dialog is then dismissed whether or not the
                // code was empty.
                if (Utils.isEmpty(secondCodeDialog.getcode())) {
                    ToastUtil.show(OrderSearchActivity.this, getString(R.string.核销码不能为空));
                }
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setScanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan button opens the scanning screen and closes this dialog.
                Intent intent = new Intent(OrderSearchActivity.this, ScanOrderActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();
    }
}
