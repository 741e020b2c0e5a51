/*
 * Hosts three order fragments in a ViewPager with a tab strip, and shows today's month and day in
 * a header. Tapping the date row opens a single-date picker whose choice opens a date search
 * screen; tapping the order-number view opens order search. When the fragment is shown again it
 * posts a refresh event naming the selected tab.
 */
package com.dorlalio.stores.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.OrderDateSearch;
import com.dorlalio.stores.activity.OrderSearchActivity;
import com.dorlalio.stores.adapter.OrderListFragmentAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseFragment {
    TextView tvDate;
    ImageView ivSelectDate;
    TabLayout tableLayout;
    ViewPager viewPager;
    int year, month,day;
    private OrderListFragmentAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    CharSequence[] titles;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // titles and mFragmentList are built in the same order and handed to the adapter together,
        // so the nth title sits beside the nth fragment.
        titles =
                new CharSequence[]{getString(R.string.进行中), getString(R.string.已完成), getString(R.string.已取消)};
        mFragmentList.add(new ProcessingOrderFragment());
        mFragmentList.add(new CompletedFragment());
        mFragmentList.add(new CancelFragment());

        mAdapter =
                new OrderListFragmentAdapter(getChildFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps the other two pages alive beside the current one, so all three tabs
        // stay loaded.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to follow
        // setAdapter.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 for display: 5 March gives month 2 and the
        // text "3-5".
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        tvDate.setText((month + 1) + "-" + day);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int index = tableLayout.getSelectedTabPosition();
            // The event key is "l" plus the tab index, for example "l1" for the second tab, unlike
            // the bare indexes OrderMangerFragment posts.
            EventBus.getDefault().post(new RefreshEvent("l" + index));
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_select_date:
                final DatePicker picker = new DatePicker(getActivity());
                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setView(picker).create();

                // year and month come from initData, so the picker opens on the month when the
                // view was created; the month is passed one-based, as in the header text.
                picker.setDate(year, month + 1);
                picker.setMode(DPMode.SINGLE);
                picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        dialog.dismiss();
                        // An empty date string closes the dialog without opening the search.
                        if (!date.isEmpty()) {
                            Intent intent = new Intent(getActivity(), OrderDateSearch.class);
                            intent.putExtra("date",date);
                            startActivity(intent);

                        }
                    }
                });
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                break;
            case R.id.tv_order_num:
                intent.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
