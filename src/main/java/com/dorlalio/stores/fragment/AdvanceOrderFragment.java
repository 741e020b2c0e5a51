/*
 * Lists the orders for the day passed in the "date" argument, loading them page by page from the
 * server through pull-to-refresh and automatic load-more, and lets the user cancel an order, apply
 * for its delivery or open its detail screen. initData, run once the activity exists, builds the
 * refresh header and footer, the adapter and every listener. onResume marks the fragment prepared,
 * and lazyLoad starts a refresh only when it is also visible. A refresh resets pageNum to 1 and
 * replaces the list, while load-more increments it and appends. After a successful "eatout"
 * action, requestChange may chain a detail request that prints the order.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.AdvanceOrderDetailActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.ScanOrderActivity;
import com.dorlalio.stores.activity.WaimaiResumeActivity;
import com.dorlalio.stores.adapter.AdvanceOrderAdapter;
import com.dorlalio.stores.dialog.SecondCodeDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.print.IBasePrint;
import com.dorlalio.stores.print.PrintManager;
import com.dorlalio.stores.module.print.utils.PrintUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.orhanobut.hawk.Hawk;
import com.zj.btsdk.BluetoothService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceOrderFragment extends CustomerBaseFragment {

    /**
     * These four fields are assigned by the view binder in onCreateView and must not be used
     * before it runs.
     */
    Button btRefresh;
    LinearLayout llNoData;
    ListView listView;
    TwinklingRefreshLayout refreshLayout;

    private BluetoothService btService;
    private AdvanceOrderAdapter mAdapter;
    /**
     * Epoch milliseconds from the arguments, formatted as yyyy-MM-dd for every page request.
     */
    private Long date;
    /**
     * Page most recently requested, where 1 is the first page. It is shared by refresh, load-more
     * and the failure rollback in request.
     */
    private int pageNum;

    /**
     * Set in onResume. Together with isVisible, it gates lazyLoad so that loading starts only for
     * a resumed, visible fragment.
     */
    private boolean isPrepared = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // The fragment must be created with arguments. Bundle.getLong returns 0 when "date" is
        // absent, which formats as the epoch day and so selects adapter type 1.
        date = getArguments().getLong("date");
        Log.e("SimpleDateFormat", "initBlueData: " + date);
        // When no MainActivity instance exists, btService stays null.
        if (MainActivity.instance != null) {
            //获取BluetoothService对象
            btService = MainActivity.instance.getService();
        }
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        mAdapter = new AdvanceOrderAdapter(getActivity());
        // Builds today's date string in GMT+08:00. Calendar months are zero-based, so index 2
        // becomes 3, and %02d pads it to "03" to match the MM and dd of longToString.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 与 longToString 的 yyyy-MM-dd 格式保持一致（月、日补零）
        if (longToString(date).equals(String.format("%d-%02d-%02d", year, month, day))) {
            Log.e("SimpleDateFormat", "TextUtils0: " + date);
            // Type 0 is chosen only when the argument date equals today; every other day gets type
            // 1.
            mAdapter.setType(0);
        } else {
            Log.e("SimpleDateFormat", "TextUtils1: " + date);
            mAdapter.setType(1);
        }
        //设置ListAdapter中的监听
        mAdapter.setChangeListener(new AdvanceOrderAdapter.OnChangeListener() {
            @Override
            public void change(String type, int position) {
                Item item = mAdapter.getDatas().get(position);
                if ("cancel".equals(type)) {
                    requestChange("biz/v3/waimai/order/cancel", item.order_id, type);
                } else if ("eatout".equals(type)/*出餐*/) {
                    requestChange("biz/v3/waimai/order/apply_delivery",item.order_id, type);
                }
            }
        });
        listView.setAdapter(mAdapter);
        //设置点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), AdvanceOrderDetailActivity.class);
                intent.putExtra("type",6);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });
        //下拉刷新与加载更多监听
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The panel is hidden before the request, so it reappears only if the new first
                // page reports a zero total.
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/yuding", longToString(date), pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is advanced before the request. If the request fails, onFailure rolls it
                // back, so the next load-more asks for the same page again.
                pageNum++;
                request("biz/v3/waimai/order/yuding", longToString(date), pageNum);
            }
        });

        refreshLayout.setAutoLoadMore(true);

    }

    /**
     * Posts {"date","page"} to the server. Whether the result replaces or extends the list depends
     * on the pagenum argument.
     */
    public void request(String url, String date, final int pagenum) {
        // The body looks like {"date":"yyyy-MM-dd","page":2}.
        JSONObject m = new JSONObject();
        try {
            m.put("date", date);
            m.put("page", pagenum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String rules = m.toString();
        HttpRequestUtil.httpRequest(url, rules, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse s) {
                // Both indicators are finished whichever gesture started the load, so the running
                // one always stops.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Data data = s.data;
                List<Item> items = data.items;
                // pagenum is the value captured for this call. A refresh sets page 1, then two
                // load-mores append pages 2 and 3 after it.
                if (pagenum == 1) {
                    mAdapter.setDatas(items);
                    mAdapter.notifyDataSetChanged();
                } else {

                    mAdapter.appendDatas(items);
                    mAdapter.notifyDataSetChanged();
                }
                // total_count is compared as the string "0". Any other value, including null,
                // hides the panel.
                if ("0".equals(data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(int code, String e) {
                // The rollback happens only if no later request has changed pageNum. If page 3
                // fails while pageNum is still 3, it drops to 2. If a refresh has already reset
                // pageNum to 1, it is left alone. A failed page 1 never decrements.
                if (pagenum > 1 && pageNum == pagenum) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            pageNum = 1;
            // startRefresh drives the load through the onRefresh listener, which requests page 1.
            refreshLayout.startRefresh();
        }
    }

    public void onClick(View view) {
        // Clicks on the no-data panel also arrive here but match no case.
        switch (view.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }

    /**
     * 订单操作请求（放弃、出餐、获取详情打印）
     */
    public void requestChange(String url, String order_id, final String type) {
        JSONObject m = new JSONObject();
        try {
            m.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String suBtn = m.toString();
        // The progress dialog is shown before every action request and dismissed in both
        // callbacks.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, suBtn, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse Response) {
                ProgressDialogUtil.dismiss();
                // A reply that lands after the fragment has left its activity has no screen to
                // refresh or toast on.
                if (getActivity() == null) {
                    return;
                }
                // Reloads page 1 so the list reflects the order's new state.
                refreshLayout.startRefresh();
                if ("cancel".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.放弃订单成功), R.mipmap.ic_success);
                } else if ("eatout".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.出餐成功), R.mipmap.ic_success);
                    // Hawk returns the stored "auto" flag, or false when it is unset. When it is
                    // true, the order's detail is fetched under type "print", which shows a second
                    // progress dialog and, on success, refreshes the list again and prints.
                    if ((boolean) Hawk.get("auto", false)) {
                        requestChange("biz/v3/waimai/order/detail", order_id, "print");
                    }
                } else if ("print".equals(type)) {
                    Data data = Response.data;
                    // The print object is created for the current activity, then the order id and
                    // detail data are handed to PrintUtils.
                    IBasePrint iBasePrint = PrintManager.INSTANCE.createPrintObject(getActivity());
                    PrintUtils.Print(getActivity(), iBasePrint, order_id, data);
                }
            }


            @Override
            public void onFailure(int code, String e) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 核销码输入弹窗
     */
    public void showScanDialg() {
        SecondCodeDialog secondCodeDialog = new SecondCodeDialog(getActivity());
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = secondCodeDialog.getcode();
                // An empty code only shows a toast and is never sent. The dialog closes on both
                // paths.
                if (Utils.isEmpty(code)) {
                    ToastUtil.show(getActivity(), getString(R.string.核销码不能为空));
                } else {
                    //核销码
                    requestCodeGet("biz/quan/get", code);
                }
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondCodeDialog.dismiss();
            }
        });
        //扫码
        secondCodeDialog.setScanListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The scan path opens ScanOrderActivity instead of sending a typed code, then
                // closes the dialog.
                Intent intent = new Intent(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();
    }


    /**
     * 核销码
     */
    public void requestCodeGet(String url, String code) {
        JSONObject m = new JSONObject();
        try {
            m.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String suBtn = m.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, suBtn, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse Response) {
                ProgressDialogUtil.dismiss();
                // The response data travels as the serializable extra "data" to
                // WaimaiResumeActivity.
                Data data = Response.data;
                Intent intent = new Intent(getActivity(), WaimaiResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String e) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, using a new
     * formatter on each call.
     */
    public String longToString(long longtime){
        Date date = new Date();
        date.setTime(longtime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

}
