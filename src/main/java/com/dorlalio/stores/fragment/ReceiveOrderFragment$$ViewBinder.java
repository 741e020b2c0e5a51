/*
 * Binds the views of ReceiveOrderFragment through ButterKnife's Finder and returns an unbinder
 * that clears them again. bind looks up each required view by resource id, casts it to the field's
 * type and assigns it to the fragment. It then sends debounced clicks on bt_refresh to the
 * fragment's onClick. The button is kept on the unbinder so that unbind can detach its listener
 * later. Unbinding works only once: it nulls the fragment's fields, removes the click listener and
 * drops the target.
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

public class ReceiveOrderFragment$$ViewBinder<T extends ReceiveOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the refresh button found below is stored
    // on it for later unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.Toplayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout, "field 'Toplayout'"), R.id.layout, "field 'Toplayout'");
    target.shopDeliverLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.shop_deliver_ll, "field 'shopDeliverLl'"), R.id.shop_deliver_ll, "field 'shopDeliverLl'");
    target.multiStateView = (SimpleMultiStateView) finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    // A missing bt_refresh makes findRequiredView fail here, after the six fields have already
    // been assigned.
    unbinder.btRefresh = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses may override this factory to supply their own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveOrderFragment> implements Unbinder {
    private T target;

    View btRefresh;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, instead of clearing fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      target.Toplayout = null;
      target.shopDeliverLl = null;
      target.multiStateView = null;

      // Only the listener is detached; the button reference itself stays on this unbinder.
      btRefresh.setOnClickListener(null);
    }
  }
}
