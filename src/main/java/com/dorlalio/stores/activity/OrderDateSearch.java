/*
 * Shows two pages of order results for a date passed in the launching Intent, with tab titles that
 * later gain counts from a server request. onCreate binds views first, since initData uses
 * titleName, viewPager and tableLayout. initData then builds both fragments with the same date
 * argument, attaches them to the pager and tabs, and sends the count request. On success, the
 * request's handler rewrites the shared titles array and refreshes the adapter.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.OrderListFragmentAdapter;
import com.dorlalio.stores.fragment.SearchCancelFragment;
import com.dorlalio.stores.fragment.SearchCompletedFragment;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDateSearch extends BaseActivity {

    TabLayout tableLayout;
    ViewPager viewPager;
    TextView titleName;

    /**
     * The index order matches titles: the completed-search fragment first and the cancel-search
     * fragment second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderListFragmentAdapter mAdapter;
    /**
     * This array is shared with the adapter; request's callback overwrites entries 0 and 1 in
     * place and then hands the array back through setData.
     */
    CharSequence[] titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_date);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The same date value feeds the screen title, both fragment arguments and the count
        // request.
        String date = intent.getStringExtra("date");
        titles = new CharSequence[]{getString(R.string.已完成), getString(R.string.已取消)};
        titleName.setText(date);

        // One Bundle instance is given to both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("date", date);

        SearchCompletedFragment order1Fragment = new SearchCompletedFragment();
        order1Fragment.setArguments(bundle);
        SearchCancelFragment order2Fragment = new SearchCancelFragment();
        order2Fragment.setArguments(bundle);

        mFragmentList.add(order1Fragment);
        mFragmentList.add(order2Fragment);

        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // This runs after setAdapter so the tabs are created from the adapter's page titles.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(1);
        // The request runs last, because its callback writes titles and uses mAdapter, and both
        // are set above.
        request("biz/v3/waimai/order/total_count", date);
    }


    /**
     * The view binder attaches this to leftImg clicks; only that id is handled, and it closes the
     * screen.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.leftImg:
                finish();
            break;
        }
    }

    /**
     * Posts {"date": date} as a JSON string to url. For example, complete_count 3 and cancel_count
     * 1 make the titles the first string resource plus "(3)" and the second plus "(1)".
     */
    public void request(String url,String date) {
        JSONObject jsonObject = new JSONObject();

        try{
            jsonObject.put("date",date);
        }catch (JSONException e){
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                Data data  = response.data;

                // Show the order counts in the tab titles
                titles[0] = getString(R.string.已完成)+"("+data.complete_count+")";
                titles[1] = getString(R.string.已取消)+"("+data.cancel_count+")";
                // notifyDataSetChanged follows setData so the new titles reach the pager and the
                // tabs linked to it.
                mAdapter.setData(titles);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
