/*
 * Hosts two customer tabs, one fragment for ordering customers and one for fans, paged in a
 * ViewPager under a fixed TabLayout. The title array and the fragment list are built in the same
 * order and passed to OrderListFragmentAdapter, so tab i shows titles[i] over the fragment at
 * position i.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.OrderListFragmentAdapter;
import com.dorlalio.stores.fragment.FansFragment;
import com.dorlalio.stores.fragment.OrderCustomerFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagerActivity extends BaseActivity {

    TextView titleName;
    TabLayout tableLayout;
    ViewPager viewPager;

    private OrderListFragmentAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    CharSequence[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manager);
        // Binding must come before initData, which uses the injected views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(getString(R.string.客户管理));
        titles = new CharSequence[]{getString(R.string.下单客户), getString(R.string.我的粉丝)};
        mFragmentList.add(new OrderCustomerFragment());
        mFragmentList.add(new FansFragment());
        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // Keeps one page alive on each side of the current one, so with two tabs both fragments
        // stay created.
        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * Only the back view is handled here, and it closes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
        }
    }
}
