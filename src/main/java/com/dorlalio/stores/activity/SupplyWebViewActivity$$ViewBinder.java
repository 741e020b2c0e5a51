/*
 * Binds the views and click handling of SupplyWebViewActivity. bind looks up each required view in
 * the source through the Finder, casts it into the target's field, and attaches a debouncing
 * listener that forwards clicks to target.onClick. The returned InnerUnbinder keeps the three
 * clicked views so that unbind can detach their listeners and null the target's fields. It can be
 * used once only.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.ProgressWebView;

public class SupplyWebViewActivity$$ViewBinder<T extends SupplyWebViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as that view is
    // bound.
    SupplyWebViewActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    unbinder.leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRightOk' and method 'onClick'");
    target.tvRightOk = finder.castView(view, R.id.right_tv, "field 'tvRightOk'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only gets a click listener; no field of the target receives it.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared, so a
   * second unbind call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends SupplyWebViewActivity> implements Unbinder {
    private T target;

    View leftIvView;

    View rightTvView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, because the
     * third clickable view has no field on the target.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.webView = null;
      leftIvView.setOnClickListener(null);
      target.leftIv = null;
      rightTvView.setOnClickListener(null);
      target.tvRightOk = null;
      clickView.setOnClickListener(null);
    }
  }
}
