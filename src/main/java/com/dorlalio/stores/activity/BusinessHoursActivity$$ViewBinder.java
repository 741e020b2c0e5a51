/*
 * Attaches the business-hours activity's views and click handlers, and returns an object that
 * later detaches them. bind looks up each required view by id in the source and stores it in the
 * matching field of the target. It gives three views a debouncing listener that forwards every
 * click to the target's onViewClicked, and keeps those three views on the unbinder. unbind clears
 * the fields and listeners and may succeed only once, because it nulls its target and a second
 * call then throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

import me.xdj.view.SimpleMultiStateView;

public class BusinessHoursActivity$$ViewBinder<T extends com.dorlalio.stores.activity.BusinessHoursActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id makes the Finder fail, with the quoted text naming the
    // field or method in the error.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.rv_week, "field 'rvWeek'");
    target.rvWeek = finder.castView(view, R.id.rv_week, "field 'rvWeek'");
    view = finder.findRequiredView(source, R.id.ll_all_period, "field 'llAllPeriod'");
    target.llAllPeriod = finder.castView(view, R.id.ll_all_period, "field 'llAllPeriod'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_state_view, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.finishView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_time, "method 'onViewClicked'");
    unbinder.addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.BusinessHoursActivity> implements Unbinder {
    private T target;

    View finishView;

    View addTimeView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a first unbind, so a repeated call fails loudly instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops their captured reference to the target, along with the cleared
     * field references.
     */
    protected void unbind(T target) {
      target.tvTips = null;
      target.titleName = null;
      target.rvWeek = null;
      target.llAllPeriod = null;
      target.multiStateView = null;
      finishView.setOnClickListener(null);
      addTimeView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
