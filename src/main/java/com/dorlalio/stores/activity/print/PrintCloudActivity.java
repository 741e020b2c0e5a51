/*
 * Lets the user create or edit a cloud printer entry, or delete an existing one. onCreate reads
 * the mode from the TYPE_CLOUD extra. In edit mode it fills the inputs from the Item passed as
 * DEVICE and restores the copy count stored in Hawk under that item's plat_id. onViewClicked
 * routes every bound click: back, a copy-count stepper held between 1 and 9, submit and delete.
 * Each request builds a JSON body, shows a progress dialog, posts to an Api endpoint, and closes
 * the screen when the response error is "0". A successful edit writes the count back to Hawk, and
 * a later onCreate reads it.
 */
package com.dorlalio.stores.activity.print;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintCloudActivity extends BaseActivity {
    ImageView titleBack;
    TextView mTitleNameTv;
    EditText editNameEt;
    EditText editDeviceNumEt;
    EditText editKeyEt;
    ImageView cloudLessImg;
    TextView cloudNumTv;
    ImageView cloudMoreImg;
    TextView deleteDeviceTv;
    /**
     * Intent extra key for the mode, which is TYPE_CLOUD_CREATE or TYPE_CLOUD_UPDATE.
     */
    public static final String TYPE_CLOUD = "TYPE_CLOUD";
    /**
     * Intent extra key for the serialized Item that is edited or deleted.
     */
    public static final String DEVICE = "DEVICE";
    public static final int TYPE_CLOUD_CREATE = 0;//新建
    public static final int TYPE_CLOUD_UPDATE = 1;//编辑
    public int type;
    /**
     * Set only in update mode, yet editDevice and deleteDevice read mItem.plat_id directly.
     */
    private Item mItem;
    /**
     * Copy count shown in cloudNumTv. The stepper keeps it between 1 and 9.
     */
    private int num;
    /**
     * Stays null in create mode. In edit mode it is the Hawk key for the stored count.
     */
    private String plat_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_print);
        ButterKnife.bind(this);
        // A missing extra falls back to create mode.
        type = getIntent().getIntExtra(TYPE_CLOUD, TYPE_CLOUD_CREATE);

        if (type == TYPE_CLOUD_CREATE) {
            deleteDeviceTv.setVisibility(View.GONE);
            mTitleNameTv.setText(R.string.新增云打印设备);
            // A new device starts with one copy.
            num = 1;
        } else {
            // Update mode requires the DEVICE extra, because mItem is dereferenced on the next
            // lines.
            mItem = (Item) getIntent().getSerializableExtra(DEVICE);
            deleteDeviceTv.setVisibility(View.VISIBLE);
            setTextValue(editNameEt, mItem.title);
            setTextValue(editDeviceNumEt, mItem.machine_code);
            setTextValue(editKeyEt, mItem.mkey);
            plat_id = mItem.plat_id;
            // Returns the count saved by the last successful edit of this device, or 1 if none was
            // saved. For example, after an edit saved 3 it reads back 3.
            num = Hawk.get(plat_id,1);
            setTextValue(cloudNumTv, "" + num);
            mTitleNameTv.setText(R.string.编辑云打印设备);
        }
    }

    /**
     * Null or empty values leave the view's current text as it is, so missing item fields don't
     * blank the layout's text.
     */
    private void setTextValue(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.delete_device_tv:
                showDeleteDlg();
                break;
            case R.id.cloud_less_img:
                // Both branches act alike, decrementing only above 1, so from 2 one tap gives 1
                // and further taps change nothing.
                if(!TextUtils.isEmpty(plat_id)){
                    if(num > 1){
                        num--;
                        cloudNumTv.setText(String.valueOf(num));
                    }
                }else {
                    if(num > 1){
                        num--;
                        cloudNumTv.setText(String.valueOf(num));
                    }
                }
                break;
            case R.id.cloud_more_img:
                // Caps the count at 9: at 8 a tap gives 9, and at 9 the method returns before any
                // change.
                if(num>=9){
                    return;
                }
                if(!TextUtils.isEmpty(plat_id)){
                    num++;
                    cloudNumTv.setText(String.valueOf(num));
                }else {
                    num++;
                    cloudNumTv.setText(String.valueOf(num));
                }

                break;
            case R.id.right_tv:
                // The mode chosen in onCreate decides whether submit creates a device or edits
                // one.
                if (type == TYPE_CLOUD_CREATE)
                    saveDevice();
                else
                    editDevice();
                break;
        }
    }

    //保存设备
    private void saveDevice() {
        String device_name = editNameEt.getText().toString();
        String device_num = editDeviceNumEt.getText().toString();
        String device_key = editKeyEt.getText().toString();
        // The count is read from the label text, not from num, and is sent as a string.
        String device_print_num = cloudNumTv.getText().toString();
        // Checks run in the order name, terminal number, key. The first empty one shows a toast
        // and stops, so no request is sent.
        if (TextUtils.isEmpty(device_name)) {
            ToastUtil.show(this, R.string.请输入设备名称);
            return;
        }
        if (TextUtils.isEmpty(device_num)) {
            ToastUtil.show(this, R.string.请输入设备的终端号);
            return;
        }
        if (TextUtils.isEmpty(device_key)) {
            ToastUtil.show(this, R.string.请输入设备的终端密钥);
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("title", device_name);
            object.put("machine_code", device_num);
            object.put("mkey", device_key);
            object.put("num", device_print_num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        // The dialog stays up while the request runs. onFailure dismisses it.
        ProgressDialogUtil.showProgressDialog(PrintCloudActivity.this);
        HttpRequestUtil.httpRequest(Api.PRINTER_CREATE, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // An error of "0" means the server accepted the request, so the screen closes.
                // Otherwise the message is shown and the inputs stay for another try.
                if (response.error.equals("0")) {
                    ToastUtil.show(context, response.message);
                    finish();
                } else {
                    ToastUtil.show(context, response.message);
                }
            }

            @Override
            public void onFailure(int statusCode, String failureMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {

            }
        });
    }

    //编辑
    private void editDevice() {
        String device_name = editNameEt.getText().toString();
        String device_num = editDeviceNumEt.getText().toString();
        String device_key = editKeyEt.getText().toString();
        String device_print_num = cloudNumTv.getText().toString();
        if (TextUtils.isEmpty(device_name)) {
            ToastUtil.show(this, R.string.请输入设备名称);
            return;
        }
        if (TextUtils.isEmpty(device_num)) {
            ToastUtil.show(this, R.string.请输入设备的终端号);
            return;
        }
        if (TextUtils.isEmpty(device_key)) {
            ToastUtil.show(this, R.string.请输入设备的终端密钥);
            return;
        }
        JSONObject object = new JSONObject();
        try {

            object.put("title", device_name);
            object.put("machine_code", device_num);
            object.put("mkey", device_key);
            object.put("num", device_print_num);
            // plat_id tells the server which existing device to update.
            object.put("plat_id", mItem.plat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(PrintCloudActivity.this);
        HttpRequestUtil.httpRequest(Api.PRINTER_EDIT, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    ToastUtil.show(context, response.message);
                    // Runs only after the server confirms. It parses the label text, for example
                    // "3" to 3, and stores it under plat_id so the next edit screen for this
                    // device opens with 3.
                    Hawk.put(mItem.plat_id, Integer.valueOf(device_print_num));
                    finish();
                } else {

                    ToastUtil.show(context, response.message);
                }
            }

            @Override
            public void onFailure(int statusCode, String failureMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {

            }
        });
    }

    //显示删除确认框
    private void showDeleteDlg() {
        // The left button has no action. Only the right button calls deleteDevice, so no request
        // goes out until the user confirms.
        new CallDialog(context)
                .setTipTitle(context.getString(R.string.提示))
                .setMessage(context.getString(R.string.是否确认删除该设备))
                .setLeftButton(context.getString(R.string.取消), null)
                .setRightButton(context.getString(R.string.确认), v -> deleteDevice())
                .show();
    }

    //删除设备
    private void deleteDevice() {
        JSONObject object = new JSONObject();
        try {
            // Deletion sends only the device's plat_id.
            object.put("plat_id", mItem.plat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(PrintCloudActivity.this);
        HttpRequestUtil.httpRequest(Api.PRINTER_DELETE, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    ToastUtil.show(context, response.message);
                    finish();
                } else {
                    ToastUtil.show(context, response.message);
                }
            }

            @Override
            public void onFailure(int statusCode, String failureMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {

            }
        });
    }
}
