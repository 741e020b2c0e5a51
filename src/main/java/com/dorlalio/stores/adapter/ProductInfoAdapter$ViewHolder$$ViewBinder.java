/*
 * Binds the price, old price, quantity and name text views of a product row holder to the views
 * with matching ids in a row, and returns an unbinder that later clears them. bind looks up each
 * id, casts the view to the field's type and stores it on the holder. The unbinder keeps the
 * holder until unbind is called, and it may be called once.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ProductInfoAdapter$ViewHolder$$ViewBinder<T extends ProductInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the same target whose fields
    // are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so no field is left
    // null after bind.
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_old_price, "field 'mTvProductOldPrice'");
    target.mTvProductOldPrice = finder.castView(view, R.id.tv_product_old_price, "field 'mTvProductOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.tv_product_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_selected_classify, "field 'mTvSelectedClassify'");
    target.mTvSelectedClassify = finder.castView(view, R.id.tv_selected_classify, "field 'mTvSelectedClassify'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind assigned, so the holder no longer refers to the
     * row's views.
     */
    protected void unbind(T target) {
      target.mTvProductPrice = null;
      target.mTvProductOldPrice = null;
      target.mTvProductNum = null;
      target.mTvSelectedClassify = null;
    }
  }
}
