/*
 * Lets the user pick a start and end hour and minute for one delivery time slot, either as a new
 * slot or as a replacement for the slot at a given position. It then uploads the whole slot list
 * and hands the server's list back to the caller. initData reads the mode and the current slots
 * from the launching intent and sets up one shared time picker. onClick uses the show field to
 * tell the picker which time to fill; on save it builds the list in temps, joins it into a
 * comma-separated string and passes that to requestUpdate.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.PeiTime;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: EditorSendTimeActivity
 * <p/>
 * 功能: 编辑营业时间界面
 */
public class EditorSendTimeActivity extends BaseActivity {

    TextView tvStartTime;
    TextView tvEndTime;

    String from;
    TextView titleName;

    /**
     * Formatted by Utils.getTime from the picker's date; both must be non-empty before a save is
     * sent.
     */
    private String start_time;
    private String end_time;
    /**
     * Either "start" or "end", set just before the picker opens, so the one shared select listener
     * knows which time to update.
     */
    private String show;
    private List<PeiTime> peiTimes = new ArrayList<>();
    /**
     * Index of the slot being replaced; it stays -1 unless the mode is "repair".
     */
    private int position = -1;

    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_send_time);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.编辑配送时间);
        Intent intent = getIntent();
        from = intent.getStringExtra("type");
        // Replaces the empty list the field started with; this list is the base for both add and
        // repair.
        peiTimes = (List<PeiTime>) intent.getSerializableExtra("pei_times");
        // Only repair mode prefills the times, from the slot at the given position; in add mode
        // both start empty and must be picked.
        if ("repair".equals(from)) {
            position = intent.getIntExtra("position", -1);
            PeiTime time = peiTimes.get(position);
            if (time != null) {
                start_time = time.stime;
                end_time = time.ltime;
                tvStartTime.setText(time.stime);
                tvEndTime.setText(time.ltime);
            }
        }

        pvTime = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        // The picker opens at the current time; with cyclic off, the hour and minute columns do
        // not wrap around.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if ("start".equals(show)) {
                    start_time = Utils.getTime(date);
                    tvStartTime.setText(start_time);
                } else if ("end".equals(show)) {
                    end_time = Utils.getTime(date);
                    tvEndTime.setText(end_time);
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                show = "start";
                pvTime.show();
                break;
            case R.id.ll_end_time:
                show = "end";
                pvTime.show();
                break;
            case R.id.bt_keep:
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.show(this, getString(R.string.开始时间不能为空));
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.show(this, getString(R.string.结束时间不能为空));
                    return;
                }

                // temps is reused across saves, so it is cleared first; otherwise slots from an
                // earlier, failed attempt would be sent again.
                temps.clear();

                PeiTime time = new PeiTime();
                time.stime = start_time;
                time.ltime = end_time;
                if ("add".equals(from)) {
                    temps.addAll(peiTimes);
                    temps.add(0, time);  // 需要在最前面插入数据
                } else if ("repair".equals(from)) {
                    temps.addAll(peiTimes);
                    // Removing and then inserting at the same index replaces the slot in place and
                    // keeps the order of the others.
                    temps.remove(position);
                    temps.add(position, time);
                }

                // Each slot appends ",start-end"; for slots 08:00/10:00 and 12:00/14:00 this gives
                // ",08:00-10:00,12:00-14:00", and substring(1) drops the leading comma.
                String times = "";
                for (int i = 0; i < temps.size(); i++) {
                    PeiTime item = temps.get(i);
                    times += "," + item.stime + "-" + item.ltime;
                }
                Logger.e("yy_peitime" + times);
                requestUpdate("biz/waimai/update/yytime", times.substring(1));
                break;
            case R.id.backs:
                finish();
                break;
        }
    }

    /**
     * Working copy built on each save; peiTimes itself is not modified.
     */
    private List<PeiTime> temps = new ArrayList<>();

    /**
     * 提交数据到服务器
     */
    public void requestUpdate(String url, String times) {
        // The whole joined string goes in the single JSON field "yy_peitime".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yy_peitime", times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String parm = jsonObject.toString();
        Log.e("yy_peitime", "str: " + parm);
        ProgressDialogUtil.showProgressDialog(EditorSendTimeActivity.this);
        HttpRequestUtil.httpRequest(url, parm, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                List<PeiTime> list = new ArrayList<>();
                // Falls back to an empty list when the response has no slots, so the caller always
                // gets a non-null list under "pei_times".
                bundle.putSerializable("pei_times", bizResponse.yy_peitime != null ? (Serializable) bizResponse.yy_peitime : (Serializable) list);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                ToastUtil.show(EditorSendTimeActivity.this, R.string.保存成功);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure only the dialog closes; the screen stays open with the picked times,
                // so the user can save again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EditorSendTimeActivity.this);
            }
        });
    }
}
