/*
 * Finds the required views of the password-reset screen inside the given source, assigns five of
 * them to the activity's fields, and routes clicks on three views to the activity's onClick
 * through debouncing listeners. Those three views are kept in the returned InnerUnbinder so unbind
 * can clear their listeners and null the fields. A second unbind throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The protected factory lets a subclass return its own unbinder, which is filled in as
    // listeners are attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description string names the field or method in the error raised when the view is
    // absent from the layout.
    view = finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = finder.castView(view, 2131297297, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, R.id.bt_obtain_code, "field 'btObtainCode'");
    // Kept separately because unbind nulls target.btObtainCode and still needs this view to remove
    // its listener.
    unbinder.obtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    // The back and confirm views only carry click listeners; the unbinder holds the only
    // references to them.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    unbinder.confirmView = view;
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

  /**
   * Holds the target until unbind, plus the views with click listeners.
   */
  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View obtainCodeView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and removes every listener added in bind.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etUserPhone = null;
      target.etVerifyCode = null;
      obtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.etLoginUserPwd = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
