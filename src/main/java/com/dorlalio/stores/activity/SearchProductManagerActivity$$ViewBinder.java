/*
 * Binds the views of the product search management screen to fields on the activity and routes
 * clicks on four views to the activity's onClick. bind looks up each view by id in the source,
 * casts it into the matching target field, and records the four clickable views on an
 * InnerUnbinder. The unbinder holds the target until unbind runs, then nulls every bound field and
 * detaches the listeners. A second unbind call throws.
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
import com.dorlalio.stores.widget.ClearEditText;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchProductManagerActivity$$ViewBinder<T extends SearchProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // right_tv both fills titleRight and forwards clicks. The description string goes into the
    // error that Butterknife raises when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.rightTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten views are only stored on the target and get no listener here. The activity
    // attaches its own listeners to llAllSelect, llGroupStatus, listView, refreshLayout and
    // etOrderNum.
    target.llBottomOne = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_one, "field 'llBottomOne'"), R.id.ll_bottom_one, "field 'llBottomOne'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, R.id.iv_select_bg, "field 'ivSelectBg'"), R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect'"), R.id.ll_all_select, "field 'llAllSelect'");
    target.llGroupStatus = finder.castView(finder.findRequiredView(source, R.id.ll_group_status, "field 'llGroupStatus'"), R.id.ll_group_status, "field 'llGroupStatus'");
    target.llBottomTwo = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_two, "field 'llBottomTwo'"), R.id.ll_bottom_two, "field 'llBottomTwo'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.tvShelveStatus = finder.castView(finder.findRequiredView(source, R.id.tv_shelve_status, "field 'tvShelveStatus'"), R.id.tv_shelve_status, "field 'tvShelveStatus'");
    target.etOrderNum = finder.castView(finder.findRequiredView(source, R.id.et_order_num, "field 'etOrderNum'"), R.id.et_order_num, "field 'etOrderNum'");
    target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    // iv_back, ll_add_product and ll_product_manager only take clicks and no field holds them, so
    // the unbinder keeps the only reference needed to detach their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_product, "method 'onClick'");
    unbinder.llAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_manager, "method 'onClick'");
    unbinder.llProductManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Holds the target plus the four views that carry click listeners. The view fields are
   * package-private so bind can fill them after construction.
   */
  protected static class InnerUnbinder<T extends SearchProductManagerActivity> implements Unbinder {
    private T target;

    View rightTv;

    View ivBack;

    View llAddProduct;

    View llProductManager;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second call fails at once
      // instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can extend the teardown. It nulls the eleven view fields and clears
     * the four click listeners so the views stop calling into the activity.
     */
    protected void unbind(T target) {
      rightTv.setOnClickListener(null);
      target.titleRight = null;
      target.llBottomOne = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llGroupStatus = null;
      target.llBottomTwo = null;
      target.listView = null;
      target.refreshLayout = null;
      target.tvShelveStatus = null;
      target.etOrderNum = null;
      target.llNoData = null;
      ivBack.setOnClickListener(null);
      llAddProduct.setOnClickListener(null);
      llProductManager.setOnClickListener(null);
    }
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
