/*
 * Binds the checkbox, category title, modify icon and display-setting views of a
 * ProductCategoryManagerAdapter.ViewHolder by resource id. It returns an unbinder that sets the
 * same four fields to null. bind and unbind must name the same fields for the holder to be fully
 * cleared.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ProductCategoryManagerAdapter$ViewHolder$$ViewBinder<T extends ProductCategoryManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target for clearing later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.tvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    target.ivModify = finder.castView((View) finder.findRequiredView(source, R.id.iv_modify, "field 'ivModify'"), R.id.iv_modify, "field 'ivModify'");
    target.tvDisplaySetting = finder.castView((View) finder.findRequiredView(source, R.id.tv_display_setting, "field 'tvDisplaySetting'"), R.id.tv_display_setting, "field 'tvDisplaySetting'");
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductCategoryManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.checkbox = null;
      target.tvCategory = null;
      target.ivModify = null;
      target.tvDisplaySetting = null;
      }
  }
}
