/*
 * Injects the balance screen's title, balance text, list, refresh layout and multi-state view into
 * the activity. Clicks on the back, withdraw-list and bill-list views all go to the activity's
 * single onClick, which tells them apart by view id. The three clickable views are held only by
 * the returned unbinder. On unbind, the unbinder nulls the injected fields and removes those three
 * listeners. Every lookup is required, so bind throws if the layout lacks any of these ids.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.xdj.view.SimpleMultiStateView;

public class MoneyManagerActivity$$ViewBinder<T extends MoneyManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'"), R.id.lv_message, "field 'lvMessage'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    // All three clickable views share one target method, so each one needs its own debouncing
    // wrapper that passes the clicked view through.
    unbinder.backView = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw-list view is stored only on the unbinder so that unbind can detach its
    // listener.
    unbinder.withdrawListView = (View) finder.findRequiredView(source, R.id.ll_withdraw_list, "method 'onClick'");
    unbinder.withdrawListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.billListView = (View) finder.findRequiredView(source, R.id.ll_bill_list, "method 'onClick'");
    unbinder.billListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoneyManagerActivity> implements Unbinder {
    private T target;

    View backView;

    View withdrawListView;

    View billListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled before the listeners are removed; the views themselves are still held by
     * the unbinder, so detaching works even after the target's fields are gone.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvBalance = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      target.multiStateView = null;

      backView.setOnClickListener(null);
      withdrawListView.setOnClickListener(null);
      billListView.setOnClickListener(null);
    }
  }
}
