/*
 * Binds the activity's layout views to its fields and sends clicks on eight views to its single
 * onClick method, then returns an unbinder that undoes both. bind looks up each view in source
 * through the Finder, casts it to the field's declared type and assigns it on the target. Every
 * lookup is required, so a missing id fails the whole bind. Each view that gets a click listener
 * is also stored on the InnerUnbinder, because some of them (such as finish) have no field on the
 * activity. unbind is meant to run after bind and works only once: it detaches the listeners and
 * nulls the fields.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OutDeliverProductManagerActivity$$ViewBinder<T extends OutDeliverProductManagerActivity>
    implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // The description string only appears in the error raised for a missing view; here it names
    // both the field and the method that need this view.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.rightTvView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has already
    // accepted, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every bound click view forwards to the same target.onClick, which tells its sources
          // apart by view id.
          target.onClick(p0);
        }
      });
    target.llBottomOne = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_one, "field 'llBottomOne'"), R.id.ll_bottom_one, "field 'llBottomOne'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, R.id.iv_select_bg, "field 'ivSelectBg'"), R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect'"), R.id.ll_all_select, "field 'llAllSelect'");
    target.llGroupStatus = finder.castView(finder.findRequiredView(source, R.id.ll_group_status, "field 'llGroupStatus'"), R.id.ll_group_status, "field 'llGroupStatus'");
    target.llBottomTwo = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_two, "field 'llBottomTwo'"), R.id.ll_bottom_two, "field 'llBottomTwo'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.ivSale = finder.castView(finder.findRequiredView(source, R.id.iv_sale, "field 'ivSale'"), R.id.iv_sale, "field 'ivSale'");
    target.classify = finder.castView(finder.findRequiredView(source, R.id.classify, "field 'classify'"), R.id.classify, "field 'classify'");
    target.orderby = finder.castView(finder.findRequiredView(source, R.id.orderby, "field 'orderby'"), R.id.orderby, "field 'orderby'");
    // The line field is declared as a plain View, so it is assigned without castView.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvShelveStatus = finder.castView(finder.findRequiredView(source, R.id.tv_shelve_status, "field 'tvShelveStatus'"), R.id.tv_shelve_status, "field 'tvShelveStatus'");
    view = finder.findRequiredView(source, R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.rightSecondTvView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // finish has a click handler but no field, so finishView on the unbinder is the only reference
    // kept to it.
    view = finder.findRequiredView(source, R.id.finish, "method 'onClick'");
    unbinder.finishView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_add_product, "method 'onClick'");
    unbinder.llAddProductView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product_manager, "method 'onClick'");
    unbinder.llProductManagerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sale, "method 'onClick'");
    unbinder.llSaleView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.classify_layout, "method 'onClick'");
    unbinder.classifyLayoutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderby_layout, "method 'onClick'");
    unbinder.orderbyLayoutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus every view that received a click listener, so those
   * listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends OutDeliverProductManagerActivity> implements Unbinder {
    private T target;

    View rightTvView;

    View rightSecondTvView;

    View finishView;

    View llAddProductView;

    View llProductManagerView;

    View llSaleView;

    View classifyLayoutView;

    View orderbyLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, and a second call fails here instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is nulled only after the protected unbind finishes, so the check above catches
      // any repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      // Listeners are detached through the views kept on this unbinder, because several of those
      // views have no field on the target that could reach them.
      rightTvView.setOnClickListener(null);
      target.titleRight = null;
      target.llBottomOne = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llGroupStatus = null;
      target.llBottomTwo = null;
      target.listView = null;
      target.refreshLayout = null;
      target.ivSale = null;
      target.classify = null;
      target.orderby = null;
      target.line = null;
      target.tvShelveStatus = null;
      rightSecondTvView.setOnClickListener(null);
      target.rightSecondTv = null;
      finishView.setOnClickListener(null);
      llAddProductView.setOnClickListener(null);
      llProductManagerView.setOnClickListener(null);
      llSaleView.setOnClickListener(null);
      classifyLayoutView.setOnClickListener(null);
      orderbyLayoutView.setOnClickListener(null);
    }
  }
}
