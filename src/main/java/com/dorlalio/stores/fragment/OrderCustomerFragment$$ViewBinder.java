/*
 * Binds the customer list and its pull-to-refresh layout from the inflated view onto the fragment,
 * and returns an unbinder that later clears them. bind looks up each required id in the source,
 * casts the view to the field's type and stores it on the target. The returned InnerUnbinder holds
 * the target until unbind nulls both fields.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderCustomerFragment$$ViewBinder<T extends OrderCustomerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderCustomerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null at the end of the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
    }
  }
}
