/*
 * Binds the six views that ShopManagerFragment reads to its package-visible fields and returns an
 * Unbinder that clears them again. bind looks each id up in the source view, casts it to the
 * field's declared type and assigns it. The returned InnerUnbinder keeps the fragment, so a single
 * unbind call can null the same six fields.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.GridViewForScrollView;

public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. A missing id or a view of the wrong type makes
    // Finder throw, and the quoted field name goes into that error message.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.tvTodayAmount = (TextView) finder.castView(view, R.id.tv_today_amount, "field 'tvTodayAmount'");
    view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = (GridViewForScrollView) finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is refused instead of silently doing nothing. Nulling target afterwards
      // also stops the unbinder from referencing the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that drops each view reference, so the fragment holds none of the released
     * view tree after unbinding.
     */
    protected void unbind(T target) {
      target.tvOrderNum = null;
      target.tvTodayAmount = null;
      target.gridView = null;
      target.titleName = null;
      target.titleBack = null;
      target.refreshLayout = null;
    }
  }
}
