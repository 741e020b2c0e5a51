/*
 * Binds the order-list fragment's views from its layout, routes the refresh button's clicks to the
 * fragment's onClick, and returns an unbinder that undoes both. bind looks up each required view
 * by id, casts it, and stores it on the target. The unbinder keeps the target and the button. Its
 * unbind nulls the view fields and removes the click listener, and it can run only once.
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

public class ProcessingOrderFragment$$ViewBinder<T extends ProcessingOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button can be stored on it as soon as it is found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.shop_deliver_ll, "field 'shopDeliverLl'");
    target.shopDeliverLl = (LinearLayout) finder.castView(view, R.id.shop_deliver_ll, "field 'shopDeliverLl'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = (SimpleMultiStateView) finder.castView(view, R.id.multi_state_view, "field 'multiStateView'");
    // The button is bound only for its click, so it is kept on the unbinder rather than on the
    // fragment.
    view = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    viewBinding.btRefresh = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds exactly what bind touched, so unbind can reverse it without looking anything up again.
   */
  protected static class InnerUnbinder<T extends ProcessingOrderFragment> implements Unbinder {
    private T target;

    View btRefresh;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      target.shopDeliverLl = null;
      target.multiStateView = null;

      // Removing the listener stops the button from calling back into a fragment that no longer
      // has its views.
      btRefresh.setOnClickListener(null);
    }
  }
}
