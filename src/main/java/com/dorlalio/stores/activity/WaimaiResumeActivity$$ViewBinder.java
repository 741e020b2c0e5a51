/*
 * Binds WaimaiResumeActivity's nineteen display fields and three click targets to the inflated
 * layout, and later clears them. bind looks up each view by id in source and casts it into the
 * matching field. It then attaches listeners to back_view, tv_cancel and tv_confirm that forward
 * to target.onClick, recording those three views in the InnerUnbinder. That unbinder owns the
 * target until its single allowed unbind, which nulls the fields and detaches the listeners.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.NoScrollListView;

public class WaimaiResumeActivity$$ViewBinder<T extends WaimaiResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the click views can be stored in it as each one is bound;
    // unbind needs them to remove listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each findRequiredView throws, naming the field, when the id is absent, and castView throws
    // when the view's type differs from the field. A layout that lacks any of these nineteen views
    // fails at bind time.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.titleName, "field 'titleName'"), R.id.titleName, "field 'titleName'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.rbOpen = finder.castView(finder.findRequiredView(source, R.id.rb_open, "field 'rbOpen'"), R.id.rb_open, "field 'rbOpen'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvNote = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
    // castView checks the view against the field's NoScrollListView type, so a plain list view
    // under this id is rejected at bind time.
    target.llNoScrollListView = finder.castView(finder.findRequiredView(source, R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'"), R.id.ll_no_scroll_list_view, "field 'llNoScrollListView'");
    target.tvPackagePrice = finder.castView(finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'"), R.id.tv_package_price, "field 'tvPackagePrice'");
    target.llPackagePrice = finder.castView(finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'"), R.id.ll_package_price, "field 'llPackagePrice'");
    target.tvTotalAmount = finder.castView(finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvFirst = finder.castView(finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'"), R.id.tv_first, "field 'tvFirst'");
    target.tvHongBag = finder.castView(finder.findRequiredView(source, R.id.tv_hong_bag, "field 'tvHongBag'"), R.id.tv_hong_bag, "field 'tvHongBag'");
    target.tvManJian = finder.castView(finder.findRequiredView(source, R.id.tv_man_jian, "field 'tvManJian'"), R.id.tv_man_jian, "field 'tvManJian'");
    target.tvActualAmount = finder.castView(finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'"), R.id.tv_actual_amount, "field 'tvActualAmount'");
    target.tvYouhuiPrice = finder.castView(finder.findRequiredView(source, R.id.tv_youhui_price, "field 'tvYouhuiPrice'"), R.id.tv_youhui_price, "field 'tvYouhuiPrice'");
    // The three click targets below get no field on the activity. Each is kept only in the
    // unbinder so its listener can be removed.
    View view;
    view = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
    unbinder.backView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on
    // confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the views; without unbind, the listeners keep
    // calling into the target.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three views that received listeners; a non-null target means the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends WaimaiResumeActivity> implements Unbinder {
    private T target;

    View backView;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice throws instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all nineteen bound fields, then detaches the three click listeners, so neither side
     * keeps calling the other.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.llBottom = null;
      target.rbOpen = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvCode = null;
      target.tvDate = null;
      target.tvName = null;
      target.tvMobile = null;
      target.tvNote = null;
      target.llNoScrollListView = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvTotalAmount = null;
      target.tvFirst = null;
      target.tvHongBag = null;
      target.tvManJian = null;
      target.tvActualAmount = null;
      target.tvYouhuiPrice = null;
      backView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
    }
  }
}
