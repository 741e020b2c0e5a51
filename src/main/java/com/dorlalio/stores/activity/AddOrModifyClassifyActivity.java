/*
 * Lets the user create a product category, create a child category under a given parent, or edit
 * an existing one, then sends the form as JSON to a create or update endpoint. Callers build the
 * launch Intent with one of the three static factories; onCreate binds the views and
 * processIntentData reads the mode and, for editing, fills the form. Every bound click goes to
 * onViewClicked: the three display options mark the choice by disabling one view, which
 * getDisplaySetting later reads back as show_type. The start and end views open pickers over
 * quarter-hour slots, with end choices limited to after the start and extended into the next day
 * up to 08:00. Saving validates through getParams, posts the request, and on an error code of "0"
 * finishes with RESULT_OK.
 */
package com.dorlalio.stores.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.ClassifyModel;
import com.dorlalio.stores.net.model.SettingTimeModel;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 此页要求可以处理3种情况, 分别为添加新分类, 添加某一分类的子分类, 修改分类
 */

public class AddOrModifyClassifyActivity extends BaseActivity {

    /**
     * Launch modes carried in the INTENT_DATA_TYPE extra; processIntentData and the save branch in
     * onViewClicked compare against them.
     */
    public static final int ACTIVITY_DISPLAY_TYPE_ADD_NEW = 18;

    public static final int ACTIVITY_DISPLAY_TYPE_MODIFY = 19;

    public static final int ACTIVITY_DISPLAY_TYPE_ADD_SUB = 20;

    private static final String INTENT_DATA_TYPE = "display_type";

    private static final String INTENT_DATA_DATA = "display_data";

    /**
     * show_type values sent to the server and read back in displayWithData; getDisplaySetting
     * turns the button state into one of these.
     */
    private static final int DISPLAY_SETTING_CUSTOM_DISPLAY = 1;

    private static final int DISPLAY_SETTING_ALL_DAY = 0;

    private static final int DISPLAY_SETTING_NO_DISPLAY = -1;

    /**
     * Assigned by the view binder inside ButterKnife.bind, so they are null before onCreate binds
     * and again after unbinding.
     */
    ImageView titleBack;
    TextView titleName;
    TextView rightTv;
    EditText etClassfyName;
    EditText etSortNum;
    TextView tvCustomDisplay;
    TextView tvNoDisplay;
    TextView tvAllDisplay;
    TextView tvStartTime;
    TextView tvEndTime;
    Button bt_save;
    TextView textView17;
    ConstraintLayout constraintLayout;

    /**
     * Read from the intent in processIntentData; it is -1 when the extra is missing, which matches
     * none of the three modes.
     */
    private int displayType;

    /**
     * Set only in modify mode; a non-null value both adds "cate_id" to the request and selects the
     * modify wording for the result toast.
     */
    private String cate_id = null;

    /**
     * Taken from the parent's cate_id when adding a child, or from the edited model's parent;
     * adding a new top-level category passes "0" instead of this field.
     */
    private String parent_id = null;

    /**
     * Built once and reused so the start list and listener persist, while the end picker is
     * rebuilt on each open because its list depends on the chosen start.
     */
    private OptionsPickerView<String> startTimePicker;

    /**
     * Quarter-hour slots of one day, built lazily by whichever picker opens first.
     */
    private ArrayList<String> timeStrings;


    /**
     * 增加一个新分类的情况下用
     */
    public static Intent getAddNewIntent(Context context) {
        Intent intent = new Intent(context, AddOrModifyClassifyActivity.class);
        int displayType = ACTIVITY_DISPLAY_TYPE_ADD_NEW;
        intent.putExtra(INTENT_DATA_TYPE, displayType);
        return intent;
    }


    /**
     * The model here is the parent category; processIntentData keeps only its cate_id, so the form
     * starts blank.
     */
    public static Intent getAddSubIntent(Context context, ClassifyModel classifyModel) {
        Intent intent = new Intent(context, AddOrModifyClassifyActivity.class);
        int displayType = ACTIVITY_DISPLAY_TYPE_ADD_SUB;
        intent.putExtra(INTENT_DATA_TYPE, displayType);
        intent.putExtra(INTENT_DATA_DATA, classifyModel);
        return intent;
    }

