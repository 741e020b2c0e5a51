/*
 * Shows a paged, pull-to-refresh list of orders requested with status "6", and lets staff act on
 * each row. Pages come from the order items endpoint: page 1 replaces the adapter's data, later
 * pages append to it, and pageNum tracks the last page asked for. Row buttons send order-state
 * requests, print, open a code-verification dialog, show a photo, or start a camera flow. That
 * flow keeps the order id in selectOrderId across the permission prompt, the camera return and
 * fragment recreation. Loading starts from onResume through lazyLoad, and an EventBus RefreshEvent
 * or the retry buttons start a fresh refresh.
 */
package com.dorlalio.stores.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.CookFinishActivity;
import com.dorlalio.stores.activity.LookImageActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.activity.ScanOrderActivity;
import com.dorlalio.stores.activity.WaimaiResumeActivity;
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.dialog.SecondCodeDialog;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.print.IBasePrint;
import com.dorlalio.stores.print.PrintManager;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.module.print.utils.PrintUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zj.btsdk.BluetoothService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessingOrderFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    LinearLayout shopDeliverLl;
    SimpleMultiStateView multiStateView;
    /**
     * Page of the latest list request. It starts at 1, goes up on each load-more, and goes back
     * down when that page fails.
     */
    private int pageNum = 1;
    private OrderAdapter mAdapter;
    private boolean isPrepared = false; //是否准备就绪
    private BluetoothService btService;
    /**
     * Order of the last row action. It is read again after the permission prompt and when the
     * camera result arrives, and it is saved in onSaveInstanceState.
     */
    private String selectOrderId;
    /**
     * Created lazily in takePhoto or onActivityResult. It supplies both the camera intent and the
     * path of the photo taken.
     */
    private ImageCaptureManager captureManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated while the camera was open gets back the order the photo is for.
        if (savedInstanceState != null) {
            selectOrderId = savedInstanceState.getString("selectOrderId");
        }
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_order, null);
        // Fills listView, refreshLayout and the other view fields through the generated binder.
        // initData relies on them being set, which is why it runs later, in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPrepared is set only here, so lazyLoad can start the first refresh only after initData
        // has configured the views and the fragment has resumed.
        isPrepared = true;
        lazyLoad();
    }


    private void initData() {
        if (MainActivity.instance != null) {
            // btService stays null when MainActivity.instance is null.
            btService = MainActivity.instance.getService();
        }

        SinaRefreshView headView = new SinaRefreshView(getActivity());
        headView.setPullDownStr(getString(R.string.下拉刷新));
        headView.setRefreshingStr(getString(R.string.正在刷新));
        headView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headView.setArrowResource(R.mipmap.arrow);
        headView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        // The same value 6 is sent as the list request's status and as the detail screen's "type"
        // extra.
        mAdapter = new OrderAdapter(getActivity(), 6);
        mAdapter.setChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void change(String tag, int position) {
                // The position the adapter reports indexes its own data list, so the row's Item is
                // read from there.
                Item item = mAdapter.getDatas().get(position);
                // Set before every tag is handled, so the camera flow can still find the order
                // after the permission prompt returns.
                selectOrderId = item.order_id;
                if ("shop_send".equals(tag)) { // 自己配送
                    requestChange("biz/v3/waimai/order/pei", item.order_id, "shop_send");
                } else if ("shop_qiang".equals(tag)) {  //自己抢单
                    requestChange("biz/v3/waimai/order/qiang", item.order_id, "shop_qiang");
                } else if ("complete".equals(tag)) {  //完成订单
                    requestChange("biz/v3/waimai/order/delivered", item.order_id, "complete");
                } else if ("verifi".equals(tag)) {  //外卖核销
                    // Verification does not use the row's order; the dialog asks for a code
                    // instead.
                    showScanDialg();
                } else if ("print".equals(tag)) { // 打印订单
                    // Printing first fetches the order detail; the actual print happens in
                    // requestChange's success branch.
                    requestChange("biz/v3/waimai/order/detail", item.order_id, "print");
                } else if ("cook_finish".equals(tag)) {//出菜完成
                    cookFinish(item.order_id);
                } else if ("look_photo".equals(tag)) {//看照片
                    Intent intent = new Intent(getActivity(), LookImageActivity.class);
                    Bundle extras = new Bundle();
                    List<String> pics = new ArrayList<>();
                    pics.add(item.chucandetail);
                    // The single photo is passed as a one-item list under "pics".
                    extras.putStringArrayList("pics", (ArrayList<String>) pics);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        });

        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = mAdapter.getDatas().get(position);

                Intent orderIntent = new Intent();
                orderIntent.setClass(getActivity(), OrderDetailActivity.class);
                orderIntent.putExtra("type", 6);
                orderIntent.putExtra("order_id", item.order_id);
                startActivity(orderIntent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                // Reset before the request, so the next load-more asks for page 2.
                pageNum = 1;
                request("biz/v3/waimai/order/items", "6", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; onFailure rolls it back if this page fails.
                pageNum++;
                request("biz/v3/waimai/order/items", "6", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);


        // The listener runs when a state's view is first inflated. Only the error view gets a
        // retry handler.
        multiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // The error view's retry button switches back to content and
            // starts a refresh.
            if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }

    private void cookFinish(String orderId) {

        // The camera and write-storage permissions are both needed. If either is missing, both are
        // requested under code 17 and the flow continues in onRequestPermissionsResult, using
        // selectOrderId.
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (cameraPermission == PackageManager.PERMISSION_GRANTED);

        hasPermission &= storagePermission == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            // Do not have permissions, request them now
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
        } else {
            takePhoto(orderId);
        }
    }

    private void takePhoto(String orderId) {
        // Carries the order id to CookFinishActivity.
        Intent photoIntent = new Intent(getActivity(), CookFinishActivity.class);
        photoIntent.putExtra("ORDER_ID", orderId);
        Intent dispatchTakePictureIntent = new Intent();
        try {
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(getActivity());
            }
            // If building the camera intent throws IOException, a toast shows and neither activity
            // is started.
            dispatchTakePictureIntent = captureManager.dispatchTakePictureIntent();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera is started for a result with code 100, which onActivityResult matches.
        // CookFinishActivity is started right after it.
        startActivityForResult(dispatchTakePictureIntent, 100);
        startActivity(photoIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Collects every permission whose result is not granted, pairing the two arrays by index.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            String permission = permissions[i];

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // An empty result array, as from a cancelled prompt, counts as a denial. For example, if
        // camera is granted and storage is denied, the list holds storage and only the toast
        // appears.
        if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
          takePhoto(selectOrderId);
        } else {
            Toast.makeText(MyApplication.getInstance(), getString(R.string.请去设置中开启本应用的相机权限), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 100 uploads anything, so a cancelled camera does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {

            // A fragment recreated while the camera was open has no captureManager; a new one
            // reads the photo path it kept.
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(getActivity());
            }
            // Hands the captured photo's path and the order it belongs to over to postPhotos.
            postPhotos(captureManager.getCurrentPhotoPath(), selectOrderId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is recreated.
        outState.putString("selectOrderId", selectOrderId);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared becomes true only in onResume.
        if (!isVisible || !isPrepared) {
            return;
        }
        // The page is reset before the refresh, matching what onRefresh itself does.
        pageNum = 1;
        refreshLayout.startRefresh();
    }


    public void request(String url, final String type, final int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Status is sent as a string and page as a number. A JSONException is only logged, and
            // the request is still sent.
            jsonObject.put("status", type + "");
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both are finished because the same callback serves pull-to-refresh and
                // load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                Data data = response.data;
                List<Item> items = data.items;

                // Reads the page this request asked for.
                if (page == 1) {
                    // Page 1 replaces whatever the list held.
                    mAdapter.setDatas(items);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Later pages are added after the rows already shown.
                    mAdapter.appendDatas(items);
                    mAdapter.notifyDataSetChanged();
                }
                // total_count is compared as the string "0"; the no-data view shows only for that
                // value.
                if ("0".equals(data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                // The delivery notice is visible only when delivery_notice is exactly "1"; a null,
                // empty or other value hides it.
                shopDeliverLl.setVisibility(TextUtils.isEmpty(data.delivery_notice) ||
                        !data.delivery_notice.equals("1") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                // Rolls back only when the failed page is still the latest one asked for. For
                // example, if page 3 fails while pageNum is 3, pageNum becomes 2, so the next
                // load-more asks for 3 again; a failed page 1 leaves pageNum at 1.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Only code 1003 switches to the error view; other failures leave the current
                // content in place.
                if (errCode == 1003) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }


    public void requestChange(String url, String order_id, final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is dismissed in both the success and the failure callback.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // A reply that lands after the fragment has left its activity has no screen to
                // refresh or toast on.
                if (getActivity() == null) {
                    return;
                }
                // After any successful action the list is reloaded from page 1, since onRefresh
                // resets pageNum.
                refreshLayout.startRefresh();//  请求接口
                try {
                    if ("shop_send".equals(type)) { //  自己配送
                        ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                    } else if ("shop_qiang".equals(type)) {
                        ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                    } else if ("complete".equals(type)) {
                        ToastUtil.showToastWithImg(getString(R.string.配送完成), R.mipmap.ic_success);
                    } else if ("print".equals(type)) {
                        Data data = response.data;
                        // Any exception from the toasts or from printing is caught and shown as a
                        // generic toast.
                        IBasePrint tscPrint = PrintManager.INSTANCE.createPrintObject(getActivity());
                        // Prints using the detail response's data together with the order id.
                        PrintUtils.Print(getActivity(), tscPrint, order_id, data);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void showScanDialg() {
        final SecondCodeDialog secondCodeDialog = new SecondCodeDialog(getActivity());
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String codeStr = secondCodeDialog.getcode();
                // An empty code is rejected with a toast and no request is sent.
                if (Utils.isEmpty(codeStr)) {
                    ToastUtil.show(getActivity(),getString(R.string.核销码不能为空));
                } else {
                    requestCodeGet("biz/quan/get", codeStr);
                }
                // The dialog closes whether or not the code was accepted.
                secondCodeDialog.dismiss();
            }
        });

        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondCodeDialog.dismiss();
            }
        });

        secondCodeDialog.setScanListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan path hands verification to ScanOrderActivity instead of sending a
                // request here.
                Intent intent = new Intent(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the message "l0" triggers a refresh; other events are ignored.
        if ("l0".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from the generated binder's debouncing listener on bt_refresh.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
            default:
                break;
        }
    }


    public void requestCodeGet(String url, final String codeStr) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", codeStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is dismissed in both the success and the failure callback.
        ProgressDialogUtil.showProgressDialog(getActivity());

        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                try {
                    // Hides the keyboard before opening the result screen; the failure path does
                    // the same.
                    hideInput();
                    Data data = response.data;
                    Intent intent = new Intent(getActivity(), WaimaiResumeActivity.class);
                    Bundle bundle = new Bundle();
                    // The verification data is passed whole as a Serializable under "data". Any
                    // exception in this step is only logged.
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                hideInput();
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
