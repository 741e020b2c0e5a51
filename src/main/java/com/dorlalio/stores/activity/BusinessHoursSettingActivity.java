/*
 * Shows and edits a shop's schedule settings: business hours, delivery hours, how many days ahead
 * orders may be booked, and the new-shop promotion. Butter Knife fills the views in onCreate, so
 * initData and everything after it depend on bind having run first. A presenter fetch delivers
 * hours data to showBussTime, which also builds the day picker. A separate request,
 * requestNewTime, decides how the new-shop title, description and switch are shown. Each network
 * call shows a progress dialog and dismisses it in both callbacks. A RESULT_OK return from another
 * screen refetches the presenter data.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.dialog.ConfirmDialog;
import com.dorlalio.stores.model.IBussTimeView;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.BussTimeMode;
import com.dorlalio.stores.presenter.TimePresenter;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.CheckImg;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHoursSettingActivity extends BaseActivity implements IBussTimeView {

    /**
     * These view fields are filled by the generated ViewBinder. They are null before bind and
     * after unbind.
     */
    TextView titleName;
    TextView tvTimeSet;
    TextView tvOrderTime;
    TextView tvDeliveryTime;
    SimpleMultiStateView multiStateView;
    LinearLayout llOrdertime;
    TextView tvShopTimeNewTitle;
    TextView tvShopTimeNewDesc;
    CheckImg cbShopTimeNew;
    private TimePresenter timePresenter;


    /**
     * optionsOrderTime and days are parallel lists with one entry per index: a picker label and
     * the value sent to the server. initOrderTime fills both in the same loop.
     */
    private ArrayList<String> optionsOrderTime = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    /**
     * The day value most recently picked, as sent in updateYyTime.
     */
    private String yuyue_day;

    private OptionsPickerView pvOrderTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_time_management);
        // Binding must come before initData because initData writes to titleName and cbShopTimeNew
        // right away.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The picker is made non-cancelable and titled here, but its options are built later, in
     * initOrderTime from showBussTime. The new-shop switch starts hidden until requestNewTime
     * decides whether to show it.
     */
    private void initData() {
        titleName.setText(R.string.营业时间设置);
        pvOrderTime = new OptionsPickerView<>(this);
        pvOrderTime.setCancelable(false);
        pvOrderTime.setTitle(getString(R.string.预订单时间范围));
        timePresenter = new TimePresenter(this);
        timePresenter.fetch();
        setCbShopTimeNewShow(false, 0);
        requestNewTime();
    }

    /**
     * showBussTime runs after every fetch, including refetches from onActivityResult. This early
     * return stops the lists from being appended to twice. days needs no separate check because it
     * is filled in the same loop.
     */
    private void initOrderTime() {
        if (optionsOrderTime != null && optionsOrderTime.size() > 0) {
            return;
        }
        // Builds eight entries for i from 0 to 7. For example, i=0 gives value "0" with the
        // unsupported label, and i=3 gives value "3" with the label 3 followed by the day suffix.
        for (int i = 0; i <= 7; i++) {
            days.add(i + "");
            if (i == 0) {
                optionsOrderTime.add(getString(R.string.不支持));
            } else {
                optionsOrderTime.add(i + getString(R.string.天));
            }
        }
        // The selected index reads both lists. Picking index 3 sends "3" to the server and shows
        // the matching "3"-day label on success.
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                yuyue_day = days.get(options1);
                updateYyTime(yuyue_day, optionsOrderTime.get(options1));
            }
        });
        pvOrderTime.setPicker(optionsOrderTime);
        pvOrderTime.setCyclic(false, false, false);
    }

    /**
     * Posts {"yuyue_day": value}. The order-time label changes only when the response error is
     * "0". The server message is toasted whether or not it succeeded. On failure the error is only
     * logged and the label keeps its old text.
     */
    private void updateYyTime(String value, final String value_ui) {
        ProgressDialogUtil.showProgressDialog(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("yuyue_day", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/shop/shop/update_yuyue_day",
                obj.toString(),
                new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {

                    @Override
                    public void onSuccess(BaseResponse<BizResponse> response) {
                        super.onSuccess(response);
                        ProgressDialogUtil.dismiss();
                        if ("0".equals(response.getError())) {
                            tvOrderTime.setText(value_ui);
                        }
                        ToastUtil.show(BusinessHoursSettingActivity.this, response.getMessage());
                    }

                    @Override
                    public void onFailure(int statusCode, String errorInfo) {
                        super.onFailure(statusCode, errorInfo);
                        ProgressDialogUtil.dismiss();
                        Log.e("onFailure", "msg" + errorInfo);
                    }
                });
    }


    /**
     * 请求新店时间
     */
    private void requestNewTime() {
        // Sends an empty JSON object. The reply's shop_business_time, dateline and
        // new_shop_protect_day select one of the display cases below.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/v3/shop/shop/get_business",
                new JSONObject().toString(),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse model) {
                        super.onSuccess(model);
                        ProgressDialogUtil.dismiss();
                        if ("0".equals(model.error)) {//成功
                            long shop_business_time = Utils.parseLong(model.data.shop_business_time);
                            // Truncates the start time to midnight of its UTC day. For example,
                            // 1000000 gives 1000000 - 49600 = 950400.
                            long new_shop_time = shop_business_time - (shop_business_time % 86400);
                            long add_time = Utils.parseLong(model.data.dateline);
                            int new_shop_protect_day = Utils.parseInt(model.data.new_shop_protect_day);


                            // Current time in whole seconds, the same unit as the server
                            // timestamps.
                            long nowTiem = System.currentTimeMillis() / 1000;
                            // A positive day start means the promotion has been started. A
                            // protect-day count of 0 shows it as on with no remaining-days text.
                            // 86400L forces long arithmetic so the product does not overflow int.
                            if (new_shop_time > 0) {//已经开启新店活动
                                if (new_shop_protect_day == 0) {
                                    tvShopTimeNewTitle.setText(R.string.new_shop_is_on);
                                    tvShopTimeNewDesc.setVisibility(View.GONE);
                                } else if (new_shop_time + new_shop_protect_day * 86400L < nowTiem && new_shop_protect_day != 0) {//新店活动已到期
                                    tvShopTimeNewTitle.setText(R.string.new_shop_is_end);
                                    tvShopTimeNewDesc.setVisibility(View.GONE);
                                } else {//新店时间还没到
                                    tvShopTimeNewTitle.setText(R.string.new_shop_is_on);
                                    tvShopTimeNewDesc.setVisibility(View.VISIBLE);
                                    // Measures from the start day to the next UTC midnight after
                                    // now, so today counts as used. For example, start 950400, now
                                    // 1000000 and 7 protect days: 1000000 + 36800 - 950400 =
                                    // 86400, which is 1 day, leaving 6.
                                    long jinCha = (nowTiem + (86400 - (nowTiem % 86400)) - (new_shop_time));
                                    int surplus_day = new_shop_protect_day - ((int) (jinCha / 86400));
                                    String string = context.getString(R.string.new_shop_surplus_day, surplus_day);
                                    tvShopTimeNewDesc.setText(string);
                                }
                            } else if (new_shop_time == 0) {//未开启新店活动
                                if (new_shop_protect_day == 0) {
                                    tvShopTimeNewTitle.setText(R.string.new_shop_not_on);
                                    tvShopTimeNewDesc.setVisibility(View.GONE);
                                    setCbShopTimeNewShow(true, new_shop_protect_day);
                                } else if (nowTiem - add_time >= new_shop_protect_day * 86400L) {//新店已到期
                                    tvShopTimeNewTitle.setText(R.string.new_shop_is_invalid);
                                    tvShopTimeNewDesc.setVisibility(View.VISIBLE);
                                    String string = context.getString(R.string.new_shop_desc2, new_shop_protect_day);
                                    tvShopTimeNewDesc.setText(string);
                                } else if (nowTiem - add_time < new_shop_protect_day * 86400L) {//可以开启
                                    tvShopTimeNewTitle.setText(R.string.new_shop_not_on);
                                    tvShopTimeNewDesc.setVisibility(View.VISIBLE);
                                    String string = context.getString(R.string.new_shop_desc1, new_shop_protect_day);
                                    tvShopTimeNewDesc.setText(string);
                                    setCbShopTimeNewShow(true, new_shop_protect_day);
                                }
                            }


                        } else {
                            ToastUtil.show(BusinessHoursSettingActivity.this, model.message);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String errorInfo) {
                        super.onFailure(statusCode, errorInfo);
                        ProgressDialogUtil.dismiss();
                        Log.e("onFailure", "msg" + errorInfo);
                    }
                });
    }

    /**
     * Showing the switch attaches a listener that opens a confirmation naming day. Confirming
     * dismisses the dialog and then calls openNewShopTime. Hiding the switch only changes
     * visibility and leaves any earlier listener attached.
     */
    private void setCbShopTimeNewShow(boolean isShow, final int day) {
        if (isShow) {
            cbShopTimeNew.setVisibility(View.VISIBLE);
            cbShopTimeNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = context.getString(R.string.new_shop_desc3, day);
                    ConfirmDialog confirmDialog = new ConfirmDialog(BusinessHoursSettingActivity.this);
                    confirmDialog.setMessage(string);
                    confirmDialog.setNegativeButton(getString(R.string.取消), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                        }
                    }).setPositiveButton(getString(R.string.确定), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            openNewShopTime();
                        }
                    }).show();

                }
            });
        } else {
            cbShopTimeNew.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the promotion with an empty JSON body. On success it hides the switch. Both callbacks
     * then call requestNewTime, so the texts are rebuilt from server state whatever the outcome.
     */
    private void openNewShopTime() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/v3/shop/shop/businesstime",
                new JSONObject().toString(),
                new HttpRequestCallback() {

                    @Override
                    public void onSuccess(BizResponse model) {
                        super.onSuccess(model);
                        ProgressDialogUtil.dismiss();
                        if ("0".equals(model.error)) {
                            setCbShopTimeNewShow(false, 0);

                        } else {
                            ToastUtil.show(BusinessHoursSettingActivity.this, model.message);
                        }
                        requestNewTime();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorInfo) {
                        super.onFailure(statusCode, errorInfo);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.show(BusinessHoursSettingActivity.this, errorInfo);
                        requestNewTime();
                        Log.e("onFailure", "msg" + errorInfo);
                    }
                });
    }


    /**
     * A single handler for all four views wired by the binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.ll_order_time:
                int index = 0;
                // Preselects the picker at the label currently shown. If the options are not built
                // yet, the label is empty, or the label is not in the list (such as a day count
                // above 7 from the server), the index falls back to 0.
                if (optionsOrderTime != null && !optionsOrderTime.isEmpty() && !TextUtils.isEmpty(tvOrderTime.getText().toString())) {
                    index = optionsOrderTime.indexOf(tvOrderTime.getText().toString());// 设置选中的值
                    if (index == -1) {
                        index = 0;
                    }
                }
                pvOrderTime.setSelectOptions(index);
                pvOrderTime.show();
                break;
            case R.id.ll_time_set:
                BusinessHoursActivity.startActivity(this);
                break;
            case R.id.ll_delivery_time:
                DeliveryTimeActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    /**
     * The picker options are built before the null check, so the picker still works when no data
     * arrives. A null model only dismisses the progress dialog.
     */
    @Override
    public void showBussTime(BussTimeMode model) {
        initOrderTime();
        if (model == null) {
            ProgressDialogUtil.dismiss();
            return;
        }
        // A nonzero day count is shown as the number plus the day suffix. For counts 1 to 7 this
        // matches the picker labels, which lets onViewClicked find it again.
        if (TextUtils.equals(model.getYuyue_day(), "0")) {
            tvOrderTime.setText(getResources().getString(R.string.不支持));
        } else {
            tvOrderTime.setText(model.getYuyue_day() + getString(R.string.天));
        }
        String week_str = model.getWeek_str();
        // A trailing comma is stripped: "a,b," becomes "a,b". An empty string, or one without a
        // trailing comma, is replaced by the generic already-set label.
        if (!TextUtils.isEmpty(week_str) && week_str.endsWith(",")) {
            String str_set = week_str.substring(0, week_str.length() - 1);
            tvTimeSet.setText(str_set);
        } else {
            tvTimeSet.setText(getString(R.string.已设置));
        }
        String ps_str = model.getPs_str();
        // Same trailing-comma rule as the week string. Otherwise the fallback label for matching
        // business hours is shown.
        if (!TextUtils.isEmpty(ps_str) && ps_str.endsWith(",")) {
            String str_delivery = ps_str.substring(0, ps_str.length() - 1);
            tvDeliveryTime.setText(str_delivery);
        } else {
            tvDeliveryTime.setText(getString(R.string.同营业时间));

        }
        ProgressDialogUtil.dismiss();
    }


    /**
     * Any OK result triggers a refetch through a new presenter, but only if onCreate already
     * created one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (timePresenter != null) {
                timePresenter = new TimePresenter(this);  //重新请求数据
                timePresenter.fetch();
            }
        }
    }
}
