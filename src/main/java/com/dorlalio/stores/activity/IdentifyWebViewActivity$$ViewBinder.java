/*
 * Binds the activity's title text, web view, close icon and right-hand text view from the source,
 * and sends clicks from three views to the activity's onClick through debouncing listeners. One of
 * those three views gets a listener but no field. bind fills the target's fields and records each
 * clicked view in an InnerUnbinder. Calling unbind on that object nulls the fields and removes the
 * listeners, and a second call throws.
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

@SuppressWarnings("unchecked")
public class IdentifyWebViewActivity$$ViewBinder<T extends IdentifyWebViewActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the view is missing from the source; the description
   * string names the field or method in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = finder.castView(view, 2131297297, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    // The view is kept in the unbinder so its listener can still be removed after the target's
    // field is cleared.
    unbinder.leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRightOk' and method 'onClick'");
    target.tvRightOk = finder.castView(view, R.id.right_tv, "field 'tvRightOk'");
    unbinder.tvRightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click handler and no target field, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IdentifyWebViewActivity> implements Unbinder {
    private T target;

    View leftIvView;

    View tvRightOkView;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws instead of running on
      // released fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Expects bind to have set all three saved views, because their listeners are reset here
     * without null checks.
     */
    protected void unbind(final T target) {
      target.titleName = null;
      target.webView = null;
      leftIvView.setOnClickListener(null);
      target.leftIv = null;
      tvRightOkView.setOnClickListener(null);
      target.tvRightOk = null;
      clickableView.setOnClickListener(null);
    }
  }
}
