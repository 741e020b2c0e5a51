/*
 * Binds the three child views of a subclass-category row into a
 * SubclassCategoryManagerAdapter.ViewHolder and later clears them. bind looks up each view by id
 * in the source through the Finder, casts it into the matching holder field, and returns an
 * InnerUnbinder that keeps the holder. Calling unbind on that object nulls the three fields and
 * drops the holder, so it can be called once only.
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

public class SubclassCategoryManagerAdapter$ViewHolder$$ViewBinder<T extends SubclassCategoryManagerAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView throws with the quoted field description when the id is absent, so
        // every id here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.iv_repair, "field 'ivRepair'");
        target.ivRepair = finder.castView(view, R.id.iv_repair, "field 'ivRepair'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target reference doubles as the "still bound" flag: non-null until the first unbind.
     */
    protected static class InnerUnbinder<T extends SubclassCategoryManagerAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and fails here instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            this.target = null;
        }

        /**
         * Clears only the holder fields; unbind() calls this before dropping its own reference.
         */
        protected void unbind(T target) {
            target.checkbox = null;
            target.tvCategory = null;
            target.ivRepair = null;
        }
    }
}
