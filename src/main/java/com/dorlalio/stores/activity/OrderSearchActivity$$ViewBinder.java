/*
 * Binds an OrderSearchActivity's search field, list, refresh layout and empty-state panel by view
 * id. It routes clicks on the back and refresh buttons to the activity's onClick through
 * ButterKnife's debouncing listener. bind returns an InnerUnbinder that keeps those two clickable
 * views. Calling unbind later clears the four fields and detaches both listeners.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.ClearEditText;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding when the id is absent from the layout, naming the field in
    // its message; castView checks the found view against the field's type.
    target.etOrderNum = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.et_order_num, "field 'etOrderNum'"), R.id.et_order_num, "field 'etOrderNum'");
    target.listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept on the unbinder because unbind must reach this view to remove its listener after the
    // activity's fields are cleared.
    unbinder.ivBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // being posted, so a fast double tap on back or refresh reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    unbinder.btRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Separate factory so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderSearchActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Called only from the final unbind() after its null check; both stored views are set by bind,
     * so they are non-null here.
     */
    protected void unbind(T target) {
      target.etOrderNum = null;
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;

      ivBackView.setOnClickListener(null);

      btRefreshView.setOnClickListener(null);
    }
  }
}
