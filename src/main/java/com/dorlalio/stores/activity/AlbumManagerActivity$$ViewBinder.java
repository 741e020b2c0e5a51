/*
 * Binds AlbumManagerActivity's title and three click targets: back, ll_evi_album and
 * ll_product_album all call the target's onClick(View), which tells them apart by id. Only
 * titleName is a field, so the three click views are kept in InnerUnbinder for listener removal.
 * unbind nulls the field, detaches the listeners and may run only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class AlbumManagerActivity$$ViewBinder<T extends AlbumManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // Method-only binding: no field receives this view, hence the reference kept in the unbinder.
    view = finder.findRequiredView(source, R.id.back_navigation, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evi_album, "method 'onClick'");
    unbinder.eviAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_album, "method 'onClick'");
    unbinder.productAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlbumManagerActivity> implements Unbinder {
    private T target;

    View backView;

    View eviAlbumView;

    View productAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after unbind(target), so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * All three view references are set by bind before the unbinder is returned.
     */
    protected void unbind(T target) {
      target.titleName = null;

      backView.setOnClickListener(null);
      eviAlbumView.setOnClickListener(null);
      productAlbumView.setOnClickListener(null);
    }
  }
}
