/*
 * Shows pre-orders across six days, today and the five that follow, as tabs over a ViewPager of
 * AdvanceOrderFragment pages. initData builds the tab titles and the matching dates in one pass
 * and hands each fragment its date in milliseconds. It then connects the adapter, the pager and
 * the tabs.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.OrderListFragmentAdapter;
import com.dorlalio.stores.fragment.AdvanceOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AdvanceOrderActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Holds six dates, one per tab, in the same order as the titles; index i is i days after
     * today.
     */
    ArrayList<Date> mDates;//存放预订单的天数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_order);
        ButterKnife.bind(this);
        mDates = new ArrayList<>();
        initData();
    }

    private void initData(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//获取当天时间
        String[] mTableTitles = new String[6];//今天、明天及之后四天的标题
        // The calendar advances one day from i = 1 on, so titles and dates stay in step. From
        // index 2 a title shows only the day of month: if today is the 30th of a 31-day month,
        // index 2 is the 1st and is titled 1 plus the 日 suffix.
        for (int i = 0;i < 6;i++){
            if (i == 0){
                mTableTitles[i] = getString(R.string.今天);
            }else if (i == 1){
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                mTableTitles[i] = getString(R.string.明天);
            }else {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                mTableTitles[i] = calendar.get(Calendar.DAY_OF_MONTH) + getString(R.string.日);
            }
            mDates.add(calendar.getTime());
        }

        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar2.get(Calendar.YEAR);
        int month = calendar2.get(Calendar.MONTH) + 1;
        int day = calendar2.get(Calendar.DATE);
        final List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0;i < 6;i++){
            AdvanceOrderFragment mFragment = new AdvanceOrderFragment();
            mFragments.add(mFragment);
            Log.e("SimpleDateFormat", "initBlueData: 当前时间：" + year +"-" + month +"-" +day);
            Bundle bundle = new Bundle();
            // Each fragment reads its day from the "date" argument as epoch milliseconds.
            bundle.putLong("date", mDates.get(i).getTime());
            mFragment.setArguments(bundle);
            calendar2.add(Calendar.DATE, 1);
            day = calendar2.get(Calendar.DATE);

        }
        titleName.setText(R.string.预订单);
        OrderListFragmentAdapter adapter = new OrderListFragmentAdapter(getSupportFragmentManager(),mTableTitles, mFragments);
        viewPage.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPage.setOffscreenPageLimit(1);
        // Tab labels come from the titles the adapter was given.
        tabLayout.setupWithViewPager(viewPage);
    }
    @OnClick(R.id.back_navigation)
    public void onClick() {
        finish();
    }
}