    /**
     * 修改一个现有分类的情况下用
     *
     * @param classifyModel 要修改的数据模型
     */
    public static Intent getModifyIntent(Context context, ClassifyModel classifyModel) {
        Intent intent = new Intent(context, AddOrModifyClassifyActivity.class);
        int displayType = ACTIVITY_DISPLAY_TYPE_MODIFY;
        intent.putExtra(INTENT_DATA_TYPE, displayType);
        intent.putExtra(INTENT_DATA_DATA, classifyModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks views up in the inflated
        // layout, and processIntentData must follow bind because it writes titleName and the form
        // fields.
        setContentView(R.layout.activity_add_or_modify_classify);
        ButterKnife.bind(this);
        processIntentData();
    }

    private void processIntentData() {
        displayType = getIntent().getIntExtra(INTENT_DATA_TYPE, -1);

        if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
            titleName.setText(R.string.添加分类);
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_SUB) {
            titleName.setText(R.string.添加子分类);
            // The extra is read back as Serializable and cast, so the model passed by
            // getAddSubIntent must survive that round trip.
            ClassifyModel parentClassifyModel = (ClassifyModel) getIntent().getSerializableExtra(INTENT_DATA_DATA);
            parent_id = parentClassifyModel.getCate_id();
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_MODIFY) {
            titleName.setText(R.string.修改分类);
            ClassifyModel classifyModel = (ClassifyModel) getIntent().getSerializableExtra(INTENT_DATA_DATA);
            // displayWithData only fills views, so cate_id and parent_id can be set after it.
            displayWithData(classifyModel);
            cate_id = classifyModel.getCate_id();
            parent_id = classifyModel.getParent_id();
        } else {
            Toast.makeText(AddOrModifyClassifyActivity.this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills name and sort number, then selects the display option by creating a throwaway View
     * carrying the target id, since processTextViewState reads only getId(). For example show_type
     * "-1" selects no display and hides the time rows, while an unknown number such as 5 falls
     * back to all day. If show_type does not parse, the method returns with no option selected.
     */
    private void displayWithData(ClassifyModel classifyModel) {
        if (classifyModel == null) {
            Toast.makeText(AddOrModifyClassifyActivity.this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }

        etClassfyName.setText(classifyModel.getTitle());
        etSortNum.setText(classifyModel.getOrderby());

        int showingSetting;
        try {
            showingSetting = Integer.parseInt(classifyModel.getShow_type());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        View optionView = new View(AddOrModifyClassifyActivity.this);
        switch (showingSetting) {
            case 1:
                optionView.setId(R.id.tv_custom_display);
                break;
            case 0:
                optionView.setId(R.id.tv_all_display);
                break;
            case -1:
                optionView.setId(R.id.tv_no_display);
                break;
            default:
                optionView.setId(R.id.tv_all_display);
                break;
        }
        processTextViewState(optionView);

        // Only the custom option uses time slots, so saved start and end times are shown only
        // then.
        if (showingSetting == 1) {
            SettingTimeModel timeModel = classifyModel.getSettime();
            tvStartTime.setText(timeModel.getStime());
            tvEndTime.setText(timeModel.getLtime());
        }
    }

    /**
     * Single click handler for all bound views; rightTv is bound to it but has no case here, so
     * its clicks do nothing.
     */
    public void onViewClicked(View view) {
        OptionsPickerView optionsPickerView;
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.tv_custom_display:
            case R.id.tv_no_display:
            case R.id.tv_all_display:
                processTextViewState(view);
                break;
            case R.id.bt_save:
                // A new category is sent with parent "0" as top level, a child with the stored
                // parent_id, and any other mode goes to update with cate_id.
                if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
                    requestToCreate("biz/waimai/product/cate/create", null, "0");
                } else if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_SUB) {
                    requestToCreate("biz/waimai/product/cate/create", null, parent_id);
                } else {
                    requestToCreate("biz/waimai/product/cate/update", cate_id, parent_id);
                }
                break;
            case R.id.tv_start_time:
                optionsPickerView = getStartTimePicker();
                // Preselects the current start time in the picker, e.g. "08:30" is index 8*4+2 =
                // 34; text not found in the list falls back to the first slot.
                int selectItem = 0;
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    selectItem = timeStrings.indexOf(tvStartTime.getText().toString());
                    if (selectItem == -1)
                        selectItem = 0;
                }
                optionsPickerView.setSelectOptions(selectItem);
                optionsPickerView.show();
                break;
            case R.id.tv_end_time:
                // The end list is derived from the start time, so an end cannot be picked before a
                // start.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    Toast.makeText(AddOrModifyClassifyActivity.this, R.string.请先选择开始时间, Toast.LENGTH_SHORT).show();
                    return;
                }

                optionsPickerView = getEndTimePicker(tvStartTime.getText().toString());
                if (optionsPickerView != null)
                    optionsPickerView.show();
                break;
        }
    }

