/*
 * Lets the user choose between business hours and up to three custom delivery time ranges, and
 * saves that choice to the server. Startup binds the views, wires the custom-time toggle and hands
 * this activity to TimePresenter, and showBussTime then builds one row per saved range. Tapping a
 * row's start or end asks the server for allowed times bounded by the row's other end, then fills
 * the shared picker. Each pick updates the row text and the row's BusinessHours in hashMap, keyed
 * by the row id taken from mark. Commit joins the row texts as "start-end" pairs and posts them
 * along with the chosen type.
 */
package com.dorlalio.stores.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.model.IBussTimeView;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.BusinessHours;
import com.dorlalio.stores.net.model.BussTimeMode;
import com.dorlalio.stores.net.model.GetTimeModel;
import com.dorlalio.stores.net.model.ViewHolder;
import com.dorlalio.stores.presenter.TimePresenter;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryTimeActivity extends BaseActivity implements IBussTimeView {

    /**
     * Values sent as pstime_type: custom when the toggle is checked, business hours otherwise.
     */
    private static final int CUSTOM_TIME_SET_TYPE = 0;
    private static final int BUSINESS_TIME_SET_TYPE = 1;

    /**
     * Scratch value overwritten by every picker selection before it is stored in hashMap.
     */
    BusinessHours businessHours = null;

    TextView tvTips;
    TextView titleName;
    LinearLayout llAllPeriod;
    SimpleMultiStateView multiStateView;
    Button addTime;
    ToggleButton tbCustomTime;
    TextView tvMark;

    private DeliveryTimeActivity mContext;
    /**
     * One holder per visible row; its size caps rows at three and is the index at which a new row
     * is inserted.
     */
    private ArrayList<ViewHolder> ls_vh;
    private LayoutInflater inflater;
    private View childView;

    /**
     * Id given to each new row's ViewHolder and used as that row's key in hashMap. It is raised
     * before a row is created.
     */
    private int mark = 0;//标记第几次创建
    /**
     * Row id to the range picked so far; an entry exists only after at least one pick on that row.
     */
    private HashMap<Integer, BusinessHours> hashMap = new HashMap<>();

    private OptionsPickerView pvOrderTime; // 时间选择
    private List<GetTimeModel> data;
    /**
     * Same order as strtimeList, so a picker index selects both the shown text and the matching
     * value.
     */
    private ArrayList<String> timeList;
    private ArrayList<String> strtimeList;

    private int currentTimeSetType;

    /**
     * Request code 0; the caller gets RESULT_OK only after a successful save.
     */
    public static void startActivity(Activity context) {
        context.startActivityForResult(new Intent(context, DeliveryTimeActivity.class), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_time);
        ButterKnife.bind(this);
        mContext = this;

        initData();
    }

    private void initData() {
        // Hiding the rows does not remove them, so their texts are still read on commit.
        tbCustomTime.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                llAllPeriod.setVisibility(View.VISIBLE);
                addTime.setVisibility(View.VISIBLE);
                tvMark.setText(R.string.自定义可配送时间段只能设置3条);
            } else {
                llAllPeriod.setVisibility(View.GONE);
                addTime.setVisibility(View.GONE);
                tvMark.setText(R.string.使用营业时间);
            }
        });
        titleName.setText(R.string.可配送时间);
        initTimeView();

        // The presenter is given this activity as its IBussTimeView, whose showLoading and
        // showBussTime are below.
        TimePresenter timePresenter = new TimePresenter(this);
        timePresenter.fetch();
    }

    private void initTimeView() {
        inflater = LayoutInflater.from(this);
        ls_vh = new ArrayList();
        // A single picker is reused for every row and for both ends; its select listener is
        // replaced on each tap.
        pvOrderTime = new OptionsPickerView(this);
        pvOrderTime.setCancelable(false);
        pvOrderTime.setTitle(getString(R.string.可配送时间));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.add_time:
                // The cap counts live rows, so deleting a row frees a slot.
                if (ls_vh.size() >= 3) {
                    ToastUtil.show(DeliveryTimeActivity.this, getString(R.string.可配送时间段只能设置3条));
                    return;
                }
                childView = inflater.inflate(R.layout.child_view, null);
                llAllPeriod.addView(childView, ls_vh.size());
                // mark is raised before the row is saved so each row gets a fresh id; ids are not
                // reused, e.g. after rows 1 and 2 and deleting row 1, the next row gets 3.
                mark = mark + 1;
                saveViewInstance(childView, null);
                break;
            case R.id.bt_commit:
                String timeStr = getPeiTime();
                // An empty result blocks only in custom mode; in business-hours mode the null
                // string is passed on and never sent.
                if (TextUtils.isEmpty(timeStr) && tbCustomTime.isChecked()) {
                    ToastUtil.show(DeliveryTimeActivity.this, getString(R.string.请选择时间));
                    return;
                }
                updatePeiTime("0", timeStr);
                break;
        }
    }

    /**
     * Walks every child of llAllPeriod and joins their texts; e.g. rows showing A to B and C to D
     * give "A-B,C-D". It returns null when there are no rows or any row lacks a start or end.
     */
    public String getPeiTime() {
        StringBuffer strTime = new StringBuffer();
        for (int i = 0; i < llAllPeriod.getChildCount(); i++) {
            final View view = llAllPeriod.getChildAt(i);
            TextView tvStartTime = view.findViewById(R.id.tv_start_time);
            TextView tvEndTime = view.findViewById(R.id.tv_end_time);
            if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())) {
                return null;
            }
            strTime.append(tvStartTime.getText().toString().trim());
            strTime.append("-");
            strTime.append(tvEndTime.getText().toString().trim());
            strTime.append(",");
        }
        if (TextUtils.isEmpty(strTime.toString())) {
            return null;
        }
        // Drops the trailing comma added after the last pair.
        return strTime.substring(0, strTime.toString().length() - 1) ;
    }

    private void updatePeiTime(String differentTimeSet, String timeStr) {
        JSONObject jsonObjest = new JSONObject();
        try {
            // The type is read from the toggle at submit time, and ps_time is sent only for custom
            // mode.
            jsonObjest.put("pstime_type", getTimeSetType());
            if (getTimeSetType() == CUSTOM_TIME_SET_TYPE) {
                jsonObjest.put("ps_time", timeStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed in both callbacks.
        ProgressDialogUtil.showProgressDialog(mContext);
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/shop/shop/update_ps_time", jsonObjest.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BizResponse> response) {
                super.onSuccess(response);
                ProgressDialogUtil.dismiss();
                // An error of "0" counts as saved: the result is set and the screen closes; the
                // server message is toasted either way.
                if ("0".equals(response.getError())) {
                    setResult(RESULT_OK);
                    finish();
                }
                ToastUtil.show(mContext, response.getMessage());
            }

            @Override
            public void onFailure(int errorCode, String failuer) {
                super.onFailure(errorCode, failuer);
                ProgressDialogUtil.dismiss();
                // On failure the screen stays open and the failure is only logged.
                Log.e("onFailure", "msg" + failuer);
            }
        });
    }


    private int getTimeSetType() {
        return tbCustomTime.isChecked() ? CUSTOM_TIME_SET_TYPE : BUSINESS_TIME_SET_TYPE;
    }

    /**
     * Creates the holder for a newly inflated row using the current mark, fills the texts from the
     * server's range when one is given, and wires start, end and delete taps to that holder.
     */
    private void saveViewInstance(final View view, BussTimeMode.PsTimeBean psTimeBean) {
        final ViewHolder vh = new ViewHolder();
        vh.setId(mark);
        final TextView tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        final TextView tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        final ImageView ivSelectTime = (ImageView) view.findViewById(R.id.iv_delete);
        if (psTimeBean != null) {
            tvStartTime.setText(psTimeBean.getStime());
            tvEndTime.setText(psTimeBean.getLtime());
        }

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TextView tv = (TextView) view;
                final ViewHolder tag = vh;
                // The holder is set as the tag so showTimePicker can read the row id from the
                // TextView.
                tv.setTag(tag);
                showTimePicker(getString(R.string.开始时间), tv);
                // Start options are bounded by this row's end: the picked one if there is one in
                // hashMap, otherwise the server's raw end.
                String ltimeTime = null;
                if (hashMap.get(tag.getId()) != null) {
                    ltimeTime = hashMap.get(tag.getId()).getEndTime();
                }
                if (TextUtils.isEmpty(ltimeTime)) {
                    if(psTimeBean!=null){
                        ltimeTime = psTimeBean.getLtime_time();
                    }
                }
                // showTimePicker only installs the select listener; the picker opens once this
                // request returns.
                getTime(null, ltimeTime);
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv = (TextView) view;
                ViewHolder tag = vh;
                tv.setTag(tag);
                showTimePicker(getString(R.string.结束时间), tv);
                String stimeTime = null;
                if (hashMap.get(tag.getId()) != null) {
                    stimeTime = hashMap.get(tag.getId()).getStartTime();
                }
                if (TextUtils.isEmpty(stimeTime)) {
                    if(psTimeBean!=null){
                        stimeTime = psTimeBean.getStime_time();
                    }
                }
                // Only the lower bound is sent; with no pick and no server range the request
                // carries an empty JSON object.
                getTime(stimeTime, null);
            }
        });

        ivSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view, holder and stored range together keeps the row count and the
                // committed string in step.
                llAllPeriod.removeView(view);
                ls_vh.remove(vh);
                hashMap.remove(vh.getId());
            }
        });
        vh.setTvStartTime(tvStartTime);
        vh.setTvEndTime(tvEndTime);
        ls_vh.add(vh);
    }

    /**
     * 选择时间
     */
    private void showTimePicker(final String title, final TextView tv) {
        // Callers must set the row's holder as the tag before calling, or the id lookups in the
        // listener fail.
        final ViewHolder tag = (ViewHolder) tv.getTag();
        pvOrderTime.setTitle(title);
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                tv.setText(strtimeList.get(options1));
                String starttime = null;
                String endTime = null;
                String strStartTime = null;
                String strEndTime = null;
                // The stored range supplies the other end, so a new start keeps an earlier picked
                // end; e.g. row 2 holding end E and picking start S stores S with E.
                if (hashMap.get(tag.getId()) != null) {
                    businessHours = hashMap.get(tag.getId());
                    starttime = TextUtils.isEmpty(businessHours.getStartTime()) ? null : businessHours.getStartTime();
                    endTime = TextUtils.isEmpty(businessHours.getEndTime()) ? null : businessHours.getEndTime();
                    strStartTime = TextUtils.isEmpty(businessHours.getStartStrTime()) ? null : businessHours.getStartStrTime();
                    strEndTime = TextUtils.isEmpty(businessHours.getEndStrTime()) ? null : businessHours.getEndStrTime();
                }

                // The title tells which end was picked, by comparing it with the two resource
                // strings.
                if (title.equals(getString(R.string.开始时间))) {
                    businessHours = new BusinessHours(timeList.get(options1), endTime, strtimeList.get(options1), strEndTime);
                } else if (title.equals(getString(R.string.结束时间))) {
                    businessHours = new BusinessHours(starttime, timeList.get(options1), strStartTime, strtimeList.get(options1));
                }
                hashMap.put(tag.getId(), businessHours);
            }
        });
    }

    /**
     * Sends only the non-empty bounds, then on success rebuilds both lists from the response in
     * the same order, loads them into the picker and shows it.
     */
    private void getTime(String stime, String ltime) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(stime)) {
                jsonObject.put("stime", stime);
            }
            if (!TextUtils.isEmpty(ltime)) {
                jsonObject.put("ltime", ltime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/common/getTime", jsonObject.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<List<GetTimeModel>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GetTimeModel>> response) {
                super.onSuccess(response);
                data = response.getData();
                timeList = new ArrayList();
                strtimeList = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    timeList.add(data.get(i).getTime());
                    strtimeList.add(data.get(i).getStrtime());
                }
                pvOrderTime.setPicker(strtimeList);
                pvOrderTime.setCyclic(false, false, false);
                pvOrderTime.show();
            }

            @Override
            public void onFailure(int errorCode, String failuer) {
                // On failure the picker is not shown and the lists keep their previous contents.
                super.onFailure(errorCode, failuer);
            }
        });
    }

    @Override
    public void showLoading() {
        // loading state
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void showBussTime(BussTimeMode mode) {
        // A null mode just shows the content state with no rows and no toggle change.
        if(mode!=null){
            tvTips.setText(mode.getGroup_opening_time_tips());
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            return;
        }
        List<BussTimeMode.PsTimeBean> psTime = mode.getPs_time();
        if (psTime != null && psTime.size() > 0) {
            // Each saved range becomes a row with its own mark-based id, filled from the server's
            // values.
            for (int i = 0; i <psTime.size(); i++) {
                childView = inflater.inflate(R.layout.child_view, null);
                llAllPeriod.addView(childView, ls_vh.size());
                mark = mark + 1;
                saveViewInstance(childView, psTime.get(i));
            }
        }

        String pstimeType = mode.getPstime_type();
        int type = 0;

        // A missing or non-numeric type leaves type at 0, which selects custom mode.
        try {
            type = Integer.parseInt(pstimeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type ==CUSTOM_TIME_SET_TYPE) {
            // A change in checked state fires the listener set in initData, which updates row
            // visibility and the mark text.
            tbCustomTime.setChecked(true);
        } else {
            tbCustomTime.setChecked(false);
        }

        // content state
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
}
