/*
 * Binds the five views of one photo item into a ShopPhotoAdapter.MyAdapter holder and later clears
 * them. bind looks up each id in source through the Finder, casts the view to the field's widget
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object nulls the five fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ShopPhotoAdapter$MyAdapter$$ViewBinder<T extends ShopPhotoAdapter.MyAdapter> implements ViewBinder<T>{

  /**
   * findRequiredView fails when an id is missing and castView fails on a wrong widget type; the
   * quoted field name is passed along so that error names the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    target.ivPhoto = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'"));
    target.ivClose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"));
    target.noData = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_take_photo, "field 'noData'"), R.id.ll_take_photo, "field 'noData'"));
    target.DataListview = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.dataview, "field 'DataListview'"), R.id.dataview, "field 'DataListview'"));
    target.layout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'"));

    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopPhotoAdapter.MyAdapter> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target field doubles as the already-unbound flag, because it is set to null after the
      // first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPhoto = null;
      target.ivClose = null;
      target.noData = null;
      target.DataListview = null;
      target.layout = null;
    }
  }
}
