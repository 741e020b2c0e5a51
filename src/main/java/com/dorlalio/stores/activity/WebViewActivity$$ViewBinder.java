/*
 * Binds WebViewActivity's title, web view, close icon and right-hand text to their layout views,
 * and routes clicks on the close icon, the right-hand text and the back view to the activity's
 * onClick. bind returns an InnerUnbinder that keeps the three clicked views. Its unbind detaches
 * their listeners and nulls the activity's view fields, and it can run only once.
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

public class WebViewActivity$$ViewBinder<T extends com.dorlalio.stores.activity.WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time when the id is absent from the layout. castView fails
    // when the view is not of the field's type, and the quoted text names the field in that error.
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.webView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = (ImageView) finder.castView(view, R.id.left_iv, "field 'leftIv'");
    unbinder.leftIvView = view;
    // The debouncing listener drops a repeat click that arrives while one is still being handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.right_tv, "field 'tvRightOk' and method 'onClick'");
    target.tvRightOk = (TextView) finder.castView(view, R.id.right_tv, "field 'tvRightOk'");
    unbinder.tvRightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back view gets only a click listener; no activity field holds it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.WebViewActivity> implements Unbinder {
    private T target;

    View backView;

    View leftIvView;

    View tvRightOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.webView = null;
      // Listeners are cleared through the stored views because the back view cannot be reached
      // through any activity field.
      leftIvView.setOnClickListener(null);
      target.leftIv = null;
      tvRightOkView.setOnClickListener(null);
      target.tvRightOk = null;
      backView.setOnClickListener(null);
    }
  }
}
