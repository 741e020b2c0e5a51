/*
 * Runs a shop account page: shop name, avatar, business status, auto-print and auto-receive
 * toggles, language, API type and push id, with rows that open other screens or call the server.
 * onCreateView binds views through ButterKnife and fills the static labels. onResumeCommon, run on
 * resume while visible and again whenever the fragment is unhidden, rewires the toggles from Hawk
 * and requests shop info. That response sets timeList, yysj_status and the tvStatus tag, which
 * showWorkStatusDialog and requestWork read later, so the status dialog reflects the last
 * successful load.
 */
package com.dorlalio.stores.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.IdentifyWebViewActivity;
import com.dorlalio.stores.activity.LanguageSetActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.MessageManagerActivity;
import com.dorlalio.stores.activity.MessageSetActivity;
import com.dorlalio.stores.activity.ShopBasicInfoActivity;
import com.dorlalio.stores.activity.print.PrintNewSetActivity;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.dialog.ShopStatusDialog;
import com.dorlalio.stores.dialog.TipDialog;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.PeiTime;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.MeiQiaHelper;
import com.dorlalio.stores.utils.PhoneUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.CheckImg;
import com.dorlalio.stores.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    TextView tvConnect;
    CheckImg tbSetPrintVisible;

    boolean isVisible = true;
    private String mBizInfo;
    private String mVersion;
    private String mDownUrl;
    /**
     * Set in onCreateView and used in onDestroyView, so the view fields are null between
     * onDestroyView and the next onCreateView.
     */
    private Unbinder unbind;

    RoundImageView ivHead;//头像
    TextView tvShopName;
    ImageView ivMessageShow;//消息点提示
    TextView tvStatus;//营业状态
    CheckImg tbAutoReceiveGone;
    TextView tvVersion;

    /**
     * Filled by each successful info request; showWorkStatusDialog lists these slots and skips the
     * list while it is still null.
     */
    private List<PeiTime> timeList;
    /**
     * Value from the last info response. A "1" here selects OPENING over CLOSED when the shop is
     * in business.
     */
    private String yysj_status;

    /**
     * Push id read in onCreateView and sent with the logout request.
     */
    private String registrationID;
    TextView tvLanguage;
    LinearLayout llLanguage;
    TextView tvApiType;
    TextView tvRegId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params do not come from container.
        View inflate = inflater.inflate(R.layout.fragment_mine, null);
        // Must run before tvLanguage, tvApiType and tvRegId are used below; they are null until
        // bound.
        unbind = ButterKnife.bind(this, inflate);
        registrationID = JPushInterface.getRegistrationID(getContext());
        // Stored language index, 0 when never set. displayLanguage maps 0, 1 and 2 to their labels
        // and shows the 0 label for any other value.
        Integer language = Hawk.get("language", 0);
        displayLanguage(language);
        tvApiType.setText(Api.apiType);
        // Shows the id held by App, not the one just read from JPushInterface. When App has none,
        // the label stays as laid out.
        if (null != App.getInstance().getRegistrationID()) tvRegId.setText(App.getInstance().getRegistrationID());
        return inflate;
    }

    private void displayLanguage(int language) {
        switch (language) {
            case 0:
                tvLanguage.setText(R.string.中文);
                break;
            case 1:
                tvLanguage.setText(R.string.英文);
                break;
            case 2:
                tvLanguage.setText(R.string.柬埔寨文);
                break;
            default:
                tvLanguage.setText(R.string.中文);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not call onResume, so becoming shown again reruns the
        // same refresh.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResumeCommon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is Fragment's isVisible(), not the isVisible field. A hidden fragment skips the
        // refresh here and gets it from onHiddenChanged instead.
        if (isVisible()) {
            onResumeCommon();
        }
    }

    /**
     * Every call sets the toggle listeners again and sends a new info request, so the page reloads
     * each time it becomes visible.
     */
    public void onResumeCommon() {
        ELog.i("mine fragment 界面可见");
        printerStatus();
        initData();
    }

    private boolean bluSelected = false;
    private boolean cloudSelected = false;

    //获取存储的打印机状态
    private void printerStatus() {
        // Reads the stored printer choices into the two fields and logs them; the page is not
        // updated from these values here.
        bluSelected = Hawk.get("blu", false);
        cloudSelected = Hawk.get("cloud", false);
        String connectStatus = Hawk.get("connect", "no");
        boolean blu_address = Hawk.get("cloud_address", false);
        Log.e("ContentValues", "bluSelected: " + bluSelected);
        Log.e("ContentValues", "printerStatus: " + cloudSelected);
        Log.e("ContentValues", "connectStatus: " + connectStatus);
    }

    private void initData() {
        // Flips the toggle: both branches store and show the opposite of the current state, so
        // checked becomes false and unchecked becomes true.
        tbSetPrintVisible.setOnClickListener(view -> {
                    boolean checked = tbSetPrintVisible.getChecked();
                    if (checked) {
                        Hawk.put("auto", !checked);
                        tbSetPrintVisible.setChecked(!checked);
                    } else {
                        Hawk.put("auto", !checked);
                        tbSetPrintVisible.setChecked(!checked);
                    }

                }
        );
        // Applied after the listener is set. An unset key gives false, so auto print starts off.
        boolean auto = Hawk.get("auto", false);
        tbSetPrintVisible.setChecked(auto);

        boolean autoReceive = Hawk.get("auto_receive", false);
        // Turning auto receive on asks for confirmation first, and the dialog sends state 1.
        // Turning it off sends state 0 at once. This listener never changes the toggle itself;
        // requestReceive's success handler does.
        tbAutoReceiveGone.setOnClickListener(view -> {
            if (!tbAutoReceiveGone.getChecked()) {
                shopReceiveDialog();
            } else {
                requestReceive("biz/v3/shop/shop/setAutoOrderState", 0);
            }
        });
        tbAutoReceiveGone.setChecked(autoReceive);
        // Fixed label. A long press on ll_version shows the installed version name instead.
        tvVersion.setText("v2.0.2");//当前版本号
        request("biz/v3/shop/shop/info");//获取页面信息
    }

    /**
     * 接单Dialog
     */
    private void shopReceiveDialog() {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setContent(getString(R.string.receive_tips));
        dialog.setOnNegativeListener(view -> dialog.dismiss());
        dialog.setText("");
        // The negative button only closes the dialog. The positive button closes it and asks the
        // server to enable auto receive.
        dialog.setOnPositiveListener(view1 -> {
            dialog.dismiss();
            requestReceive("biz/v3/shop/shop/setAutoOrderState", 1);
        });
        dialog.show();
    }

    /**
     * 打印提示
     */
    private void showCloseBlueAuto() {
        // Confirming turns auto print on locally, then asks the server for print_type 0.
        // cloud_receive_print is cleared only when the server answers error "0", while the toast
        // shows the server message either way. The left button has no listener.
        new CallDialog(getActivity())
                .setTipTitle(getActivity().getString(R.string.提示))
                .setMessage(getActivity().getString(R.string.开启接单后打印将关闭云打印机接单功能是否确认开启))
                .setLeftButton(getActivity().getString(R.string.取消), null)
                .setRightButton(getActivity().getString(R.string.确认), view -> {
                    Hawk.put("auto", true);
                    tbSetPrintVisible.setChecked(true);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("print_type", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpRequestUtil.httpRequest(Api.PRINTER_SET_TYPE, jsonObject.toString(), new HttpRequestCallback() {

                        @Override
                        public void onSuccess(BizResponse response) {
                            if (response.error.equals("0")) {
                                Hawk.put("cloud_receive_print", false);
                            }
                            ToastUtil.show(getActivity(), response.message);
                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
                }).show();
    }

    /**
     * Returns true only for ll_version, marking that press as consumed; every other id returns
     * false.
     */
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_version:
                ToastUtil.show(getString(R.string.当前版本) + "：" + DorlaLioUtils.INSTANCE.getVersionName(true));
                return true;
            default:
                return false;
        }
    }

    public void onClick(View view) {
        // Built once up front; only the branches that open an activity through setClass fill it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_back:
                requestLogout();
                break;
            case R.id.ll_base_info:
                intent.setClass(getActivity(), ShopBasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_print_set:
                intent.setClass(getActivity(), PrintNewSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message_set:
                intent.setClass(getActivity(), MessageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_message:
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_use_desc:
                //直接使用内置浏览器，加载后台接口
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // The address is Api.PREFIX followed by BASE_URL_NOHTTP and the about-page path,
                // passed under the "url" extra.
                intent.putExtra("url", Api.PREFIX + Api.BASE_URL_NOHTTP + "/page/about.html ");
                startActivity(intent);
                break;
            case R.id.ll_version:
                MainActivity.instance.checkUpdate(true);
                break;
            case R.id.ll_work_status:
                showWorkStatusDialog();
                break;
            case R.id.ll_contact_customer_service:
                MeiQiaHelper.INSTANCE.startMQChat(getActivity());
                break;
            case R.id.ll_language:
                startActivity(new Intent(getContext(), LanguageSetActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the push id to the logout endpoint and goes to login whatever the outcome. Success and
     * failure also stop push delivery, while the goLogin callback only dismisses the dialog and
     * navigates.
     */
    private void requestLogout() {
        ProgressDialogUtil.showProgressDialog(getContext());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("regiesterID", registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/account/logout", jsonObject.toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                JPushInterface.stopPush(getContext().getApplicationContext());
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int i, String s) {
                ProgressDialogUtil.dismiss();
                JPushInterface.stopPush(getContext().getApplicationContext());
                Utils.goLogin(getActivity());
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }

        });
    }

    //请求自动接单
    public void requestReceive(String url, final int state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", PhoneUtils.getDeviceId());
            jsonObject.put("autoOrderState", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                if (state == 0) {
                    // tbAutoReceiveGone is null after unbind, so a response arriving after the
                    // view is destroyed only updates the stored flag.
                    if (null != tbAutoReceiveGone) tbAutoReceiveGone.setChecked(false);
                    Hawk.put("auto_receive", false);
                } else {
                    Hawk.put("auto_receive", true);
                    if (null != tbAutoReceiveGone) tbAutoReceiveGone.setChecked(true);
                }
            }

        });
    }

    //请求网络获取页面信息
    public void request(String url) {
        // The info endpoint is sent an empty JSON object.
        String str = new JSONObject().toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                try {
                    Data data = response.data;
                    // Set before any view is touched, so it is kept even if a later step throws.
                    App.getInstance().setCityId(data.city_id);
                    tvShopName.setText(data.shop_title);
                    Utils.setImg(getActivity(), ivHead, data.face + "");
                    // 首页消点提醒
                    if ("0".equals(data.msg)) {
                        ivMessageShow.setVisibility(View.GONE);
                    } else {
                        ivMessageShow.setVisibility(View.VISIBLE);
                    }
                    // 工作状态识别标识
                    yysj_status = data.yysj_status;
                    // 设置营业时间
                    timeList = data.yy_peitime;
                    // yy_status "1" with yysj_status "1" gives OPENING, yy_status "1" with
                    // anything else gives CLOSED, and any other yy_status gives STOP_SHOP. The tag
                    // is what showWorkStatusDialog hands to the dialog.
                    if ("1".equals(data.yy_status)) {//营业中
                        if ("1".equals(yysj_status)) {
                            tvStatus.setText(getString(R.string.营业中));
                            tvStatus.setTag(ShopStatusDialog.StatusType.OPENING);
                        } else {
                            tvStatus.setText(getString(R.string.已打烊));
                            tvStatus.setTag(ShopStatusDialog.StatusType.CLOSED);
                        }
                    } else {
                        tvStatus.setText(getString(R.string.停止营业));
                        tvStatus.setTag(ShopStatusDialog.StatusType.STOP_SHOP);
                    }
                    // print_type "1" sets cloud_receive_print; null, empty or any other value
                    // clears it.
                    if (!TextUtils.isEmpty(data.print_type)) {
                        if (data.print_type.equals("1")) {
                            Hawk.put("cloud_receive_print", true);
                        } else {
                            Hawk.put("cloud_receive_print", false);
                        }
                    } else {
                        Hawk.put("cloud_receive_print", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ELog.i("异常");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * 营业状态弹窗
     */
    public void showWorkStatusDialog() {
        // Builds the label, a colon, then each slot as start~end plus a space. Two slots
        // 09:00–12:00 and 14:00–20:00 give ":09:00~12:00 14:00~20:00 " after the label.
        StringBuffer buffer = new StringBuffer(getString(R.string.营业时间));
        buffer.append(":");
        if (timeList != null) {
            for (int i = 0; i < timeList.size(); i++) {
                buffer.append(timeList.get(i).stime);
                buffer.append("~");
                buffer.append(timeList.get(i).ltime);
                buffer.append(" ");
            }
        }
        // The type comes from the tag set by the last info load or status change.
        ShopStatusDialog.StatusType type = (ShopStatusDialog.StatusType) tvStatus.getTag();
        new ShopStatusDialog(getActivity(), type, buffer.toString())
                .setOnClickListener(type1 -> {
                    if (type1 == ShopStatusDialog.StatusType.START_SHOP) {
                        Toast.makeText(getContext(), R.string.请注意修改营业时间, Toast.LENGTH_SHORT).show();
                        requestWork("biz/waimai/update/close_shop", "1");
                    } else if (type1 == ShopStatusDialog.StatusType.STOP_SHOP) {
                        requestWork("biz/waimai/update/close_shop", "0");
                    }
                })
                .show();
    }

    /**
     * //修改营业状态
     */
    public void requestWork(String url, final String yy_status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yy_status", yy_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        // Dismissed again in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // A response arriving after onDestroyView finds tvStatus null and leaves the page
                // and the "work" key untouched.
                if (tvStatus == null) {
                    return;
                }
                // This repeats the mapping in request(). The OPENING or CLOSED choice uses
                // yysj_status from the last info load, which this call does not refresh. The
                // result is also stored under "work" while the view is bound.
                if ("1".equals(yy_status)) {
                    if ("1".equals(yysj_status)) {
                        tvStatus.setText(getString(R.string.营业中));
                        tvStatus.setTag(ShopStatusDialog.StatusType.OPENING);
                    } else {
                        tvStatus.setText(getString(R.string.已打烊));
                        tvStatus.setTag(ShopStatusDialog.StatusType.CLOSED);
                    }
                    Hawk.put("work", true);
                } else {
                    tvStatus.setText(getString(R.string.停止营业));
                    tvStatus.setTag(ShopStatusDialog.StatusType.STOP_SHOP);
                    Hawk.put("work", false);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields and listeners bound in onCreateView, which binds again when the view
        // is recreated.
        unbind.unbind();
    }

    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the refreshShopBusinessTime message reloads the shop info; any other message is
        // ignored.
        if ("refreshShopBusinessTime".equals(event.getmMsg())) {
            request("biz/v3/shop/shop/info");
        }
    }
}
