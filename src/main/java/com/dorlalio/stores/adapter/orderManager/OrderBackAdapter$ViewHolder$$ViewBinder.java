/*
 * Binds the five views of an OrderBackAdapter row into its ViewHolder fields by resource id, and
 * returns an unbinder that clears them again. bind looks up each id under the source through the
 * Finder, casts the view to the field's type and stores it. The returned unbinder can be used only
 * once.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.OrderDetailView2;

public class OrderBackAdapter$ViewHolder$$ViewBinder<T extends OrderBackAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and keeps the target, so the same holder's fields
    // can be nulled later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If an id is missing, findRequiredView fails, and the quoted field description says which
    // binding broke.
    target.tvBackTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back_time, "field 'tvBackTime'"), R.id.tv_back_time, "field 'tvBackTime'");
    target.tvBackReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back_reason, "field 'tvBackReason'"), R.id.tv_back_reason, "field 'tvBackReason'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.tvReceive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'"), R.id.tv_receive, "field 'tvReceive'");
    target.mOrderDetailView = (OrderDetailView2) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_odv, "field 'mOrderDetailView'"), R.id.order_detail_odv, "field 'mOrderDetailView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderBackAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is an overridable step that nulls every field bind assigned; a subclass adding bindings
     * would clear its own here.
     */
    protected void unbind(T target) {
      target.tvBackTime = null;
      target.tvBackReason = null;
      target.tvCancel = null;
      target.tvReceive = null;
      target.mOrderDetailView = null;
    }
  }
}
