/*
 * Binds the eleven views of one shop evaluation row into a ShopEvaluationAdapter.ViewHolder and
 * returns an Unbinder that later clears them. bind finds each view by its id under source, casts
 * it to the field's type and stores it on the target. The Unbinder holds that same target and
 * nulls the same eleven fields, so the bind list and the clearing list must change together
 * whenever a view is added or removed. The ViewHolder's constructor reaches this code through
 * ButterKnife.bind.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.GridViewForScrollView;
import com.dorlalio.stores.widget.RoundImageView;

public class ShopEvaluationAdapter$ViewHolder$$ViewBinder<T extends ShopEvaluationAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so that it wraps the target being filled.
        // createUnbinder is protected, so a subclass can return its own InnerUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        // The field description is passed to both calls and ends up in the error ButterKnife
        // raises when the id is missing from the row layout or the view is of another type.
        target.ivHead = (RoundImageView)finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"),R.id.iv_head,"field 'ivHead'");
        target.tvMobile = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"),R.id.tv_mobile,"field 'tvMobile'");
        target.tvReply = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'"),R.id.tv_reply,"field 'tvReply'");
        target.rbStar = (RatingBar)finder.castView(finder.findRequiredView(source, R.id.rb_star, "field 'rbStar'"),R.id.rb_star,"field 'rbStar'");
        target.tvEvaContent = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent'"),R.id.tv_eva_content,"field 'tvEvaContent'");
        target.gvPhoto = (GridViewForScrollView)finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"),R.id.gv_photo,"field 'gvPhoto'");
        target.tvEvaTime = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_eva_time, "field 'tvEvaTime'"),R.id.tv_eva_time,"field 'tvEvaTime'");
        target.tvReplyContent = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'"),R.id.tv_reply_content,"field 'tvReplyContent'");
        target.tvReplyTime = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'"),R.id.tv_reply_time,"field 'tvReplyTime'");
        target.llReply = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'"),R.id.ll_reply,"field 'llReply'");
        target.tvLook = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'"),R.id.tv_look,"field 'tvLook'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the bound target until unbind, so its fields can be cleared exactly once.
     */
    protected static class InnerUnbinder<T extends ShopEvaluationAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each Unbinder can be used
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference after clearing is what lets the check above catch a repeat
            // call.
            target = null;
        }

        protected void unbind(T target) {
            target.ivHead = null;
            target.tvMobile = null;
            target.tvReply = null;
            target.rbStar = null;
            target.tvEvaContent = null;
            target.gvPhoto = null;
            target.tvEvaTime = null;
            target.tvReplyContent = null;
            target.tvReplyTime = null;
            target.llReply = null;
            target.tvLook = null;

        }
    }
}
