/*
 * Binds each view field of an OrderAdapter.ViewHolder to its view in a row and returns an Unbinder
 * that clears those fields again. bind looks up every id with findRequiredView, casts the view to
 * the field's type with castView and stores it on the target. The returned InnerUnbinder keeps the
 * target until unbind nulls the same ten fields. One unbind call is allowed per bind.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.OrderDetailView2;
import com.dorlalio.stores.widget.countdown.CountdownTextView;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that it holds the target. The fields are then filled on that
    // same object.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error ButterKnife raises when the id is missing from
    // source. A missing view stops binding at that field.
    view = finder.findRequiredView(source, R.id.order_detail_odv, "field 'mOrderDetailView'");
    target.mOrderDetailView = finder.castView(view, R.id.order_detail_odv, "field 'mOrderDetailView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.tv_look_path, "field 'tvLookPath'");
    target.tvLookPath = finder.castView(view, R.id.tv_look_path, "field 'tvLookPath'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.ll_allStatus, "field 'll_AllStatus'");
    target.ll_AllStatus = finder.castView(view, R.id.ll_allStatus, "field 'll_AllStatus'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_Time'");
    target.ll_Time = finder.castView(view, R.id.ll_time, "field 'll_Time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.countdown_view, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.timer_view, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.timer_view, "field 'timerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for instance one whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so any later call trips the check above.
      this.target = null;
    }

    /**
     * Nulls every field that bind set, so the holder keeps no reference to the row's views.
     */
    protected void unbind(T target) {
      target.mOrderDetailView = null;
      target.tvCancel = null;
      target.tvReceive = null;
      target.tvLookPath = null;
      target.tvFour = null;
      target.ll_AllStatus = null;
      target.ll_Time = null;
      target.tv_time = null;
      target.countDownView = null;
      target.timerView = null;
    }
  }
}
