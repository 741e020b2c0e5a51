/*
 * Fills the nine view fields of an OrderAdapter2.ViewHolder from a row layout, and clears them
 * again later. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind
 * on that object sets all nine fields back to null, and it can be called only once.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.OrderDetailView2;
import com.dorlalio.stores.widget.countdown.CountdownTextView;

public class OrderAdapter2$ViewHolder$$ViewBinder<T extends OrderAdapter2.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is returned only after every
        // findRequiredView and castView pair has succeeded. If a lookup fails, bind ends before
        // the return, and any fields already assigned stay assigned.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field that the Finder uses in its error report for this id.
        view = finder.findRequiredView(source, R.id.order_detail_odv, "field 'mOrderDetailView'");
        target.mOrderDetailView = (OrderDetailView2) finder.castView(view, R.id.order_detail_odv, "field 'mOrderDetailView'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (AutoScrollTextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = (AutoScrollTextView) finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        view = finder.findRequiredView(source, R.id.tv_look_path, "field 'tvLookPath'");
        target.tvLookPath = (AutoScrollTextView) finder.castView(view, R.id.tv_look_path, "field 'tvLookPath'");
        view = finder.findRequiredView(source, R.id.ll_allStatus, "field 'll_AllStatus'");
        target.ll_AllStatus = (LinearLayout) finder.castView(view, R.id.ll_allStatus, "field 'll_AllStatus'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'll_Time'");
        target.ll_Time = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'll_Time'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.countdown_view, "field 'countDownView'");
        target.countDownView = (CountdownView) finder.castView(view, R.id.countdown_view, "field 'countDownView'");
        view = finder.findRequiredView(source, R.id.timer_view, "field 'timerView'");
        target.timerView = (CountdownTextView) finder.castView(view, R.id.timer_view, "field 'timerView'");
        return unbinder;
    }

    /**
     * This method is overridable, and bind returns whatever object it produces.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the single target it will clear. The target is set to null after the first unbind, and
     * that null is how a repeated call is detected.
     */
    protected static class InnerUnbinder<T extends OrderAdapter2.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * The null check and reset live in the final unbind() and run once, while this method only
         * nulls the fields in the order they were bound.
         */
        protected void unbind(T target) {
            target.mOrderDetailView = null;
            target.tvCancel = null;
            target.tvReceive = null;
            target.tvLookPath = null;
            target.ll_AllStatus = null;
            target.ll_Time = null;
            target.tv_time = null;
            target.countDownView = null;
            target.timerView = null;
        }
    }
}
