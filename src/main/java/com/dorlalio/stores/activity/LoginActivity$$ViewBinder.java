/*
 * Looks up the login screen's two input fields, its login button and its two text links in the
 * given source, and stores them on the activity's fields. Clicks on the button and on both links
 * go to the activity's single onClick, which tells them apart by view id. bind returns an
 * InnerUnbinder that keeps the three clickable views, so that unbind can detach their listeners
 * and null every bound field. Each unbinder can be released only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so a lookup failure reports which field could
    // not be bound.
    view = finder.findRequiredView(source, R.id.et_login_user_name, "field 'etLoginMobile'");
    target.etLoginMobile = finder.castView(view, R.id.et_login_user_name, "field 'etLoginMobile'");
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    // The view is kept on the unbinder so that its listener can still be cleared in unbind after
    // the activity's field has been nulled.
    unbinder.btLoginView = view;
    // The debouncing listener filters rapid repeated taps before doClick forwards the tap to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    unbinder.tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * createUnbinder is protected so that a binder for a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View tvShopView;

    View tvForgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled only after unbind(target) has run. A second call therefore finds null and
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.etLoginMobile = null;
      target.etLoginUserPwd = null;
      // Each listener is detached through the view the unbinder kept, so the anonymous listener no
      // longer holds on to the activity.
      btLoginView.setOnClickListener(null);
      target.btLogin = null;
      tvShopView.setOnClickListener(null);
      target.tvShop = null;
      tvForgetPasswordView.setOnClickListener(null);
      target.tvForgetPassword = null;
    }
  }
}
