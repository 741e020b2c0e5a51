/*
 * Binds the order-list fragment's date label, date icon, tab strip and pager, and routes clicks on
 * the date row and the order-number view to the fragment's onClick. The unbinder keeps those two
 * clickable views so it can detach their listeners after the target's fields are cleared.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.ivSelectDate = finder.castView(finder.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate'"), R.id.iv_select_date, "field 'ivSelectDate'");
    target.tableLayout = finder.castView(finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
    // Held by the unbinder rather than the fragment, because the fragment has no field for this
    // view.
    unbinder.llSelectDateView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the call reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    unbinder.tvOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    View llSelectDateView;

    View tvOrderNumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDate = null;
      target.ivSelectDate = null;
      target.tableLayout = null;
      target.viewPager = null;

      // Removing the listeners drops each view's link back to the fragment through target.
      llSelectDateView.setOnClickListener(null);
      tvOrderNumView.setOnClickListener(null);
    }
  }
}
