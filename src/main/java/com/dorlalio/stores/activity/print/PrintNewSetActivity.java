/*
 * Lets the user choose between Bluetooth printing and cloud printing, with the two switches asking
 * for confirmation before turning one on while the other is on. The chosen mode lives in two
 * boolean fields, which initAction mirrors to Hawk keys. Every switch change, every
 * Bluetooth-enable result and every onResume goes through initAction, which refreshes visibility,
 * starts discovery, loads or closes cloud printers and drops the Bluetooth connection. Bluetooth
 * devices come from the paired set and from a broadcast receiver during discovery, and a
 * RefreshEvent on EventBus reports whether a tapped device connected. Cloud printers, their on/off
 * status, the receive-order print setting and the clearing of pending prints are handled by
 * HttpRequestUtil calls to the server.
 */
package com.dorlalio.stores.activity.print;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.adapter.BtdeviceNewAdapter;
import com.dorlalio.stores.adapter.CloudAdapter;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.CheckImg;
import com.orhanobut.hawk.Hawk;
import com.zj.btsdk.BluetoothService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印机配置界面
 */
public class PrintNewSetActivity extends BaseActivity {

    @BindView(R.id.title_back_iv)
    ImageView mTitleBackIv;                                 //返回按钮
    @BindView(R.id.title_name_tv)
    TextView mTitleNameTv;                                  //标题
    @BindView(R.id.lv_blu)
    RecyclerView mBlueRv;                                   //蓝牙打印项
    @BindView(R.id.lv_cloud)
    RecyclerView mCloudRv;                                  //云打印项
    @BindView(R.id.blue_open_img)
    CheckImg mBlueOpenCi;                                   //蓝牙打印开关
    @BindView(R.id.cloud_open_img)
    CheckImg mCloudOpenCi;                                  //云打印开关
    @BindView(R.id.receive_print_img)
    CheckImg mReceivePrintCi;                               //是否接单打印开关
    @BindView(R.id.cloud_content_ll)
    LinearLayout mCloudContentLl;                           //云打印内容区域
    @BindView(R.id.tv_clear_prints)
    TextView tvClearPrints;
    /**
     * Address being connected, or last stored under the Hawk key connect; the literal no means
     * none. It is saved as the connection only when a connect RefreshEvent arrives.
     */
    private String mAddr = "no";                            //当前连接地址
    private boolean mBluSelected = false;                   //是否选中蓝牙
    private boolean mCloudSelected = false;                 //是否选中云打印
    private boolean mCloudReceviePrint = false;             //是否接单打印
    private BluetoothService mBluetoothService;
    /**
     * Backing list of the Bluetooth adapter: filled from paired devices and discovery, emptied by
     * closeBlue, and indexed by adapter position in the tap listener.
     */
    private List<BluetoothDevice> mBluetoothDevices;
    private CloudAdapter mCloudAdapter;
    private BtdeviceNewAdapter mBlueAdapter;
    /**
     * Cloud printers from the last successful PRINTER_ITEMS response; the positions the cloud
     * adapter reports index into this list.
     */
    private List<Item> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_new_set);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The Bluetooth service is taken from MainActivity.instance, so stop, start and connect
        // here act on that shared connection.
        mBluetoothService = MainActivity.instance.getService();
        mTitleNameTv.setText(R.string.打印机设置);
        // Order matters: initBlueView creates the list and adapter that initBlueData fills, and
        // initBlueData may store blu false before initData reads it.
        initBlueView();
        initCloud();
        initBlueData();
        initData();
        // Turning Bluetooth off clears the flag and drops the connection. Turning it on while
        // cloud is on asks first. Otherwise it sets the flag and requests enabling, and
        // onActivityResult then sets the flag from the user's answer.
        mBlueOpenCi.setOnClickListener(v -> {
            if (mBluSelected) {
                mBluSelected = false;
                initAction();
                closeBlue();
            } else if (mCloudSelected) {
                showOpenBlueDlg();
            } else {
                mBluSelected = true;
                openBlue();
                initAction();
            }
        });

        // Same pattern as the Bluetooth switch but with no system request; turning cloud off makes
        // initAction call closeAllCloud.
        mCloudOpenCi.setOnClickListener(v -> {
            if (mCloudSelected) {
                mCloudSelected = false;
                initAction();
            } else if (mBluSelected) {
                showOpenCloudDlg();
            } else {
                mCloudSelected = true;
                initAction();
            }
        });
    }

    /**
     * 拦截是否开启云打印操作
     */
    private void showOpenCloudDlg() {
        // Confirming switches to cloud; initAction already runs closeBlue because the Bluetooth
        // flag is false by then.
        new CallDialog(context).setTipTitle(context.getString(R.string.温馨提示))
                .setMessage(context.getString(R.string.开启云打印后蓝牙打印将被关闭是否确认继续开启))
                .setLeftButton(context.getString(R.string.取消), null)
                .setRightButton(context.getString(R.string.确认), v -> {
                    mBluSelected = false;
                    mCloudSelected = true;
                    initAction();
                    closeBlue();
                }).show();
    }

    /**
     * 拦截是否开启蓝牙打印操作
     */
    private void showOpenBlueDlg() {
        // The enable request starts before the flags change; its result in onActivityResult under
        // code 101 then settles the Bluetooth flag, turning it back off if the user cancels.
        new CallDialog(context).setTipTitle(context.getString(R.string.温馨提示))
                .setMessage(context.getString(R.string.开启蓝牙打印后云打印将被关闭是否确认继续开启))
                .setLeftButton(context.getString(R.string.取消), null)
                .setRightButton(context.getString(R.string.确认), v -> {
                    openBlue();
                    mBluSelected = true;
                    mCloudSelected = false;
                    initAction();
                }).show();
    }

    /**
     * 初始化蓝牙
     */
    private void initBlueView() {
        // Register the BroadcastReceiver
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver serves both found-device and discovery-finished broadcasts; onDestroy
        // unregisters it.
        this.registerReceiver(discoverReceiver, filter);
        IntentFilter discoveryFinishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoverReceiver, discoveryFinishedFilter);
        // Seeds the adapter with the stored connected address, so the connected device shows as
        // open on entry.
        mAddr = Hawk.get("connect");
        mBluetoothDevices = new ArrayList<>();
        mBlueAdapter = new BtdeviceNewAdapter(this, mBluetoothDevices, mAddr);
        mBlueRv.setAdapter(mBlueAdapter);
        mBlueRv.setLayoutManager(new LinearLayoutManager(this));
        mBlueAdapter.setOnBlueCheckedChangeListener((v, position) -> {
            // getIsOpen tells whether the tapped row is the connected one: a closed row starts a
            // connect, the open row stops the service.
            if (!mBlueAdapter.getIsOpen(position)) {
                // The discovery-finished broadcast, a RefreshEvent or the enable result dismisses
                // this dialog.
                ProgressDialogUtil.showProgressDialog(this);
                // When Bluetooth is off, only the enable request is sent; no connect is attempted
                // for this tap.
                if (!mBluetoothService.isBTopen()) {
                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enabler, 101);
                } else {
                    if (mBluetoothService.isDiscovering()) {
                        // Discovery is cancelled before connecting, since an ongoing scan slows a
                        // Bluetooth connection.
                        mBluetoothService.cancelDiscovery();
                    }
                    // mAddr is set now but is stored under connect only once the connect
                    // RefreshEvent arrives.
                    mAddr = mBluetoothDevices.get(position).getAddress();
                    // With no stored connection, connect directly. Otherwise the service is reset
                    // and then connects to the tapped device.
                    if ("no".equals(Hawk.get("connect", "no"))) {
                        mBluetoothService.connect(mBluetoothDevices.get(position));
                    } else {
                        mBluetoothService.stop();
                        mBluetoothService.start();
                        mBluetoothService.connect(mBluetoothDevices.get(position));
                    }
                    // The tapped device is stored under bluetoothDevice as soon as the connect
                    // starts, before its outcome is known.
                    Hawk.put("bluetoothDevice", mBluetoothDevices.get(position));
                }
            } else {
                ELog.i("断开连接");
                mBluetoothService.stop();
            }
        });
    }

    /**
     * 获取云打印信息
     */
    public void getCloudInfo() {
        // The request body is an empty JSON object, {}.
        JSONObject json = new JSONObject();
        String jsonstr = json.toString();
        HttpRequestUtil.httpRequest(Api.PRINTER_ITEMS, jsonstr, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // error "0" means success. The clear button shows only when there is at least one
                // printer; with zero items or a null list it is hidden but keeps its space.
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    mItems = data.items;
                    mCloudAdapter.setData(mItems);
                    if (mItems != null && mItems.size() > 0) {
                        tvClearPrints.setVisibility(View.VISIBLE);
                    } else {
                        tvClearPrints.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ToastUtil.show(PrintNewSetActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 初始化云打印列表
     */
    private void initCloud() {
        mCloudAdapter = new CloudAdapter(this);
        mCloudRv.setLayoutManager(new LinearLayoutManager(this));
        mCloudRv.setAdapter(mCloudAdapter);
        mCloudAdapter.setOnBlueCheckedChangeListener(new CloudAdapter.OnCloudCheckedChangeListener() {
            @Override
            public void OnCloudChecked(View v, int position, String status) {
                // Requests the opposite of the row's status: "1" sends "0", and any other value
                // sends "1".
                JSONObject json = new JSONObject();
                try {
                    json.put("status", status.equals("1") ? "0" : "1");
                    json.put("plat_id", mItems.get(position).plat_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpRequestUtil.httpRequest(Api.PRINTER_SET_STATUS, json.toString(), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse bizResponse) {
                        // The item takes the toggled value on error "0" and keeps its old status
                        // otherwise. With status "1", success leaves "0" and a rejection leaves
                        // "1". The adapter is refreshed either way.
                        Item item = mItems.get(position);
                        if (bizResponse.error.equals("0")) {
                            item.status = status.equals("1") ? "0" : "1";
                        } else {
                            item.status = status;
                        }
                        mItems.set(position, item);
                        mCloudAdapter.setData(mItems);
                        mCloudAdapter.notifyDataSetChanged();
                        checkCloudStatus();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // A failed request restores the old status, so the row does not stay
                        // toggled.
                        Item item = mItems.get(position);
                        item.status = status;
                        mItems.set(position, item);
                        mCloudAdapter.setData(mItems);
                        mCloudAdapter.notifyDataSetChanged();
                        checkCloudStatus();
                    }
                });
            }

            @Override
            public void OnItemClick(int position) {
                // Opens the cloud printer screen for this item with TYPE_CLOUD 1 and the item as
                // DEVICE; the add buttons open it with no extras.
                Item item = mItems.get(position);
                Intent svrIntent = new Intent(context, PrintCloudActivity.class);
                svrIntent.putExtra("TYPE_CLOUD", 1);
                svrIntent.putExtra("DEVICE", item);
                startActivity(svrIntent);
            }
        });
    }

    /**
     * 云打印可能会全部关闭的情况
     */
    private void checkCloudStatus() {
        // cloud_address becomes true when at least one printer has status "1": statuses "0","1"
        // give true and "0","0" give false.
        boolean isOpen = false;
        for (Item item : mItems) {
            if (item.status.equals("1")) {
                isOpen = true;
                break;
            }
        }
        if (isOpen) {
            Hawk.put("cloud_address", true);
        } else {
            Hawk.put("cloud_address", false);
        }
    }

    /**
     * 开启蓝牙时重新搜索设备
     *
     * @param isOpen
     */
    private void initBluStatus(boolean isOpen) {
        // Restarts discovery from scratch whenever Bluetooth mode is on; when it is off nothing
        // happens here, and closeBlue stops discovery instead.
        if (isOpen) {
            if (mBluetoothService.isDiscovering()) mBluetoothService.cancelDiscovery();
            mBluetoothService.startDiscovery();
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.title_back_iv, R.id.receive_print_img, R.id.add_cloud_rl, R.id.add_new_cloud_tv, R.id.tv_clear_prints})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.receive_print_img:
                // Sends the opposite of the switch's shown state.
                setPrintType(mReceivePrintCi.getChecked() ? "0" : "1");
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.add_cloud_rl:
            case R.id.add_new_cloud_tv:
                intent = new Intent(this, PrintCloudActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_clear_prints:
                // Clearing needs the shop id, so confirming first runs requestWaimaiInfo, which
                // then calls clearAllPrints.
                new CallDialog(this).setTipTitle(getString(R.string.温馨提示))
                        .setMessage(getString(R.string.确认清空当前所有待打印的订单吗))
                        .setLeftButton(getString(R.string.取消), null)
                        .setRightButton(getString(R.string.确认), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestWaimaiInfo();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    // The BroadcastReceiver that listens for discovered devices and for the end of discovery
    @SuppressLint("NotifyDataSetChanged")
    private final BroadcastReceiver discoverReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A device is added once, and only if it has a name; the adapter is refreshed on every
            // found event, even when nothing was added.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!mBluetoothDevices.contains(device)) {
                    if (!TextUtils.isEmpty(device.getName())) {
                        mBluetoothDevices.add(device);
                    }
                }
                mBlueAdapter.setData(mBluetoothDevices);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Ends the progress dialog shown when a device row was tapped.
                ProgressDialogUtil.dismiss();
            }
        }
    };

    /**
     * 连接成功后刷新界面数据
     *
     * @param msg
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    public void onEventMainThread(RefreshEvent msg) {
        // Any RefreshEvent closes the progress dialog. Flag connect means the tapped device
        // connected, so mAddr becomes the stored connection and its row shows open; any other flag
        // shows no row as connected.
        String flag = msg.getmMsg();
        ProgressDialogUtil.dismiss();
        if ("connect".equals(flag)) {
            Hawk.put("connect", mAddr);
            mBlueAdapter.setConnectedAddress(mAddr);
            mBlueAdapter.setData(mBluetoothDevices);
        } else {
            mBlueAdapter.setConnectedAddress("no");
            mBlueAdapter.setData(mBluetoothDevices);
        }
    }

    /**
     * 打开手机蓝牙返回值
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 101 comes from both openBlue and a device tap made while Bluetooth was off. Cancel
        // turns Bluetooth mode off and OK turns it on, while other result codes change nothing.
        // initAction then updates the switches and starts discovery when the mode is on.
        if (requestCode == 101) {//蓝牙打开后刷新蓝牙设备列表
            ProgressDialogUtil.dismiss();
            if (resultCode == RESULT_CANCELED) {
                Hawk.put("blu", false);
                mBluSelected = false;
                initAction();
            } else if (resultCode == RESULT_OK) {
                mBluSelected = true;
                Hawk.put("blu", true);
                initAction();
            }
        }
    }

    /**
     * 初始化蓝牙连接后信息
     */
    protected void initBlueData() {
        // Paired devices are listed only when the service reports Bluetooth available and on;
        // otherwise Bluetooth mode is stored off, so initData starts with it off.
        if (mBluetoothService.isAvailable() && mBluetoothService.isBTopen()) {
            Set<BluetoothDevice> devices = mBluetoothService.getPairedDev();
            for (BluetoothDevice device : devices) {
                if (!TextUtils.isEmpty(device.getName())) {
                    mBluetoothDevices.add(device);
                }
            }
            mBlueAdapter.setData(mBluetoothDevices);
        } else {
            Hawk.put("blu", false);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The receive-order switch always starts unchecked here; when cloud mode is off,
        // cloud_receive_print is also stored false.
        mBluSelected = Hawk.get("blu", false);
        mCloudSelected = Hawk.get("cloud", false);
        mCloudReceviePrint = false;
        if (!mCloudSelected) {
            mCloudReceviePrint = false;
            Hawk.put("cloud_receive_print", false);
        }
        mReceivePrintCi.setChecked(mCloudReceviePrint);
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(discoverReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Modes are reloaded from Hawk on every return, so changes made on other screens are
        // picked up; initAction then reruns its network and Bluetooth side effects.
        mBluSelected = Hawk.get("blu", false);
        mCloudSelected = Hawk.get("cloud", false);
        mCloudReceviePrint = false;
        initAction();
    }

    /**
     * 进入页面相关信息展示状态
     */
    private void initAction() {
        // Central update: the two flags are written back to Hawk, and every view state and side
        // effect below follows from them.
        mCloudOpenCi.setChecked(mCloudSelected);
        mBlueOpenCi.setChecked(mBluSelected);
        Hawk.put("cloud", mCloudSelected);
        Hawk.put("blu", mBluSelected);
        mBlueRv.setVisibility(mBluSelected ? View.VISIBLE : View.GONE);
        mCloudContentLl.setVisibility(mCloudSelected ? View.VISIBLE : View.GONE);
        // Hidden with INVISIBLE so it keeps its space; getCloudInfo may hide it again when the
        // list turns out empty.
        tvClearPrints.setVisibility(mCloudSelected ? View.VISIBLE : View.INVISIBLE);
        // With cloud off, closeAllCloud asks the server to switch off all cloud printers each time
        // this runs; with Bluetooth off, the connection and the list are dropped.
        initBluStatus(mBluSelected);
        if (mCloudSelected) {
            getCloudInfo();
        } else {
            closeAllCloud();
        }

        if (!mBluSelected) {
            closeBlue();
        }
    }

    /**
     * 关闭全部云打印
     */
    private void closeAllCloud() {
        // Set before the request is sent, so cloud_address reads false whatever the server
        // answers.
        Hawk.put("cloud_address", false);
        JSONObject json = new JSONObject();
        try {
            json.put("status", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(Api.PRINTER_CLOSE_ALL, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // cloud_receive_print is stored false only once the server answers.
                Hawk.put("cloud_receive_print", false);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 关闭蓝牙连接与蓝牙搜索活动
     */
    private void closeBlue() {
        // Stops the connection and discovery, marks no row as connected and empties the list, so
        // the next discovery starts from nothing.
        mBluetoothService.stop();
        mBluetoothService.cancelDiscovery();
        mBlueAdapter.setConnectedAddress("no");
        mBluetoothDevices.clear();
        mBlueAdapter.setData(mBluetoothDevices);
    }

    /**
     * 是否接单打印类型 0-不接单打印 1-接单打印
     *
     * @param type 是否接单打印类型值
     */
    private void setPrintType(final String type) {
        // Turning receive-order printing on also stores auto as false.
        if (type.equals("1")) {
            Hawk.put("auto", false);
        }
        JSONObject json = new JSONObject();
        try {
            // Any value other than "1" is sent as "0".
            json.put("print_type", type.equals("1") ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(Api.PRINTER_SET_TYPE, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // The switch and cloud_receive_print change only on error "0"; the server message
                // is shown in every case that reaches onSuccess.
                if (bizResponse.error.equals("0")) {
                    mReceivePrintCi.setChecked(type.equals("1"));
                    Hawk.put("cloud_receive_print", type.equals("1"));
                }
                ToastUtil.show(PrintNewSetActivity.this.context, bizResponse.message);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Asks the system to enable Bluetooth; the answer comes back to onActivityResult with code
     * 101.
     */
    private void openBlue() {
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enabler, 101);
    }

    public void requestWaimaiInfo() {
        ProgressDialogUtil.showProgressDialog(this);
        // Fetches the shop info with an empty body to get shop_id. The progress dialog stays up
        // through clearAllPrints and is dismissed on every path that ends the chain.
        HttpRequestUtil.httpRequest("biz/waimai/info/index", "", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                Data data = bizResponse.data;
                if(data!=null){
                    clearAllPrints(data.shop_id);
                }else{
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Sends shop_id to PRINTER_CLEAR and shows the server message whether or not error is "0".
     */
    private void clearAllPrints(String shop_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("shop_id", shop_id);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity(Api.PRINTER_CLEAR, json.toString(), new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ProgressDialogUtil.dismiss();
                if ("0".equals(baseResponse.getError())) {
                    ToastUtil.show(PrintNewSetActivity.this, baseResponse.message);
                } else {
                    ToastUtil.show(PrintNewSetActivity.this, baseResponse.message);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
