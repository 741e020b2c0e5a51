/*
 * Binds the checkbox, category title, modify icon and display setting text of a category row into
 * a SubProductCategoryManagerAdapter.ViewHolder. It returns an Unbinder that nulls those four
 * fields. The holder's itemView is neither bound nor cleared here; the holder's constructor sets
 * it itself.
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

public class SubProductCategoryManagerAdapter$ViewHolder$$ViewBinder<T extends SubProductCategoryManagerAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // Each lookup fails with the field description if the id is missing from the row layout or
        // the view has another type.
        target.checkbox = (CheckBox)finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"),R.id.checkbox,"field 'checkbox'");
        target.tvCategory = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"),R.id.tv_category,"field 'tvCategory'");
        target.ivModify = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_modify, "field 'ivModify'"),R.id.iv_modify,"field 'ivModify'");
        target.tvDisplaySetting = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_display_setting, "field 'tvDisplaySetting'"),R.id.tv_display_setting,"field 'tvDisplaySetting'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SubProductCategoryManagerAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Only the four bound fields are cleared, so itemView stays set.
            target.checkbox = null;
            target.tvCategory = null;
            target.ivModify = null;
            target.tvDisplaySetting = null;

        }
    }
}
