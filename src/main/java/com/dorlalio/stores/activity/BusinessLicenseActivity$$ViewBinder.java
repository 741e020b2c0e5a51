/*
 * Binds the license-verification screen to its layout for ButterKnife. bind looks up each required
 * view by id and casts it into the matching field of the target activity. It also hooks debounced
 * click listeners on the photo frame, the save button and the back view, and all three forward to
 * the target's single onClick. The returned InnerUnbinder keeps the three clickable views so that
 * unbind can detach their listeners and null the target's fields.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class BusinessLicenseActivity$$ViewBinder<T extends BusinessLicenseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_business_num, "field 'etBusinessNum'");
    target.etBusinessNum = finder.castView(view, R.id.et_business_num, "field 'etBusinessNum'");
    view = finder.findRequiredView(source, R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, R.id.iv_my_photo, "field 'ivMyPhoto'");
    view = finder.findRequiredView(source, R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    // Kept on the unbinder because unbind must clear this listener, and it cannot rely on the
    // target field, which it nulls.
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_company, "field 'etIdCompany'");
    target.etIdCompany = finder.castView(view, R.id.et_id_company, "field 'etIdCompany'");
    // Only a click handler is bound here: the back view has no field on the target, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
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
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind is called, and holds each view that received a listener.
   */
  protected static class InnerUnbinder<T extends BusinessLicenseActivity> implements Unbinder {
    private T target;

    View fLAddMyPhotoView;

    View btKeepView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes the three listeners; the back view only loses its
     * listener because the target has no field for it.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etBusinessNum = null;
      target.ivMyPhoto = null;
      fLAddMyPhotoView.setOnClickListener(null);
      target.fLAddMyPhoto = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      target.etIdCompany = null;
      backView.setOnClickListener(null);
    }
  }
}
