/*
 * Binds five views of WebViewLocationActivity from its content: the title text, the WebView, the
 * left icon, the right text and the back icon. bind resolves each id through the Finder, casts the
 * view to the field's type and stores it on the activity. It then returns an InnerUnbinder for
 * that activity. unbind nulls those fields and forgets the activity, so calling it twice throws
 * IllegalStateException.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class WebViewLocationActivity$$ViewBinder<T extends WebViewLocationActivity> implements ViewBinder<T>{

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    target.titleName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'"));
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'"));
    target.leftIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.left_iv, "field 'leftIv'"), R.id.left_iv, "field 'leftIv'"));
    // The view with id right_tv is stored in the field named tvRightOk.
    target.tvRightOk = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.right_tv, "field 'tvRightOk'"), R.id.right_tv, "field 'tvRightOk'"));
    target.ivBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));

    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WebViewLocationActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target being null marks bindings that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.webView = null;
      target.leftIv = null;
      target.tvRightOk = null;
      target.ivBack = null;
    }
  }
}