    /**
     * A null from getParams means validation failed and a toast was already shown, so nothing is
     * sent. onFailure only closes the progress dialog and shows no message.
     */
    private void requestToCreate(String urlHelper, String cate_id, String parent_id) {
        String params = getParams(cate_id, parent_id);
        if (params == null)
            return;

        ProgressDialogUtil.showProgressDialog(AddOrModifyClassifyActivity.this);
        HttpRequestUtil.httpRequestWithGenericity(urlHelper, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                ProgressDialogUtil.dismiss();
                if ("0".equals(data.getError())) {
                    // This cate_id is the method parameter, null for both create paths, which
                    // picks the add wording.
                    String tip = cate_id == null ? getString(R.string.添加成功) : getString(R.string.修改成功);
                    ToastUtil.show(AddOrModifyClassifyActivity.this, tip);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String tip = cate_id == null ? getString(R.string.添加失败) : getString(R.string.修改失败);
                    ToastUtil.show(AddOrModifyClassifyActivity.this, tip);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Returns null after a toast when the name or sort number is empty, or when custom display
     * lacks either time. show_type is sent as a string such as "1", stime and ltime only for
     * custom display, and cate_id only for updates.
     */
    private String getParams(String cate_id, String parent_id) {

        if (TextUtils.isEmpty(etClassfyName.getText().toString()) || TextUtils.isEmpty(etSortNum.getText().toString())) {
            Toast.makeText(AddOrModifyClassifyActivity.this, R.string.请将内容填写完整, Toast.LENGTH_SHORT).show();
            return null;
        }

        if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY &&
                (TextUtils.isEmpty(tvStartTime.getText().toString()) ||
                        TextUtils.isEmpty(tvEndTime.getText().toString()))) {
            Toast.makeText(AddOrModifyClassifyActivity.this, R.string.请选择时间, Toast.LENGTH_SHORT).show();
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", etClassfyName.getText().toString());
            jsonObject.put("order_by", etSortNum.getText().toString());
            jsonObject.put("parent_id", parent_id);
            jsonObject.put("show_type", "" + getDisplaySetting());
            if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY) {
                jsonObject.put("stime", tvStartTime.getText().toString());
                jsonObject.put("ltime", tvEndTime.getText().toString());
            }
            if (cate_id != null)
                jsonObject.put("cate_id", cate_id);
        } catch (Exception e) {
            e.printStackTrace();
            //不应有, 因为缺参数会在前面判断
            return "";
        }
        return jsonObject.toString();
    }


    /**
     * The selected option is the one disabled by processTextViewState; all day is checked first,
     * then no display, and anything else, including no selection at all, counts as custom (1).
     */
    private int getDisplaySetting() {
        if (!tvAllDisplay.isEnabled())
            return 0;
        else if (!tvNoDisplay.isEnabled())
            return -1;
        return 1;
    }

    private void showPickTimeDialog(final TextView textView) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(date -> {
            //选中事件回调
            textView.setText(fomatDate(date));
            textView.setTag(date);
        });
        timePickerView.show();
    }


