/*
 * Binds the login screen's views to the fields of a NewLoginActivity, wires the click handlers,
 * and later undoes both. bind looks up each view by resource id through the Finder, casts it to
 * the field's declared type and stores it on the target. For the six clickable views it also
 * records the view in an InnerUnbinder and installs a debouncing listener that forwards to
 * onViewClicked or onClicked. The returned InnerUnbinder keeps the target until unbind is called
 * once; that call nulls every bound field and removes each recorded listener, and a second call
 * throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.ClearEditText;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws rather than returning null when the id is absent from source, and
    // the quoted description names the field in that error. castView then converts the view to the
    // field's type, here ClearEditText.
    target.cetPhone = finder.castView(finder.<View>findRequiredView(source, R.id.cet_phone, "field 'cetPhone'"), R.id.cet_phone, "field 'cetPhone'");
    target.rlPhone = finder.castView(finder.<View>findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'");
    target.cetPasswd = finder.castView(finder.<View>findRequiredView(source, R.id.cet_passwd, "field 'cetPasswd'"), R.id.cet_passwd, "field 'cetPasswd'");
    View view;
    // A view that is both a field and a click source is looked up once into this shared local. The
    // same instance is then cast into the field, recorded in the unbinder for later listener
    // removal, and given its listener.
    view = finder.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onViewClicked'");
    target.ivExpress = finder.castView(view, R.id.iv_express, "field 'ivExpress'");
    unbinder.view2131296716 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches onViewClicked once. The handler reaches the activity through the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPasswd = finder.castView(finder.<View>findRequiredView(source, R.id.rl_passwd, "field 'rlPasswd'"), R.id.rl_passwd, "field 'rlPasswd'");
    target.btnLogin = finder.castView(finder.<View>findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    unbinder.view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    unbinder.view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersionNameTv = finder.castView(finder.<View>findRequiredView(source, R.id.version_name_tv, "field 'mVersionNameTv'"), R.id.version_name_tv, "field 'mVersionNameTv'");
    // The three language rows route to onClicked rather than onViewClicked, and that method tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.china_ll, "field 'chinaLl' and method 'onClicked'");
    target.chinaLl = finder.castView(view, R.id.china_ll, "field 'chinaLl'");
    unbinder.view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.england_ll, "field 'englandLl' and method 'onClicked'");
    target.englandLl = finder.castView(view, R.id.england_ll, "field 'englandLl'");
    unbinder.view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cambodia_ll, "field 'cambodiaLl' and method 'onClicked'");
    target.cambodiaLl = finder.castView(view, R.id.cambodia_ll, "field 'cambodiaLl'");
    unbinder.view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvAgreement = finder.castView(finder.<View>findRequiredView(source, R.id.mTvAgreement, "field 'mTvAgreement'"), R.id.mTvAgreement, "field 'mTvAgreement'");
    target.ivPrivacyAgreement = finder.castView(finder.<View>findRequiredView(source, R.id.ivPrivacyAgreement, "field 'ivPrivacyAgreement'"), R.id.ivPrivacyAgreement, "field 'ivPrivacyAgreement'");
    target.flPrivacyAgreement = finder.castView(finder.<View>findRequiredView(source, R.id.flPrivacyAgreement, "field 'flPrivacyAgreement'"), R.id.flPrivacyAgreement, "field 'flPrivacyAgreement'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that received listeners. Each view field is assigned during
   * bind, so all six are non-null once bind has returned.
   */
  protected static class InnerUnbinder<T extends NewLoginActivity> implements Unbinder {
    private T target;

    View view2131296716;

    View view2131297416;

    View view2131297400;

    View view2131296463;

    View view2131296564;

    View view2131296438;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target cannot be bypassed; subclasses extend
     * unbind(T) instead. Because target is cleared only after the work is done, a second call
     * finds null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, so the views can no longer call
     * back into the activity. The listeners are removed through the views recorded in the
     * unbinder, not through the activity fields that are being cleared.
     */
    protected void unbind(T target) {
      target.cetPhone = null;
      target.rlPhone = null;
      target.cetPasswd = null;
      view2131296716.setOnClickListener(null);
      target.ivExpress = null;
      target.rlPasswd = null;
      target.btnLogin = null;
      view2131297416.setOnClickListener(null);
      target.tvForgetPwd = null;
      view2131297400.setOnClickListener(null);
      target.tvEnter = null;
      target.mVersionNameTv = null;
      view2131296463.setOnClickListener(null);
      target.chinaLl = null;
      view2131296564.setOnClickListener(null);
      target.englandLl = null;
      view2131296438.setOnClickListener(null);
      target.cambodiaLl = null;
      target.mTvAgreement = null;
      target.ivPrivacyAgreement = null;
      target.flPrivacyAgreement = null;
    }
  }
}
