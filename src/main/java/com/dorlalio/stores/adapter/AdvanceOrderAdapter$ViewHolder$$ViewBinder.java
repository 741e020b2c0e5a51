/*
 * Binds the three views of an AdvanceOrderAdapter row holder by resource id and returns an
 * unbinder that clears them again. bind looks each view up through the Finder as a required view,
 * casts it to the field's type and stores it on the target. The InnerUnbinder holds the same
 * target until unbind sets those three fields back to null and then drops its own reference.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.OrderDetailView2;

public class AdvanceOrderAdapter$ViewHolder$$ViewBinder<T extends AdvanceOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it wraps exactly the target whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_odv, "field 'mOrderDetailView'");
    target.mOrderDetailView = (OrderDetailView2) finder.castView(view, R.id.order_detail_odv, "field 'mOrderDetailView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = (TextView) finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdvanceOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call lands here and throws; each
      // unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mOrderDetailView = null;
      target.tvCancel = null;
      target.tvReceive = null;
    }
  }
}
