/*
 * Connects a MessageSystemFragment to its layout by finding the list_view and refresh views in a
 * source and storing them in the fragment's listView and refreshLayout fields. bind fills both
 * fields and returns an InnerUnbinder that holds the target. That unbinder later sets the same two
 * fields back to null.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MessageSystemFragment$$ViewBinder<T extends MessageSystemFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field, so a missing or wrongly typed view can be traced to
    // listView.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * This is the hook that lets a subclass supply its own unbinder with extra fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageSystemFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After a first unbind, target is null, so any second call stops here with an exception.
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
