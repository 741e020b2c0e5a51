/*
 * Shows a paged order list requested with status "2" and lets each row act on its order through
 * the adapter's change callback, including a photo flow for one action. List loading goes through
 * refresh, load-more and request, which share pageNum; each reply replaces or appends rows
 * according to the page it asked for. Row actions post the order id to an endpoint with
 * requestChange, open the order's picture, or go through camera and storage permission to a
 * capture started with request code 100, whose result is passed to postPhotos. selectOrderId
 * carries the chosen order across those callbacks and is saved with instance state. EventBus
 * registration spans onCreate to onDestroy.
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
import com.dorlalio.stores.adapter.orderManager.OrderAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.utils.Yr;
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

public class SendOrderFragment extends CustomerBaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    LinearLayout shopDeliverLl;
    private OrderAdapter mAdapter;
    private int pageNum = 1;
    SimpleMultiStateView multiStateView;
    private BluetoothService btService;
    private ImageCaptureManager captureManager;
    /**
     * Order id of the row last acted on. It is read later by onRequestPermissionsResult and
     * onActivityResult, which get no id of their own.
     */
    private String selectOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated while the camera was open gets back the order the photo is for.
        if (savedInstanceState != null) {
            selectOrderId = savedInstanceState.getString("selectOrderId");
        }
        // Paired with the unregister in onDestroy; between the two, onEventMainThread can receive
        // RefreshEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private boolean isPrepared = false;

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        // isPrepared is set first so lazyLoad's guard passes once the view exists; the inherited
        // isVisible flag must also be true.
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        if (MainActivity.instance != null) {
            // Left null when MainActivity.instance is not set.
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

        // The same 2 is passed to the adapter, sent as the detail screen's type and used as the
        // list's status.
        mAdapter = new OrderAdapter(getActivity(), 2);
        mAdapter.setChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void change(final String action, int position) {
                Item item = mAdapter.getDatas().get(position);
                // Stored before dispatch because the cook_finish path may pass through a
                // permission dialog and the camera before the id is needed again.
                selectOrderId = item.order_id;
                // Actions are matched by exact string; an unknown action does nothing except
                // update selectOrderId.
                if ("shop_send".equals(action)) {
                    //商户配送
                    requestChange("biz/v3/waimai/order/pei", item.order_id, "shop_send");
                } else if ("shop_qiang".equals(action)) {
                    //商户抢单配送
                    requestChange("biz/v3/waimai/order/qiang", item.order_id, "shop_qiang");
                } else if ("complete".equals(action)) {
                    requestChange("biz/v3/waimai/order/delivered", item.order_id, "complete");
                } else if ("cook_finish".equals(action)) {
                    cookFinish(item.order_id);

                } else if ("look_photo".equals(action)) {
                    Intent intent = new Intent(getActivity(), LookImageActivity.class);
                    Bundle bundle = new Bundle();
                    List<String> pics = new ArrayList<>();
                    // The viewer gets a one-element list holding the item's chucandetail value.
                    pics.add(item.chucandetail);
                    bundle.putStringArrayList("pics", (ArrayList<String>) pics);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes adapter data directly, since no header views are added to this
                // list.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/v3/waimai/order/items", "2", pageNum);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                request("biz/v3/waimai/order/items", "2", pageNum);
            }
        });
        // Lets the layout call onLoadMore on its own when the list is scrolled to the end.
        refreshLayout.setAutoLoadMore(true);
        // Retry button of the error state view
        multiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // Only the error state gets the button handler, and that state is set in request's
            // onFailure for errorCode 1003. The handler returns to content and refreshes.
            if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                View button = inflatedView.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view goes back to the content state first, so the list and refresh
                        // indicator are shown again.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        refreshLayout.startRefresh();
                    }
                });
            }
        });
    }


    /**
     * Chooses between asking for permissions and opening the camera. The result of request code 17
     * comes back through onRequestPermissionsResult, which uses selectOrderId rather than orderId.
     */
    private void cookFinish(String orderId) {
        // Each flag is true when that permission is NOT granted.
        boolean cameraMissing = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        boolean storageMissing = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (cameraMissing | storageMissing) {
            Yr.d();
            // Both permissions are requested even when only one is missing; the system shows no
            // dialog for one that is already granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
        } else {
            Yr.d();
            takePhoto(orderId);
        }
    }

    /**
     * Builds the screen intent first. The capture manager is created once and then reused, so the
     * photo path it records stays available to onActivityResult.
     */
    private void takePhoto(String orderId) {
        Intent intent = new Intent(getActivity(), CookFinishActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        Intent captureIntent = new Intent();
        try {
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(getActivity());
            }

            // If this throws IOException, neither intent is started.
            captureIntent = captureManager.dispatchTakePictureIntent();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(getActivity(), getString(R.string.出现异常));
            return;
        }

        // Code 100 is the value onActivityResult matches before it reads the photo path.
        // CookFinishActivity is started right after, with the order id as ORDER_ID.
        startActivityForResult(captureIntent, 100);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> permissionsRejected = new ArrayList<>();
        // permissions and grantResults are parallel arrays, and each entry that was not granted is
        // collected by name.
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            String permission = permissions[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                permissionsRejected.add(permission);
            }
        }
        // An empty result array, which the system gives when the request is cut short, counts as a
        // refusal. Example: results {GRANTED, DENIED} put the storage permission in the rejected
        // list and show the toast, while {GRANTED, GRANTED} takes the photo.
        if (grantResults.length > 0 && permissionsRejected.isEmpty()) {
            takePhoto(selectOrderId);
        } else {
            Toast.makeText(MyApplication.getInstance(), getString(R.string.请去设置中开启本应用的相机权限), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled; a cancelled camera posts nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // A fragment recreated while the camera was open has no captureManager; a new
                    // one reads the photo path it kept.
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(getActivity());
                    }
                    postPhotos(captureManager.getCurrentPhotoPath(), selectOrderId);
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save, and it can be null when no row has been acted on.
        outState.putString("selectOrderId", selectOrderId);
    }


    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        pageNum = 1;
        // startRefresh leads to onRefresh, which resets pageNum and asks for page 1.
        refreshLayout.startRefresh();
    }

    /**
     * Sends only status and page. page is effectively final, so the callbacks below use the page
     * this call asked for.
     */
    public void request(final String path, String status, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(path, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Any success returns the multi-state view to the content state before the data is read.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                try {
                    Data data = bizResponse.data;
                    List<Item> items = data.items;

                    // Page 1 replaces the rows and later pages append to them; the requested page
                    // decides this, not pageNum when the reply arrives.
                    if (page == 1) {
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // total_count is compared as text; only "0" shows the no-data panel.
                    if ("0".equals(data.total_count)) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                    // The isEmpty check covers null, so a delivery_notice of null, "" or "0" hides
                    // the delivery panel and only "1" shows it.
                    shopDeliverLl.setVisibility((!TextUtils.isEmpty(data.delivery_notice) && data.delivery_notice.equals("1")) ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Example: load-more moved pageNum to 4 and page 4 fails, so pageNum goes back to
                // 3 and the next load-more asks for 4 again. A refresh that reset pageNum to 1 in
                // the meantime is left alone.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Only error code 1003 switches to the error view with its retry button; other
                // failures keep the current rows.
                if (errorCode == 1003) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }

    public void requestChange(String path, String order_id, final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        // The dialog is dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(path, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // A reply that lands after the fragment has left its activity has no screen to
                // refresh or toast on.
                if (getActivity() == null) {
                    return;
                }
                // A successful action reloads the list from page 1, then shows the message for the
                // action type; shop_send and shop_qiang share one message.
                refreshLayout.startRefresh();

                if ("shop_send".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                } else if ("shop_qiang".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);

                } else if ("complete".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.配送完成), R.mipmap.ic_success);

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent spEvent) {
        // Only a message of "1" triggers a refresh; other RefreshEvent messages are ignored.
        // @Subscribe names no threadMode, so this runs on the thread that posts the event.
        if ("1".equals(spEvent.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        // Reached through the view binder's click listener for bt_refresh; other ids fall through
        // the switch.
        switch (view.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
