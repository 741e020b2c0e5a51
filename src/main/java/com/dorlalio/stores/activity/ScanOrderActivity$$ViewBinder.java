/*
 * Binds the title text and the QR scanning view of a ScanOrderActivity and sends clicks on one
 * more view to its onClick. That clickable view gets no field on the activity; the InnerUnbinder
 * holds it only so unbind can remove its listener, and unbind may be called once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorlalio.stores.R;

public class ScanOrderActivity$$ViewBinder<T extends ScanOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = (TextView) finder.castView(finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    target.zxingview = (ZXingView) finder.castView(finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'"), R.id.zxingview, "field 'zxingview'");
    // Looked up only for its click listener, so it is not cast and is kept on the unbinder alone.
    unbinder.view2131297296 = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.view2131297296.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends ScanOrderActivity> implements Unbinder {
    private T target;

    View view2131297296;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.zxingview = null;

      view2131297296.setOnClickListener(null);
    }
  }
}
