/*
 * Wires UpdatePasswordActivity's view fields and click handlers to the inflated layout, and later
 * undoes that wiring. bind looks up each view by id in source and casts it into the matching field
 * of the target. For clickable views it also records the view in an InnerUnbinder and attaches a
 * listener that routes to target.onViewClicked. The returned InnerUnbinder keeps the target until
 * unbind, which clears the fields and detaches those listeners, and it may run only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound;
    // unbind later needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, if the id is absent from the layout, and castView
    // throws if the view has another type. A layout mismatch therefore fails here at bind time
    // instead of leaving a null field.
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.oldPasswordEt = finder.castView(finder.findRequiredView(source, R.id.old_password_et, "field 'oldPasswordEt'"), R.id.old_password_et, "field 'oldPasswordEt'");
    target.passwordEt = finder.castView(finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
    // Reused for each view that needs both a field and a listener, because the same instance must
    // go into the field, the unbinder and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_switch_pwd1, "field 'ivSwitchPwd1' and method 'onViewClicked'");
    target.ivSwitchPwd1 = finder.castView(view, R.id.iv_switch_pwd1, "field 'ivSwitchPwd1'");
    unbinder.ivSwitchPwd1View = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmPasswordEt = finder.castView(finder.findRequiredView(source, R.id.confirm_password_et, "field 'confirmPasswordEt'"), R.id.confirm_password_et, "field 'confirmPasswordEt'");
    view = finder.findRequiredView(source, R.id.iv_switch_pwd2, "field 'ivSwitchPwd2' and method 'onViewClicked'");
    target.ivSwitchPwd2 = finder.castView(view, R.id.iv_switch_pwd2, "field 'ivSwitchPwd2'");
    unbinder.ivSwitchPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    unbinder.tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.titleName, "field 'titleName'"), R.id.titleName, "field 'titleName'");
    // back_view has no field on the activity; it is kept only in the unbinder so its listener can
    // be removed later.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener; a non-null target is what marks the
   * bindings as still live.
   */
  protected static class InnerUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    private T target;

    View ivSwitchPwd1View;

    View ivSwitchPwd2View;

    View btnCommitView;

    View tvForgetPasswordView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and detaches each listener, so the activity no longer reaches its
     * views and the views no longer call back into it; back_view only loses its listener because
     * it has no field.
     */
    protected void unbind(T target) {
      target.tvPhone = null;
      target.oldPasswordEt = null;
      target.passwordEt = null;
      ivSwitchPwd1View.setOnClickListener(null);
      target.ivSwitchPwd1 = null;
      target.confirmPasswordEt = null;
      ivSwitchPwd2View.setOnClickListener(null);
      target.ivSwitchPwd2 = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      tvForgetPasswordView.setOnClickListener(null);
      target.tvForgetPassword = null;
      target.titleName = null;
      backView.setOnClickListener(null);
    }
  }
}
