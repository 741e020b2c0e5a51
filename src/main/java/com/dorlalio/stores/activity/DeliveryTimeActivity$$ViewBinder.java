/*
 * Binds the delivery-time screen's views into the activity's fields and routes clicks on the
 * add-time, back and commit views to the activity's onViewClicked, each through a debouncing
 * listener. bind looks up each view by id, casts it and stores it on the target. It returns an
 * InnerUnbinder that keeps the three clickable views so their listeners can be detached later.
 * Unbinding nulls the view fields and clears those listeners; a second unbind throws because the
 * target reference is dropped after the first.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

import me.xdj.view.SimpleMultiStateView;

public class DeliveryTimeActivity$$ViewBinder<T extends DeliveryTimeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // source or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.ll_all_period, "field 'llAllPeriod'");
    target.llAllPeriod = finder.castView(view, R.id.ll_all_period, "field 'llAllPeriod'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_state_view, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime' and method 'onViewClicked'");
    target.addTime = finder.castView(view, R.id.add_time, "field 'addTime'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field is nulled.
    unbinder.addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_custom_time, "field 'tbCustomTime'");
    target.tbCustomTime = finder.castView(view, R.id.tb_custom_time, "field 'tbCustomTime'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    // Back and commit get a click listener but no field on the target.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeliveryTimeActivity> implements Unbinder {
    private T target;

    View addTimeView;

    View backView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTips = null;
      target.titleName = null;
      target.llAllPeriod = null;
      target.multiStateView = null;
      addTimeView.setOnClickListener(null);
      target.addTime = null;
      target.tbCustomTime = null;
      target.tvMark = null;
      backView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
