/*
 * Lets the user choose business weekdays and up to three daily time ranges, then sends them to the
 * server. Days come from a string array shown in a four-column grid, and each time range is a row
 * in llAllPeriod registered through saveViewInstance. A user tap and the server data in
 * showBussTime both create rows this way. Tapping a row's start or end text opens one shared
 * picker, whose options are fetched with the row's opposite bound, and each pick is stored in
 * hashMap under the row's id. Commit joins the selected day codes and every row's displayed text
 * and posts them.
 */
package com.dorlalio.stores.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.WeekAdapter;
import com.dorlalio.stores.model.IBussTimeView;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.BusinessHours;
import com.dorlalio.stores.net.model.BussTimeMode;
import com.dorlalio.stores.net.model.GetTimeModel;
import com.dorlalio.stores.net.model.ViewHolder;
import com.dorlalio.stores.net.model.Week;
import com.dorlalio.stores.presenter.TimePresenter;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHoursActivity extends BaseActivity implements IBussTimeView {


	@BindView(R.id.tv_tips)
	TextView tvTips;
	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.rv_week)
	RecyclerView rvWeek;
	@BindView(R.id.ll_all_period)
	LinearLayout llAllPeriod;
	@BindView(R.id.multi_state_view)
	SimpleMultiStateView multiStateView;


	private BusinessHoursActivity mContext;
	/**
	 * Loaded in onCreate before initData, because getWeekData reads it to build the grid.
	 */
	private String[] weeks;
	private WeekAdapter weekAdapter;
	private ArrayList<Week> weekData;
	/**
	 * Last option list returned by getTime.
	 */
	private List<GetTimeModel> data;
	/**
	 * Scratch value rebuilt on each pick and then stored in hashMap under the tapped row's id.
	 */
	BusinessHours businessHours = null;
	private OptionsPickerView pvOrderTime;
	/**
	 * strtimeList holds the labels the picker shows and timeList the matching values at the same
	 * indexes, so one picker index selects both.
	 */
	private ArrayList<String> strtimeList;
	private ArrayList<String> timeList;
	private LayoutInflater inflater;
	private View childView;
	/**
	 * One holder per time-range row on screen; its size enforces the three-row limit and gives the
	 * insert position for the next row.
	 */
	private ArrayList<ViewHolder> ls_vh;
	/**
	 * Incremented before each row is registered, so row ids start at 1 and are never reused after
	 * a row is deleted.
	 */
	private int mark = 0;
	/**
	 * Row id to that row's latest picked start and end; the entry is removed when its row is
	 * deleted.
	 */
	private HashMap<Integer, BusinessHours> hashMap = new HashMap<Integer, BusinessHours>();


	public static void startActivity(Activity from) {
		// Request code 0; a successful commit sets RESULT_OK before finishing.
		from.startActivityForResult(new Intent(from, BusinessHoursActivity.class), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_hours);
		weeks = getResources().getStringArray(R.array.weeks);
		// Must run before initData, which uses titleName, rvWeek and llAllPeriod.
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		// Set before initRecycle, which hands mContext to the adapter.
		mContext = this;
		titleName.setText(R.string.营业时间);
		initRecycle();
		initTimeView();
		TimePresenter timePresenter = new TimePresenter(this);
		timePresenter.fetch();
	}

	private void initTimeView() {
		inflater = LayoutInflater.from(this);
		ls_vh = new ArrayList<>();
		// One picker is shared by all rows; showTimePicker replaces its title and selection
		// listener on every tap.
		pvOrderTime = new OptionsPickerView(this);
		pvOrderTime.setCancelable(false);
		pvOrderTime.setTitle(getString(R.string.预订单时间范围));
	}

	private void initRecycle() {
		weekData = new ArrayList<>();
		weekData = getWeekData();
		weekAdapter = new WeekAdapter(mContext, weekData);
		rvWeek.setAdapter(weekAdapter);
		rvWeek.setLayoutManager(new GridLayoutManager(this, 4));
	}

	/**
	 * Each entry i becomes a code i+1, except index 6, which becomes "0"; for example index 0
	 * gives "1" and index 5 gives "6". None start selected.
	 */
	public ArrayList<Week> getWeekData() {

		ArrayList<Week> data = new ArrayList<Week>();

		for (int i = 0; i < weeks.length; i++) {
			Week w = new Week();
			w.setDay(weeks[i]);
			w.setSelect(false);
			if (i == 6) {
				w.setYy_weeks("0");
			} else {
				w.setYy_weeks((i + 1) + "");
			}
			data.add(w);
		}

		return data;

	}


	@OnClick({R.id.add_time, R.id.bt_commit, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.add_time:
				// Only a user tap checks the limit of three rows.
				if (ls_vh.size() >= 3) {
					ToastUtil.show(mContext, "每个时间段只能设置3条");
				} else {
					childView = inflater.inflate(R.layout.child_view, null);
					// Inserting at the tracked row count places each new row after the existing
					// rows.
					llAllPeriod.addView(childView, ls_vh.size());
					// Increment before saveViewInstance, which reads mark as the new row's id.
					mark++;
					saveViewInstance(childView, null);
				}
				break;
			case R.id.bt_commit:
				// This local shadows the weeks field; getWeeks returns null when no day is
				// selected, which isEmpty treats as empty.
				String weeks = getWeeks();
				if (TextUtils.isEmpty(weeks)) {
					ToastUtil.show(BusinessHoursActivity.this, getString(R.string.请选择营业时间));
				} else {
					// Null when no rows exist.
					String peiTime = getPeiTime();
					Log.e("mContext", "weeks:" + weeks + "\npeiTime:" + peiTime);
					updatePeiTime(weeks, peiTime);
				}
				break;
		}
	}


	private void updatePeiTime(String weeks, String peitime) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("yy_weeks", weeks);
			// In Android's JSONObject a null value removes the key, so with no rows the request
			// carries only yy_weeks.
			jsonObject.put("yy_peitime", peitime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The dialog is dismissed in both the success and failure callbacks.
		ProgressDialogUtil.showProgressDialog(BusinessHoursActivity.this);
		HttpRequestUtil.httpRequestWithGenericity("biz/v3/shop/shop/update_yy_peitime", jsonObject.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
			@Override
			public void onSuccess(BaseResponse<BizResponse> response) {
				super.onSuccess(response);
				ProgressDialogUtil.dismiss();
				// The refresh event is posted for any server reply, before the error code is
				// checked.
				EventBus.getDefault().post(new RefreshEvent("refreshShopBusinessTime"));
				// Only error "0" sets the result and closes the screen; the server message is
				// shown as a toast either way.
				if ("0".equals(response.getError())) {
					setResult(RESULT_OK);
					finish();
				}
				ToastUtil.show(mContext, response.getMessage());

			}

			@Override
			public void onFailure(int code, String error) {
				super.onFailure(code, error);
				ProgressDialogUtil.dismiss();
				Log.e("onFailure", "msg" + error);
			}
		});
	}

	/**
	 * Joins the codes of the selected days with commas and trims the last comma; for example,
	 * selecting codes "1" and "3" gives "1,3".
	 */
	public String getWeeks() {
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < weekData.size(); i++) {
			if (weekData.get(i).isSelect()) {
				buffer.append(weekData.get(i).getYy_weeks());
				buffer.append(",");
			}
		}

		if (TextUtils.isEmpty(buffer.toString())) {
			return null;
		}
		return buffer.substring(0, buffer.toString().length() - 1);
	}

	/**
	 * Builds "start-end" from each child's displayed text and joins them with commas, trimming the
	 * last comma. Two rows give, for example, "A-B,C-D". The labels are sent, not timeList values.
	 */
	public String getPeiTime() {

		StringBuffer buffer = new StringBuffer();
		// Every child of llAllPeriod is read, so each one must contain both time text views.
		for (int i = 0; i < llAllPeriod.getChildCount(); i++) {
			View view = llAllPeriod.getChildAt(i);
			TextView tv_start_time = view.findViewById(R.id.tv_start_time);
			TextView tv_end_time = view.findViewById(R.id.tv_end_time);

			buffer.append(tv_start_time.getText().toString().trim());
			buffer.append("-");
			buffer.append(tv_end_time.getText().toString().trim());
			buffer.append(",");
		}
		if (TextUtils.isEmpty(buffer.toString())) {
			return null;
		}
		return buffer.substring(0, buffer.toString().length() - 1);
	}


	/**
	 * Wires one time-range row: the holder gets the current mark as its id, the two time views
	 * open the picker, and the delete icon removes the row and its state. yyPeitimeBean is null
	 * for user-added rows and holds server values for prefilled ones.
	 */
	private void saveViewInstance(View view, BussTimeMode.YyPeitimeBean yyPeitimeBean) {

		final ViewHolder vh = new ViewHolder();
		vh.setId(mark);

		final TextView tv_start_time = view.findViewById(R.id.tv_start_time);
		final TextView tv_end_time = view.findViewById(R.id.tv_end_time);
		ImageView iv_delete = view.findViewById(R.id.iv_delete);

		// Shows the server's stime and ltime labels; the stime_time and ltime_time fields are used
		// only later, as picker bounds.
		if (yyPeitimeBean != null) {
			tv_start_time.setText(yyPeitimeBean.getStime());
			tv_end_time.setText(yyPeitimeBean.getLtime());
		}

		tv_start_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView tv = (TextView) view;
				// The tag must be set before showTimePicker, which reads it at once to know which
				// hashMap entry to update.
				tv.setTag(vh);
				// This only installs the listener; the picker appears when getTime's response
				// arrives.
				showTimePicker(getString(R.string.开始时间), tv);
				String endTime = null;

				// The opposite bound comes from this row's earlier pick if there is one, else from
				// the server row, else stays null.
				if (hashMap.get(vh.getId()) != null) {
					BusinessHours businessHour = hashMap.get(vh.getId());
					endTime = businessHour.getEndTime();
				}
				if (TextUtils.isEmpty(endTime)) {
					if (yyPeitimeBean != null) {
						endTime = yyPeitimeBean.getLtime_time();
					}
				}

				// Only the known end bound is sent, as ltime, to fetch start options.
				getTime(null, endTime);
			}
		});

		tv_end_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView tv = (TextView) view;
				tv.setTag(vh);
				showTimePicker(getString(R.string.结束时间), tv);
				String startTime = null;

				// Mirror of the start case: this row's picked start wins over the server's
				// stime_time.
				if (hashMap.get(vh.getId()) != null) {
					BusinessHours businessHour = hashMap.get(vh.getId());
					startTime = businessHour.getStartTime();
				}
				if (TextUtils.isEmpty(startTime)) {
					if (yyPeitimeBean != null) {
						startTime = yyPeitimeBean.getStime_time();
					}
				}

				getTime(startTime, null);

			}
		});

		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the holder frees a slot under the three-row limit, and removing the map
				// entry keeps getPeiTime and hashMap in step with the screen.
				llAllPeriod.removeView(view);
				ls_vh.remove(vh);
				hashMap.remove(vh.getId());
			}
		});

		vh.setTvStartTime(tv_start_time);
		vh.setTvEndTime(tv_end_time);
		ls_vh.add(vh);
	}

	/**
	 * Installs a listener that writes the chosen label into tv and records the value in hashMap,
	 * keeping the row's other bound. The title tells which bound was chosen.
	 */
	private void showTimePicker(final String title, final TextView tv) {

		final ViewHolder tag = (ViewHolder) tv.getTag();

		pvOrderTime.setTitle(title);
		pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 indexes both parallel lists filled by the latest getTime response.
				tv.setText(strtimeList.get(options1));

				String startTime = null, endTime = null, startStrTime = null, endStrTime = null;

				// Empty stored strings become null, so a bound never picked is carried over as
				// null.
				BusinessHours businessHours1 = hashMap.get(tag.getId());

				if (businessHours1 != null) {
					startTime = TextUtils.isEmpty(businessHours1.getStartTime()) ? null : businessHours1.getStartTime();
					endTime = TextUtils.isEmpty(businessHours1.getEndTime()) ? null : businessHours1.getEndTime();
					startStrTime = TextUtils.isEmpty(businessHours1.getStartStrTime()) ? null : businessHours1.getStartStrTime();
					endStrTime = TextUtils.isEmpty(businessHours1.getEndStrTime()) ? null : businessHours1.getEndStrTime();
				}
				// For example, if row 2 already has a start and the user picks end index 4, the
				// new entry keeps that start and takes timeList[4] and strtimeList[4] as its end.
				if (title.equals(getString(R.string.开始时间))) {
					businessHours = new BusinessHours(timeList.get(options1), endTime, strtimeList.get(options1), endStrTime);
				} else if (title.equals(getString(R.string.结束时间))) {
					businessHours = new BusinessHours(startTime, timeList.get(options1), startStrTime, strtimeList.get(options1));
				}
				hashMap.put(tag.getId(), businessHours);
			}
		});
	}

	/**
	 * Sends whichever bounds are non-empty, or an empty object if neither is.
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

				// Both lists are rebuilt in response order, keeping each label and value at the
				// same index.
				timeList = new ArrayList<>();
				strtimeList = new ArrayList<String>();

				for (int i = 0; i < data.size(); i++) {
					timeList.add(data.get(i).getTime());
					strtimeList.add(data.get(i).getStrtime());
				}
				pvOrderTime.setPicker(strtimeList);
				pvOrderTime.setCyclic(false, false, false);
				// On failure nothing is shown, so the tap has no visible effect.
				pvOrderTime.show();
			}

			@Override
			public void onFailure(int code, String error) {
				super.onFailure(code, error);
			}
		});
	}


	@Override
	public void showLoading() {
		multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
	}

	@Override
	public void showBussTime(BussTimeMode data) {

		if (data != null) {
			// With null data only the content state is set and no days or rows are filled in.
			tvTips.setText(data.getGroup_opening_time_tips());
		} else {
			multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			return;
		}
		//星期
		List<String> yy_weeks = data.getYy_weeks();

		if (yy_weeks != null && yy_weeks.size() > 0) {

			for (int i = 0; i < yy_weeks.size(); i++) {

				for (int j = 0; j < weekData.size(); j++) {
					// Each returned code is compared with every day code, and any match is
					// selected.
					if (yy_weeks.get(i).equals(weekData.get(j).getYy_weeks())) {
						weekData.get(j).setSelect(true);
					}
				}
			}
			weekAdapter.notifyDataSetChanged();
		}


		//营业时间
		List<BussTimeMode.YyPeitimeBean> yy_peitime = data.getYy_peitime();
		if (yy_peitime != null && yy_peitime.size() > 0) {
			for (int i = 0; i < yy_peitime.size(); i++) {
				// Prefilled rows do not check the three-row limit, unlike rows added by tap.
				childView = inflater.inflate(R.layout.child_view, null);
				llAllPeriod.addView(childView, ls_vh.size());
				mark++;
				saveViewInstance(childView, yy_peitime.get(i));
			}
		}

		// Content state is set after the days and rows are filled in.
		multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
	}
}
