/*
 * Connects BluPrintSetActivity to its layout. bind looks up title_name and printer_num into the
 * activity's fields and puts debounced click listeners on back, printer_sub and printer_add. All
 * three listeners forward to target.onClick, which tells them apart by view id. InnerUnbinder
 * keeps the clicked views so unbind can clear the fields and detach the listeners. unbind works
 * once and throws IllegalStateException on a second call.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.printerNum = finder.castView(finder.findRequiredView(source, R.id.printer_num, "field 'printerNum'"), R.id.printer_num, "field 'printerNum'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.printer_sub, "method 'onClick'");
    unbinder.printerSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.printer_add, "method 'onClick'");
    unbinder.printerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
    private T target;

    View backView;

    View printerSubView;

    View printerAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.printerNum = null;

      // The views are kept here because only the fields are nulled on the activity, while the
      // listeners must be removed from the views themselves.
      backView.setOnClickListener(null);
      printerSubView.setOnClickListener(null);
      printerAddView.setOnClickListener(null);
    }
  }
}
