/*
 * Wires CallPhoneDialog to its layout. bind finds each required view by id, stores it in the
 * dialog's fields and routes clicks on the three buttons to onViewClicked. The returned unbinder
 * keeps those button views so it can later detach the listeners and null the fields. bind must run
 * after the dialog's content view is set, since the views are looked up in the source.
 */
package com.dorlalio.stores.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

@SuppressWarnings({ "unchecked", "UnusedParameter" })
public class CallPhoneDialog$$ViewBinder<T extends com.dorlalio.stores.dialog.CallPhoneDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CallPhoneDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string only labels the failure if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.bt_rider, "field 'btRider' and method 'onViewClicked'");
    target.btRider = finder.castView(view, R.id.bt_rider, "field 'btRider'");
    unbinder.riderView = view;
    // DebouncingOnClickListener drops a click that arrives while another is being handled, so a
    // quick double tap does not open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is only bound as a field, so it gets no listener and no unbinder slot.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = finder.findRequiredView(source, R.id.bt_call_customer, "field 'btCallCustomer' and method 'onViewClicked'");
    target.btCallCustomer = finder.castView(view, R.id.bt_call_customer, "field 'btCallCustomer'");
    unbinder.customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorlalio.stores.dialog.CallPhoneDialog> implements Unbinder {
    private T target;

    View riderView;

    View customerView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here rather than touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared on the kept views so the buttons no longer reach the dialog through
     * the anonymous listeners.
     */
    protected void unbind(T target) {
      riderView.setOnClickListener(null);
      target.btRider = null;
      target.vDivider = null;
      customerView.setOnClickListener(null);
      target.btCallCustomer = null;
      cancelView.setOnClickListener(null);
      target.btCancle = null;
    }
  }
}
