/*
 * Binds ClassifyDialog's cancel and confirm labels and its list to their views, and sends both
 * label clicks to onViewClicked. The returned unbinder keeps the two clickable views so unbind can
 * remove their listeners and null all three fields. The dialog's content view must be set first,
 * and ClassifyDialog does this before it calls bind.
 */
package com.dorlalio.stores.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ClassifyDialog$$ViewBinder<T extends com.dorlalio.stores.dialog.ClassifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ClassifyDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancleView = view;
    // The debouncing wrapper drops a click that arrives while another is being handled, so one
    // burst of taps cannot fire confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener, so the unbinder keeps no view for it.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorlalio.stores.dialog.ClassifyDialog> implements Unbinder {
    private T target;

    View cancleView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after unbind makes a repeated call throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      cancleView.setOnClickListener(null);
      target.tvCancle = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.rvList = null;
    }
  }
}
