/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry): a horizontal
 * pager (ViewPager2) showing a BaseBannerAdapter's pages, turning to the next one every interval.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private int interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> bannerAdapter) {
        adapter = bannerAdapter;
        return this;
    }

    /** Turns the pages every ms milliseconds, after the last back to the first. */
    public BannerViewPager<T> setInterval(int ms) {
        interval = ms;
        return this;
    }

    /** Shows the pages of the given items with the adapter set before. */
    public void create(List<T> data) {
        if (adapter == null) return;
        adapter.mList.clear();
        if (data != null) adapter.mList.addAll(data);
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        removeCallbacks(turn);
        if (interval > 0 && adapter.getItemCount() > 1) postDelayed(turn, interval);
    }
}
