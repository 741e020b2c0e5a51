/*
 * Binds CustomerMoneyAdapter's holder fields for order number, order time and amount to TextViews
 * found by id in a row view. bind assigns all three in one pass and returns an unbinder, whose
 * unbind nulls them so the holder no longer references the row's views.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class CustomerMoneyAdapter$ViewHolder$$ViewBinder<T extends CustomerMoneyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    return viewBinding;
  }

  /**
   * Separate factory so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMoneyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first, target is null and this throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvAmount = null;
    }
  }
}
