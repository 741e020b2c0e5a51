/*
 * Binds the eight views of a specification row into a SpecificationAdapter.ViewHolder and returns
 * an Unbinder that nulls those same eight fields. Each view is found under its id, cast to the
 * field's type and stored on the target. The list of fields cleared in InnerUnbinder must name the
 * same fields as bind, or a view will stay referenced after unbinding.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class SpecificationAdapter$ViewHolder$$ViewBinder<T extends SpecificationAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the returned Unbinder wraps the same target. A
        // subclass can override createUnbinder to supply its own.
        InnerUnbinder unbinder = createUnbinder(target);
        // Each lookup fails with the field description if the id is missing from the row layout or
        // the view has another type.
        target.ivGroupPhoto = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_group_photo, "field 'ivGroupPhoto'"),R.id.iv_group_photo,"field 'ivGroupPhoto'");
        // The field name and the id name differ here: tvProductName is filled from the view whose
        // id is tv_selected_classify.
        target.tvProductName = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_selected_classify, "field 'tvProductName'"),R.id.tv_selected_classify,"field 'tvProductName'");
        target.tvActualPrice = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_actual_price, "field 'tvActualPrice'"),R.id.tv_actual_price,"field 'tvActualPrice'");
        target.tvStock = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'"),R.id.tv_stock,"field 'tvStock'");
        target.tvSalesNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_sales_num, "field 'tvSalesNum'"),R.id.tv_sales_num,"field 'tvSalesNum'");
        target.llGroupDesc = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_group_desc, "field 'llGroupDesc'"),R.id.ll_group_desc,"field 'llGroupDesc'");
        target.tvOne = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"),R.id.tv_one,"field 'tvOne'");
        target.tvTwo = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"),R.id.tv_two,"field 'tvTwo'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SpecificationAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, so the bindings can be cleared only once per Unbinder.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Nulling the target after clearing is what makes the check above catch a repeat call.
            target = null;
        }

        protected void unbind(T target) {
            target.ivGroupPhoto = null;
            target.tvProductName = null;
            target.tvActualPrice = null;
            target.tvStock = null;
            target.tvSalesNum = null;
            target.llGroupDesc = null;
            target.tvOne = null;
            target.tvTwo = null;
        }
    }
}
