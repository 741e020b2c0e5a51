/*
 * Binds the day label and selection mark of a week row into a WeekAdapter.MyHolder and later
 * clears them. bind finds each view by id in the source, casts it into tvDay or ivSelect, and
 * returns an InnerUnbinder that keeps the holder. Its unbind nulls both fields and drops the
 * holder, so it works once only.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class WeekAdapter$MyHolder$$ViewBinder<T extends WeekAdapter.MyHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView throws if the id is missing from the row layout.
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WeekAdapter.MyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // The holder was nulled by an earlier unbind, so a repeat call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            this.target = null;
        }

        /**
         * unbind() calls this first, then forgets the holder.
         */
        protected void unbind(T target) {
            target.tvDay = null;
            target.ivSelect = null;
        }
    }
}
