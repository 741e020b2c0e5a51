/*
 * Wires a CategoryParentAdapter.ViewHolder to its row views. bind looks up item_root and
 * tv_category_name in the source, casts them into the holder's rootView and tvCategoryName, and
 * returns an unbinder that later nulls both fields. A missing id or a wrong view type fails inside
 * the Finder calls during bind.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class CategoryParentAdapter$ViewHolder$$ViewBinder<T extends CategoryParentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_root, "field 'rootView'");
    target.rootView = (RelativeLayout) finder.castView(view, R.id.item_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = (TextView) finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryParentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rootView = null;
      target.tvCategoryName = null;
    }
  }
}
