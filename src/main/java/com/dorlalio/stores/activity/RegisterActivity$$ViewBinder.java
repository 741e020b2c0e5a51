/*
 * Binds the register screen's view fields and click handlers from a Finder source and returns an
 * unbinder that undoes them. bind looks up each required view by id, casts it into the target's
 * field and, for clickable views, attaches a DebouncingOnClickListener that forwards to
 * target.onClick. Those clickable views are also kept on the InnerUnbinder so their listeners can
 * be removed later. unbind may run once: it clears fields and listeners, then drops the target,
 * and a second call throws IllegalStateException.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it while it is
    // being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the source has no view with this id, and the description string
    // names the field in that error.
    view = (View) finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, 2131297297, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = (View) finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = (View) finder.findRequiredView(source, R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = (Button) finder.castView(view, R.id.bt_obtain_code, "field 'btObtainCode'");
    // Keeping the view here lets unbind detach its listener after the target's field has been set
    // to null.
    unbinder.btObtainCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_register, "field 'ivRegister'");
    target.ivRegister = (ImageView) finder.castView(view, R.id.iv_register, "field 'ivRegister'");
    view = (View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
    target.tvProtocol = (TextView) finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view = (View) finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_city_area, "field 'tvCityArea'");
    target.tvCityArea = (TextView) finder.castView(view, R.id.tv_city_area, "field 'tvCityArea'");
    // This view gets a click handler but no field, so the unbinder is the only place that holds
    // it.
    view = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    unbinder.llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View btObtainCodeView;

    View btCommitView;

    View backView;

    View llRegisterView;

    View llCityView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind has already run, so a second call fails instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set in bind and detaches each listener; the stored view references
     * themselves stay set.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      target.etVerifyCode = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      target.tvProtocol = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      target.tvCityArea = null;

      backView.setOnClickListener(null);

      llRegisterView.setOnClickListener(null);

      llCityView.setOnClickListener(null);

    }
  }
}
