/*
 * Binds the views of a SearchCancelFragment layout into the fragment's fields and routes
 * refresh-button clicks to onViewClicked, which takes no view argument. bind looks up and casts
 * each required view by id. The returned unbinder is single-use: it nulls those fields and
 * detaches the button listener, then forgets its target.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchCancelFragment$$ViewBinder<T extends SearchCancelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id makes findRequiredView fail with a message naming the field.
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    // The button has no fragment field, so the unbinder holds it in order to remove its listener
    // later.
    unbinder.btRefresh = (View) finder.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
    unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchCancelFragment> implements Unbinder {
    private T target;

    View btRefresh;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;

      // Removing the listener releases the anonymous listener that refers to target.
      btRefresh.setOnClickListener(null);
    }
  }
}
