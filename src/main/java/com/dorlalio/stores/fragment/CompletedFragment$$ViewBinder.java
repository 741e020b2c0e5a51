/*
 * Connects a CompletedFragment to its inflated layout. bind finds four required views by id, casts
 * each one and stores it on the fragment, then sends clicks on the refresh button to the
 * fragment's onClick. The returned InnerUnbinder keeps the fragment and the button so that unbind
 * can later null the fields and remove the listener, and it can do this only once.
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

import me.xdj.view.SimpleMultiStateView;

public class CompletedFragment$$ViewBinder<T extends CompletedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, if the layout has no such id, and castView throws
    // if the view has another type, so a changed layout fails at bind time.
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.multiStateView = (SimpleMultiStateView) finder.castView((View) finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    // The button is kept on the unbinder, not on the fragment, because it is needed only to remove
    // its listener in unbind.
    unbinder.btRefresh = (View) finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompletedFragment> implements Unbinder {
    private T target;

    View btRefresh;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only record of whether unbind has run, which is why it is
      // cleared right after the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      target.multiStateView = null;

      btRefresh.setOnClickListener(null);
    }
  }
}
