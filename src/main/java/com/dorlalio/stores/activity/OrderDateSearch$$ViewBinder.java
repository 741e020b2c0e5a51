/*
 * Binds an OrderDateSearch's three view fields to views looked up by id in a source, and sends
 * clicks on the leftImg view to the target's onClick through a debouncing listener. bind returns
 * an unbinder that keeps the clicked view and can later null the fields and detach that listener,
 * once per bind.
 */
package com.dorlalio.stores.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class OrderDateSearch$$ViewBinder<T extends OrderDateSearch> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so it can hold the leftImg view for later
        // listener removal.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tableLayout = finder.castView(finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.titleName, "field 'titleName'"), R.id.titleName, "field 'titleName'");
        // The view is kept on the unbinder, not the target, because unbind needs this exact view
        // to clear its listener.
        unbinder.view = finder.findRequiredView(source, R.id.leftImg, "method 'onClick'");
        (unbinder.view)
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderDateSearch> implements Unbinder {
        private T target;

        View view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each bind result can be
            // unbound only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Target is cleared only after unbind(target) has run, because that step still needs
            // the target.
            target = null;
        }

        protected void unbind(T target) {
            target.tableLayout = null;
            target.viewPager = null;
            target.titleName = null;

            (view).setOnClickListener(null);
        }
    }
}
