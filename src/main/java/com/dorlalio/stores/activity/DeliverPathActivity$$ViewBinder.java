/*
 * Binds the views of a DeliverPathActivity layout to its fields and wires two of them to its click
 * handler. bind looks up each required view by id through the Finder, casts it to the field's type
 * and stores it on the target. The start-drive and back views also get a debounced listener that
 * forwards to the target's onViewClicked. Those two views are kept on the returned InnerUnbinder
 * so unbind can later detach their listeners and null every bound field.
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
import com.google.android.gms.maps.MapView;

public class DeliverPathActivity$$ViewBinder<T extends DeliverPathActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'"), R.id.right_iv, "field 'rightIv'");
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.start_drive_tv, "field 'startDriveTv' and method 'onViewClicked'");
    target.startDriveTv = (TextView) finder.castView(view, R.id.start_drive_tv, "field 'startDriveTv'");
    unbinder.startDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapview = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mapview, "field 'mMapview'"), R.id.mapview, "field 'mMapview'");
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeliverPathActivity> implements Unbinder {
    private T target;

    /**
     * Kept here because the target's fields are nulled during unbind, while the listeners still
     * have to be detached from these views.
     */
    View startDriveView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes a second unbind fail here instead of touching fields that were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rightIv = null;
      target.titleName = null;
      startDriveView.setOnClickListener(null);
      target.startDriveTv = null;
      target.mMapview = null;
      titleBackView.setOnClickListener(null);
      target.mTitleBack = null;
    }
  }
}
