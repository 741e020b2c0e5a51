/*
 * Connects ShopBasicInfoActivity to its layout. bind finds each required view in the source by id
 * and casts it into the matching field of the target. For the seven clickable views it installs a
 * debounced listener that passes every click to the target's single onClick(View). Those views are
 * also kept in the InnerUnbinder that bind returns, whose unbind later nulls the fields and
 * removes the listeners. bind must finish before unbind, because unbind uses the stored views
 * without null checks.
 */
package com.dorlalio.stores.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ShopBasicInfoActivity$$ViewBinder<T extends com.dorlalio.stores.activity.ShopBasicInfoActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found. createUnbinder is the point where a subclass can supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the quoted field when the id is missing from
        // the layout, so binding stops here instead of leaving a null field. castView then fits
        // the view to the field's type.
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.ivShopTag = finder.castView(finder.findRequiredView(source, R.id.iv_shop_tag, "field 'ivShopTag'"), R.id.iv_shop_tag, "field 'ivShopTag'");
        target.tvServiceMobile = finder.castView(finder.findRequiredView(source, R.id.tv_service_mobile, "field 'tvServiceMobile'"), R.id.tv_service_mobile, "field 'tvServiceMobile'");
        target.tvSystemName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_cate, "field 'tvSystemName'"), R.id.tv_shop_cate, "field 'tvSystemName'");
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both. The same local view variable is reused for each later listener.
        view = finder.findRequiredView(source, R.id.et_shop_address, "field 'tvShopAddress' and method 'onClick'");
        target.tvShopAddress = finder.castView(view, R.id.et_shop_address, "field 'tvShopAddress'");
        // Stored here so unbind can remove the listener after the activity's field has been
        // nulled.
        unbinder.shopAddressView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
        target.tvSendTime = finder.castView(finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"), R.id.tv_send_time, "field 'tvSendTime'");
        target.etDeclare = finder.castView(finder.findRequiredView(source, R.id.et_declare, "field 'etDeclare'"), R.id.et_declare, "field 'etDeclare'");
        target.tbZiti = finder.castView(finder.findRequiredView(source, R.id.tb_ziti, "field 'tbZiti'"), R.id.tb_ziti, "field 'tbZiti'");
        target.tbZeroZiti = finder.castView(finder.findRequiredView(source, R.id.tb_zero_ziti, "field 'tbZeroZiti'"), R.id.tb_zero_ziti, "field 'tbZeroZiti'");
        target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.ll_order_time, "field 'llOrderTime' and method 'onClick'");
        target.llOrderTime = finder.castView(view, R.id.ll_order_time, "field 'llOrderTime'");
        unbinder.orderTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLanguage = finder.castView(finder.findRequiredView(source, R.id.tv_selected_language, "field 'tvLanguage'"), R.id.tv_selected_language, "field 'tvLanguage'");
        // The commit, back, pay-type, send-time and password rows have no field in the activity.
        // Only their listener is wired, and the unbinder holds the only reference to each view.
        view = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_pay_type, "method 'onClick'");
        unbinder.payTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_send_time, "method 'onClick'");
        unbinder.sendTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_password, "method 'onClick'");
        unbinder.passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the seven views whose listeners must be removed. bind
     * fills the package-private view fields directly.
     */
    protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.ShopBasicInfoActivity>
            implements Unbinder {
        private T target;
        View shopAddressView;
        View orderTimeView;
        View commitView;
        View backView;
        View payTypeView;
        View sendTimeView;
        View passwordView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target also serves as the cleared flag. A second unbind call finds it null and
            // throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the protected hook has run, so unbind(T) still receives the live
            // target.
            this.target = null;
        }

        /**
         * Nulls every field that bind set and removes each listener, in the same order as bind. It
         * must only run after a complete bind, since each stored view is used directly.
         */
        protected void unbind(T target) {
            target.titleName = null;
            target.tvShopName = null;
            target.ivShopTag = null;
            target.tvServiceMobile = null;
            target.tvSystemName = null;
            shopAddressView.setOnClickListener(null);
            target.tvShopAddress = null;
            target.tvPayType = null;
            target.tvSendTime = null;
            target.etDeclare = null;
            target.tbZiti = null;
            target.tbZeroZiti = null;
            target.tvOrderTime = null;
            orderTimeView.setOnClickListener(null);
            target.llOrderTime = null;
            target.tvLanguage = null;
            commitView.setOnClickListener(null);
            backView.setOnClickListener(null);
            payTypeView.setOnClickListener(null);
            sendTimeView.setOnClickListener(null);
            passwordView.setOnClickListener(null);
        }
    }

}
