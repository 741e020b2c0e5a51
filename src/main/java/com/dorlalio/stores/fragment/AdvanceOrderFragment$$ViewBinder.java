/*
 * Wires an AdvanceOrderFragment's view fields to views found in a given source by resource id, and
 * sends clicks on the refresh button and the no-data panel to the fragment's onClick. bind looks
 * up each required view, casts it into the matching fragment field, and keeps the two clickable
 * views in an InnerUnbinder. Calling unbind on that unbinder later removes those listeners and
 * nulls every bound field; it may run only once per bind.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AdvanceOrderFragment$$ViewBinder<T extends AdvanceOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so the error raised for a missing
    // view points at both users of this id.
    view = finder.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onClick'");
    target.btRefresh = finder.castView(view, R.id.bt_refresh, "field 'btRefresh'");
    // The view is kept apart from the fragment field so that unbind can still reach it to remove
    // the listener.
    unbinder.btRefreshView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    unbinder.llNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listView and refreshLayout get no listener, so the unbinder needs only to null their fields,
    // not to hold their views.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdvanceOrderFragment> implements Unbinder {
    private T target;

    View btRefreshView;

    View llNoDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btRefreshView.setOnClickListener(null);
      target.btRefresh = null;
      llNoDataView.setOnClickListener(null);
      target.llNoData = null;
      target.listView = null;
      target.refreshLayout = null;
    }
  }
}
