/*
 * Shows one paged list of orders, requested with status "1", and lets the user accept or give up
 * each order and print an accepted one. All loading goes through the TwinklingRefreshLayout.
 * Starting a refresh resets to page 1 and calls request, and load-more raises pageNum first.
 * request's reply replaces or appends the adapter rows and toggles the empty-state and
 * delivery-notice views. Row actions go through requestChange or the give-up popup, and their
 * successful replies restart the refresh. EventBus messages, the error-state button and the
 * bt_refresh button also restart it. Views must be bound in onCreateView before initData uses them
 * in onActivityCreated.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.adapter.GridAdapter;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.dialog.TipDialog;
import com.dorlalio.stores.model.OrderRefreshEvent;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.print.IBasePrint;
import com.dorlalio.stores.print.PrintManager;
import com.dorlalio.stores.utils.ParseUtil;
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

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveOrderFragment extends CustomerBaseFragment {

    /**
     * Filled by the generated ViewBinder while onCreateView runs, and set back to null by its
     * unbinder.
     */
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    LinearLayout Toplayout;
    LinearLayout shopDeliverLl;
    SimpleMultiStateView multiStateView;

    /**
     * Page of the latest list request. Page 1 replaces the rows and higher pages append. A failed
     * load-more steps it back by one.
     */
    private int pageNum = 1;

    private OrderAdapter mAdapter;
    /**
     * Set on the first onResume. lazyLoad loads nothing until both this flag and the inherited
     * isVisible are true.
     */
    private boolean isPrepared = false;
    /**
     * Taken from MainActivity.instance in initData when that instance exists; otherwise it stays
     * null.
     */
    private BluetoothService btService;
    /**
     * One TipDialog is shared by every scheduled-order confirmation, and its listeners are
     * replaced each time it is prepared.
     */
    private TipDialog dialog;

    private PopupWindow CancelPopuwindow;
    /**
     * Give-up reasons filled by requestRefuse. The popup grid shows this same list and its
     * selected index reads from it, so the grid stays empty if the config request failed or has
     * not answered yet.
     */
    private ArrayList<String> refuse = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment registers in onCreate and unregisters in onDestroy, so the event handlers
        // below can fire as long as the fragment exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife then fills the view fields from
        // this tree.
        View view = inflater.inflate(R.layout.fragment_receive_order, null);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs the views bound by onCreateView to attach its adapter and listeners.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        // Every resume, not only the first, reloads page 1 when the fragment is visible.
        lazyLoad();
    }

    /**
     * Public way to reload. startRefresh triggers the header's onRefresh, which also sets page 1
     * and calls request.
     */
    public void requestData() {
        pageNum = 1;
        refreshLayout.startRefresh();
    }

    private void initData() {
        // Reasons are fetched in the background at this point so the give-up popup can list them
        // when it opens.
        requestRefuse();
        if (MainActivity.instance != null) {
            btService = MainActivity.instance.getService();
        }

        dialog = new TipDialog(getActivity());
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);

        LoadingView footerView = new LoadingView(getActivity());
        refreshLayout.setBottomView(footerView);

        mAdapter = new OrderAdapter(getActivity(), 1);
        mAdapter.setChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void change(String action, int position) {
                // position indexes the adapter's current data list, so the action always applies
                // to the row as it is shown.
                final Item item = mAdapter.getDatas().get(position);
                if ("cancel".equals(action)) {
                    showCancelPupwindows(item.order_id);
                } else if ("receive".equals(action)) {
                    // A pei_time of "0" means accept at once with no dialog. Any other value is
                    // treated as a timestamp and formatted by Utils.convertDate as MM-dd HH:mm in
                    // the confirmation text.
                    if (item.pei_time.equals("0")) {    //立即接单
                        requestChange("biz/v3/waimai/order/jiedan", item.order_id, "receive", item.is_large_order);
                    } else {    //预约接单
                        dialog.setContent(getString(R.string.预订单));
                        // pei_type "3" selects the other message resource; both variants append
                        // the same formatted time.
                        if (TextUtils.equals(item.pei_type, "3")) {
                            dialog.setText(getString(R.string.该订单是预订单预计到店时间)
                                    + Utils.convertDate(item.pei_time, "MM-dd HH:mm"));
                        } else {
                            dialog.setText(getString(R.string.该订单是预订单预计送达时间)
                                    + Utils.convertDate(item.pei_time, "MM-dd HH:mm"));
                        }
                        dialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmed path sends the same accept request as the
                                // immediate path, and the dialog closes only after the request has
                                // been started.
                                requestChange("biz/v3/waimai/order/jiedan", item.order_id, "receive", item.is_large_order+"");
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }

        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the order detail screen, passing type 1 and the row's order_id as extras.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);

            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The empty-state view is hidden while a fresh load runs; request shows it again
                // when total_count is "0".
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "1", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is incremented before the request. request() reads its page to decide
                // between replacing and appending.
                pageNum++;
                request("biz/v3/waimai/order/items", "1", pageNum);
            }
        });

        // With auto load-more on, scrolling to the bottom calls onLoadMore without a pull gesture.
        refreshLayout.setAutoLoadMore(true);
        multiStateView.setOnInflateListener((state, inflatedView) -> {
            switch (state) {
                // When the error state is inflated, its button switches to content and starts a
                // refresh. request() sets the error state only on failure code 1003.
                case MultiStateView.VIEW_STATE_ERROR:
                    inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The view switches back to content first, so the list and the refresh
                            // header are visible while the reload runs.
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            refreshLayout.startRefresh();
                        }
                    });
                    break;
                default:
                    break;
            }

        });
    }



    //Get the reason to give up the order
    private void requestRefuse() {
        // The config request has no body. Only a reply with error "0" adds reasons, and a failed
        // request leaves the list as it was.
        HttpRequestUtil.httpRequest("biz/waimai/app/config", null, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                try {
                    if (response.error.equals("0")) {
                        refuse.addAll(response.data.refuse);
                    }
                } catch (Exception e) {
                    // A reply without data or refuse ends here as an exception and only shows a
                    // toast.
                    Toast.makeText(getActivity(), getString(R.string.出现异常), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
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
        EventBus.getDefault().unregister(this);
    }

    //放弃订单原因Upupwindow
    private void showCancelPupwindows(String order_id) {
        // A new popup and a new GridAdapter are built on each call, so a reason chosen earlier is
        // not carried over.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cancel_order, null);
        CancelPopuwindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        CancelPopuwindow.setContentView(view);
        CancelPopuwindow.setOutsideTouchable(false);
        CancelPopuwindow.setBackgroundDrawable(new BitmapDrawable());
        CancelPopuwindow.setFocusable(true);
        CancelPopuwindow.setClippingEnabled(false);

        LinearLayout btnClose = view.findViewById(R.id.CancelLayout);
        // The close area and the cancel button only dismiss the popup; neither sends a request.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                    CancelPopuwindow.dismiss();
                }
            }
        });
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                    CancelPopuwindow.dismiss();
                }
            }
        });
        GridView gridView = view.findViewById(R.id.grid);
        final GridAdapter adapter = new GridAdapter(refuse, getContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                // The tapped index is stored on the adapter and the grid is redrawn. The confirm
                // button reads the index back, and -1 means no reason was chosen.
                adapter.setPostionFlag(postion);
                adapter.notifyDataSetChanged();
            }
        });

        final EditText mResoneditText = view.findViewById(R.id.edit_Text);
        if (CancelPopuwindow != null && !CancelPopuwindow.isShowing()) {
            // Toplayout serves as the anchor for showAtLocation, and Gravity.CENTER with zero
            // offsets puts the popup in the middle.
            CancelPopuwindow.showAtLocation(Toplayout, Gravity.CENTER, 0, 0);
        }
        TextView btnTrue = view.findViewById(R.id.btn_true);
        btnTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item = null;
                // A chosen reason or typed text is required. Reason "A" with text "B" sends "A,B",
                // reason only sends "A", and text only sends "B".
                if (TextUtils.isEmpty(mResoneditText.getText()) && adapter.getPostionFlag() == -1) {
                    ToastUtil.show(getContext(), getString(R.string.请选择理由或输入内容));
                } else {
                    if (adapter.getPostionFlag() == -1) {
                        item = "";
                    } else {
                        item = refuse.get(adapter.getPostionFlag());
                    }
                    String input = mResoneditText.getText().toString();
                    if (!TextUtils.isEmpty(item)) {
                        if (!TextUtils.isEmpty(input)) {
                            item = item + "," + input;
                        }
                    } else {
                        item = input;
                    }
                    // The progress dialog shown here is closed by requestCancelOrder's callbacks.
                    // The popup closes at once, before the server answers.
                    ProgressDialogUtil.showProgressDialog(getContext());
                    requestCancelOrder(item, order_id);
                    if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                        CancelPopuwindow.dismiss();
                    }
                }
            }
        });
    }

    //弃单
    private void requestCancelOrder(String reason, String order_id) {
        try {
            // The body is {"order_id", "reason"}. Any exception while building it or starting the
            // request is only printed.
            JSONObject json = new JSONObject();
            json.put("order_id", order_id);
            json.put("reason", reason);
            String bodyJson = json.toString();
            HttpRequestUtil.httpRequest("biz/waimai/order/order/cancel", bodyJson, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse response) {
                    ProgressDialogUtil.dismiss();
                    // A reply that lands after the fragment has left its activity has no screen to
                    // refresh or toast on.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.error.equals("0")) {
                        ToastUtil.show(getContext(), getString(R.string.弃单成功));
                        // pageNum is reset as well, so that a later load-more continues from page
                        // 2.
                        pageNum = 1;
                        // This requests page 1 directly, without the refresh header.
                        request("biz/v3/waimai/order/items", "1", 1);
                    } else {
                        // Any other error code shows the server's message and leaves the list
                        // unchanged.
                        ToastUtil.show(getContext(), response.message);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure only closes the progress dialog; the popup is already gone and
                    // nothing is retried.
                    ProgressDialogUtil.dismiss();
                }

                @Override
                public void goLogin() {
                    Utils.goLogin(getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts {"status", "page"} to url and applies the reply to the list. page is captured for each
     * call, so a late reply still knows whether to replace or append even after pageNum has moved
     * on. On success and on failure, both finishRefreshing and finishLoadmore run, so whichever
     * gesture started the load stops its indicator.
     */
    public void request(String url, String status, final int page) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // The content state is restored on every successful reply, whatever its error
                // code.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    if ("0".equals(response.error)) {
                        Data data = response.data;
                        List<Item> items = data.items;
                        // Page 1 replaces the rows and later pages append.
                        if (page == 1) {
                            mAdapter.setDatas(items);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.appendDatas(items);
                            mAdapter.notifyDataSetChanged();
                        }

                        // total_count is compared as a string. Only exactly "0" shows the empty
                        // view, so a later page that returns no items leaves it hidden.
                        if ("0".equals(data.total_count)) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }


                        if (MainActivity.instance != null) {
                            MainActivity.instance.checkUpdate(false);
                        }

                        // The delivery-notice strip shows only when delivery_notice is "1"; null,
                        // empty or any other value hides it.
                        shopDeliverLl.setVisibility((!TextUtils.isEmpty(data.delivery_notice) && data.delivery_notice.equals("1")) ? View.VISIBLE : View.GONE);
                    } else if ("101".equals(response.error)) {
                        // Error "101" closes the hosting activity. Any other error code leaves the
                        // list as it was.
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // Missing data or items fields end here as exceptions and only produce a
                    // toast.
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed load-more is undone only if no newer request has changed pageNum. For
                // example, load-more sets 3, page 3 fails, and pageNum goes back to 2 so the next
                // load-more asks for 3 again. A failed page 1 never goes below 1.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (code == 1003) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set: isVisible comes from the base fragment, and isPrepared comes
        // from onResume.
        if (!isVisible || !isPrepared) {
            return;
        }

        pageNum = 1;
        refreshLayout.startRefresh();
    }


    // 订单操作：放弃、接单、打印
    public void requestChange(String url, final String order_id, final String type, final String isLargeOrder) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyJson = json.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, bodyJson, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // A reply that lands after the fragment has left its activity has no screen to
                // refresh or toast on.
                if (getActivity() == null) {
                    return;
                }
                if ("cancel".equals(type)) {
                    refreshLayout.startRefresh();
                    ToastUtil.showToastWithImg(getString(R.string.放弃订单成功), R.mipmap.ic_success);
                } else if ("receive".equals(type)) {
                    refreshLayout.startRefresh();
                    ToastUtil.showToastWithImg(getString(R.string.接单成功), R.mipmap.ic_success);
                    // ParseUtil.showLargeView decides from isLargeOrder whether the extra warning
                    // toast appears after the success toast.
                    if(ParseUtil.showLargeView(isLargeOrder)){
                        ToastUtil.show(getActivity(), getString(R.string.该订单涉及数额较大请仔细核对商品信息));
                    }
                    // With Hawk's "auto" flag set (default false), a successful accept chains a
                    // second call that fetches the order detail and prints it. That call passes
                    // "0" for isLargeOrder, which its "print" branch does not read.
                    if(Hawk.get("auto", false)){
                        requestChange("biz/v3/waimai/order/detail", order_id, "print", "0");
                    }

                }else if ("print".equals(type)) {
                    // The reply's data and the order_id go to PrintUtils, together with the
                    // printer object that PrintManager creates for this activity.
                    Data data = response.data;
                    IBasePrint print = PrintManager.INSTANCE.createPrintObject(getActivity());
                    PrintUtils.Print(getActivity(),print, order_id,data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {    //刷新列表
        // Only the message "0" restarts the refresh; other messages are ignored.
        if ("0".equals(refreshEvent.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent orderRefreshEvent) {  //刷新列表
        // Only type 0 restarts the refresh; other types are ignored.
        if (0 == orderRefreshEvent.getType()) {
            refreshLayout.startRefresh();
        }
    }


    /**
     * Target of the debounced click that the ViewBinder attaches to bt_refresh. Any other view id
     * does nothing.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.bt_refresh){
            refreshLayout.startRefresh();
        }
    }
}
