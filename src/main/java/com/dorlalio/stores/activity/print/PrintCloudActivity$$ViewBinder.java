/*
 * Binds the print-cloud activity's views and click handlers, and can later undo that binding. bind
 * looks up each required view by id in the source through the Finder, casts it and stores it in
 * the matching activity field. Clickable views get a debounced listener that forwards to
 * onViewClicked, and each of those views is also kept in an InnerUnbinder. Calling unbind on that
 * object detaches every listener and nulls the activity fields. It works only once, and a second
 * call throws.
 */
package com.dorlalio.stores.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class PrintCloudActivity$$ViewBinder<T extends PrintCloudActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with an exception when the id is missing from the layout, and the
    // description string is what that error reports.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before calling doClick,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text has no click handler, so only the field is set and no view is stored on the
    // unbinder.
    target.mTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name_tv, "field 'mTitleNameTv'"), R.id.title_name_tv, "field 'mTitleNameTv'");
    view = finder.findRequiredView(source, R.id.edit_name_et, "field 'editNameEt' and method 'onViewClicked'");
    target.editNameEt = (EditText) finder.castView(view, R.id.edit_name_et, "field 'editNameEt'");
    unbinder.editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_device_num_et, "field 'editDeviceNumEt' and method 'onViewClicked'");
    target.editDeviceNumEt = (EditText) finder.castView(view, R.id.edit_device_num_et, "field 'editDeviceNumEt'");
    unbinder.editDeviceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_key_et, "field 'editKeyEt' and method 'onViewClicked'");
    target.editKeyEt = (EditText) finder.castView(view, R.id.edit_key_et, "field 'editKeyEt'");
    unbinder.editKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_less_img, "field 'cloudLessImg' and method 'onViewClicked'");
    target.cloudLessImg = (ImageView) finder.castView(view, R.id.cloud_less_img, "field 'cloudLessImg'");
    unbinder.cloudLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count label is display only, so like the title text it gets a field but no listener.
    target.cloudNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cloud_num_tv, "field 'cloudNumTv'"), R.id.cloud_num_tv, "field 'cloudNumTv'");
    view = finder.findRequiredView(source, R.id.cloud_more_img, "field 'cloudMoreImg' and method 'onViewClicked'");
    target.cloudMoreImg = (ImageView) finder.castView(view, R.id.cloud_more_img, "field 'cloudMoreImg'");
    unbinder.cloudMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_device_tv, "field 'deleteDeviceTv' and method 'onViewClicked'");
    target.deleteDeviceTv = (TextView) finder.castView(view, R.id.delete_device_tv, "field 'deleteDeviceTv'");
    unbinder.deleteDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_tv is bound only to the click method, with no activity field, yet the unbinder still
    // keeps the view so its listener can be removed.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, because unbinding must reach those
   * views even after the activity fields are nulled.
   */
  protected static class InnerUnbinder<T extends PrintCloudActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View editNameView;

    View editDeviceNumView;

    View editKeyView;

    View cloudLessView;

    View cloudMoreView;

    View deleteDeviceView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set only after the protected unbind finishes, which marks this unbinder as spent.
      target = null;
    }

    /**
     * Assumes bind completed, since every stored view is dereferenced without a null check.
     * Listeners are removed and then the fields they pair with are nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.mTitleNameTv = null;

      editNameView.setOnClickListener(null);
      target.editNameEt = null;

      editDeviceNumView.setOnClickListener(null);
      target.editDeviceNumEt = null;

      editKeyView.setOnClickListener(null);
      target.editKeyEt = null;

      cloudLessView.setOnClickListener(null);
      target.cloudLessImg = null;
      target.cloudNumTv = null;

      cloudMoreView.setOnClickListener(null);
      target.cloudMoreImg = null;

      deleteDeviceView.setOnClickListener(null);
      target.deleteDeviceTv = null;

      // There is no field to clear for right_tv, only its listener.
      rightView.setOnClickListener(null);
    }
  }
}
