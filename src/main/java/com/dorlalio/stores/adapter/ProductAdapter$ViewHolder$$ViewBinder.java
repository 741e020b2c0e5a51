/*
 * Binds four TextViews of a ProductAdapter.ViewHolder by resource id and returns an unbinder that
 * sets the same four fields back to null. tvProductName is taken from the view with id
 * tv_selected_classify, not an id that matches its field name. Any field added to the holder needs
 * a matching line in both bind and unbind.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends ProductAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is given the target now so that it can clear the assigned fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvProductName = finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_classify, "field 'tvProductName'"), R.id.tv_selected_classify, "field 'tvProductName'");
    target.tvProductNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'"), R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductOldPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_old_price, "field 'tvProductOldPrice'"), R.id.tv_product_old_price, "field 'tvProductOldPrice'");
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has run, target is null and a further call throws instead of acting again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvProductName = null;
      target.tvProductNum = null;
      target.tvProductPrice = null;
      target.tvProductOldPrice = null;
      }
  }
}
