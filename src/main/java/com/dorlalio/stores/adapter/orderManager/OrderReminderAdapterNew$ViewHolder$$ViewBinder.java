/*
 * Binds the four views of an order reminder row holder by resource id and returns an unbinder that
 * clears them again. bind looks up each view, fails if it is missing, then casts it into the
 * holder field. createUnbinder is the hook that supplies the InnerUnbinder, so a subclass can
 * return its own. unbind may be called once per bind.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.OrderDetailView2;

@SuppressWarnings("all")
public class OrderReminderAdapterNew$ViewHolder$$ViewBinder<T extends OrderReminderAdapterNew.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the target, so it is created first and returned after all
    // four fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_odv, "field 'mOrderDetailView'");
    target.mOrderDetailView = finder.castView(view, R.id.order_detail_odv, "field 'mOrderDetailView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.ll_allStatus, "field 'll_AllStatus'");
    target.ll_AllStatus = finder.castView(view, R.id.ll_allStatus, "field 'll_AllStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderReminderAdapterNew.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses that bind extra fields can override this to clear them as well, after calling
     * super.
     */
    protected void unbind(T target) {
      target.mOrderDetailView = null;
      target.tvCancel = null;
      target.tvReceive = null;
      target.ll_AllStatus = null;
    }
  }
}
