/*
 * Builds a tab strip over a ViewPager in code, with four message fragments in a fixed order:
 * orders, reviews, complaints, system. names holds the string resources and titles holds the shown
 * labels, both in that order. showMessageNum rewrites one label and pushes the whole titles array
 * back into the adapter, so the tabs relabel. Callers number tabs from 1, and both arrays are
 * indexed at tab - 1.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.OrderListFragmentAdapter;
import com.dorlalio.stores.fragment.MessageComplainFragment;
import com.dorlalio.stores.fragment.MessageEvaluationFragment;
import com.dorlalio.stores.fragment.MessageOrderFragment;
import com.dorlalio.stores.fragment.MessageSystemFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's messages in four tabs (orders, reviews, complaints, system), each titled with its
 * unread count, which the tabs' fragments report through showMessageNum.
 */
public class MessageManagerActivity extends BaseActivity {
    /**
     * This order must match the fragments added in onCreate and the 1 to 4 tab numbers callers
     * use.
     */
    private final int[] names = {R.string.订单消息, R.string.评价消息, R.string.投诉消息, R.string.系统消息};
    private final CharSequence[] titles = new CharSequence[4];
    private OrderListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.我的消息);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(this);
        ViewPager pager = new ViewPager(this);
        // A ViewPager fed by a fragment adapter needs a view id to hold its fragments. No layout
        // is inflated here, so one is generated.
        pager.setId(android.view.View.generateViewId());
        root.addView(tabs);
        // A height of 0 with weight 1 lets the pager fill the space below the tabs.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageOrderFragment());
        fragments.add(new MessageEvaluationFragment());
        fragments.add(new MessageComplainFragment());
        fragments.add(new MessageSystemFragment());
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(names[i]);
        }
        adapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        // A limit of 3 with four pages keeps every fragment alive whichever tab is shown.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // TabLayout takes its labels from the adapter's page titles and relabels when the adapter
        // is notified.
        tabs.setupWithViewPager(pager);
    }

    /** Unread count of tab 1 (orders) to 4 (system); none is shown for 0. */
    public void showMessageNum(int tab, int num) {
        // For tab 2 with num 5, the review title gets "(5)" appended. A num of 0 or less restores
        // the plain title. A tab outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        titles[tab - 1] = num > 0 ? getString(names[tab - 1]) + "(" + num + ")" : getString(names[tab - 1]);
        adapter.setData(titles);
        adapter.notifyDataSetChanged();
    }

    public void showMessageNum(String order, String evaluation, String complaint, String system) {
        String[] counts = {order, evaluation, complaint, system};
        for (int i = 0; i < counts.length; i++) {
            int num;
            try {
                // A null or non-numeric string, such as "" or "5 new", counts as 0 and shows the
                // plain title.
                num = Integer.parseInt(counts[i]);
            } catch (NumberFormatException e) {
                num = 0;
            }
            // Each tab is updated in turn, so the adapter is refreshed four times.
            showMessageNum(i + 1, num);
        }
    }
}