    /**
     * The slot list and the picker are created on first use and reused afterwards.
     */
    private OptionsPickerView<String> getStartTimePicker() {
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        if (startTimePicker != null)
            return startTimePicker;

        startTimePicker = new OptionsPickerView<>(this);
        startTimePicker.setPicker(timeStrings);
        startTimePicker.setCyclic(false);
        // options1 indexes timeStrings. If the current end time is a same-day slot at or before
        // the new start, it is cleared; e.g. start "10:00" (40) with end "09:45" (39) clears the
        // end.
        startTimePicker.setOnoptionsSelectListener((options1, option2, options3) -> {//返回的分别是三个级别的选中位置
            tvStartTime.setText(timeStrings.get(options1));
            String endTime= tvEndTime.getText().toString();
            if(!TextUtils.isEmpty(endTime))
            {
                int endTimeIndex=timeStrings.indexOf(endTime);
                // 次日的结束时间不在当日列表中, 总在开始时间之后
                if(endTimeIndex != -1 && options1>=endTimeIndex)
                {
                    tvEndTime.setText("");
                }
            }
        });
        startTimePicker.setTitle(getString(R.string.开始时间设置));
        return startTimePicker;
    }

    /**
     * Offers the same-day slots after the start plus 33 next-day slots up to 08:00. For example
     * start "22:00" (index 88) gives 7 same-day choices plus 33, and start "23:45" (index 95)
     * gives only the 33 next-day ones.
     */
    private OptionsPickerView getEndTimePicker(String startTimeString) {
        ArrayList<String> timeStringsAvailable = null;
        if (this.timeStrings == null) {
            this.timeStrings = getTimeStrings();
        }
        if (!TextUtils.isEmpty(startTimeString)) {
            int startTimeIndex = timeStrings.indexOf(startTimeString);
            if (startTimeIndex == timeStrings.size()) {
                Toast.makeText(AddOrModifyClassifyActivity.this, R.string.没有时间可以选择, Toast.LENGTH_SHORT).show();
                return null;
            }
            List<String> laterSlots = timeStrings.subList(startTimeIndex + 1, timeStrings.size());
            timeStringsAvailable = new ArrayList<>(laterSlots);
            timeStringsAvailable.addAll(getNextDayTimeStrings());
        }
        if (timeStringsAvailable != null && !timeStringsAvailable.isEmpty()) {
            OptionsPickerView pickerView = new OptionsPickerView(this);
            pickerView.setPicker(timeStringsAvailable);
            pickerView.setCyclic(false);
            pickerView.setTitle(getString(R.string.结束时间设置));
            // options1 indexes this filtered list, not timeStrings, so the listener keeps its own
            // reference to it.
            final ArrayList<String> finalTimeStringsAvailable = timeStringsAvailable;
            pickerView.setOnoptionsSelectListener((options1, option2, options3) -> {//返回的分别是三个级别的选中位置
                tvEndTime.setText(finalTimeStringsAvailable.get(options1));
            });
            return pickerView;
        }
        Toast.makeText(AddOrModifyClassifyActivity.this, R.string.没有时间可以选择, Toast.LENGTH_SHORT).show();
        return null;

    }

    /**
     * 格式化时间
     */
    private String fomatDate(Date date) {
        // HH gives 24-hour hours, matching the zero-padded slot format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * Re-enables all three options, then disables the chosen one, because the disabled state is
     * how the choice is stored. constraintLayout, the time rows, is shown only for custom display;
     * an id matching none of the cases leaves all options enabled and the layout unchanged.
     */
    private void processTextViewState(View textView) {
        tvNoDisplay.setEnabled(true);
        tvAllDisplay.setEnabled(true);
        tvCustomDisplay.setEnabled(true);

        switch (textView.getId()) {
            case R.id.tv_no_display:
                tvNoDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_all_display:
                tvAllDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_custom_display:
                tvCustomDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 24 hours times 4 quarters gives 96 zero-padded "HH:mm" strings, matching the text set from
     * them so indexOf lookups find them.
     */
    private ArrayList<String> getTimeStrings() {
        ArrayList<String> timeStrings = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15) {
                String time = String.format("%02d:%02d", i, j);
                timeStrings.add(time);
            }
        }
        return timeStrings;
    }

    /**
     * Each entry carries the next-day prefix, so indexOf against timeStrings returns -1 for them.
     * The loops give 32 slots from 00:00 to 07:45, and 08:00 is appended as the latest possible
     * end.
     */
    private ArrayList<String> getNextDayTimeStrings() {
        ArrayList<String> timeStrings = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 60; j += 15) {
                String time = String.format("%02d:%02d", i, j);
                timeStrings.add(getString(R.string.次日) + time);
            }
        }
        String time = String.format("%02d:%02d", 8, 0);
        timeStrings.add(getString(R.string.次日) + time);
        return timeStrings;
    }
}
