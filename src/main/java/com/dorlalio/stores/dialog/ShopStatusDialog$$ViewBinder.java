/*
 * Connects a ShopStatusDialog to its content views, storing five of them in its fields and sending
 * clicks on three others to its onViewClicked method. bind finds each view by resource id through
 * the Finder, which fails with a message naming the field or method when a required view is
 * absent. The three clicked views are kept on the returned InnerUnbinder, not on the dialog, so
 * that unbind can later remove their listeners. The unbinder holds the dialog until unbind is
 * called, and a second unbind throws.
 */
package com.dorlalio.stores.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ShopStatusDialog$$ViewBinder<T extends ShopStatusDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView supplies the view and castView converts it to the field's declared type;
    // the quoted description only feeds the error message when the id is missing or the type does
    // not match.
    target.btn1 = finder.castView(finder.findRequiredView(source, R.id.btn_1, "field 'btn1'"), R.id.btn_1, "field 'btn1'");
    target.tvInfo1 = finder.castView(finder.findRequiredView(source, R.id.tv_info_1, "field 'tvInfo1'"), R.id.tv_info_1, "field 'tvInfo1'");
    target.btn2 = finder.castView(finder.findRequiredView(source, R.id.btn_2, "field 'btn2'"), R.id.btn_2, "field 'btn2'");
    target.tvInfo2 = finder.castView(finder.findRequiredView(source, R.id.tv_info_2, "field 'tvInfo2'"), R.id.tv_info_2, "field 'tvInfo2'");
    target.tv_business_time = finder.castView(finder.findRequiredView(source, R.id.tv_business_time, "field 'tv_business_time'"), R.id.tv_business_time, "field 'tv_business_time'");
    // The open row is not stored on the dialog, so this unbinder field is the only place the view
    // stays reachable for removing its listener in unbind.
    unbinder.llOpenView = finder.findRequiredView(source, R.id.ll_open, "method 'onViewClicked'");
    // A DebouncingOnClickListener drops taps that arrive before the main thread runs again, so a
    // fast double tap reaches onViewClicked once.
    unbinder.llOpenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llStopView = finder.findRequiredView(source, R.id.ll_stop, "method 'onViewClicked'");
    unbinder.llStopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.btnCancelView = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    unbinder.btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopStatusDialog> implements Unbinder {
    private T target;

    View llOpenView;

    View llStopView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it twice is a state error rather than a
      // silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the bound fields and detaches the click listeners, so the views no longer call back
     * into the dialog; the views themselves stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      target.btn1 = null;
      target.tvInfo1 = null;
      target.btn2 = null;
      target.tvInfo2 = null;
      target.tv_business_time = null;
      llOpenView.setOnClickListener(null);
      llStopView.setOnClickListener(null);
      btnCancelView.setOnClickListener(null);
    }
  }
}
