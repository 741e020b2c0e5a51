/*
 * Wires the views of AddSpecificationActivity's layout into the activity's fields and routes five
 * click targets to its single onClick(View) method. bind looks up each view by id and casts it to
 * the field type. For each clickable view it keeps the view in the returned InnerUnbinder and
 * attaches a debouncing listener. The unbinder later reverses this by nulling the fields and
 * detaching the listeners, so bind must run first and unbind may run only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class AddSpecificationActivity$$ViewBinder<T extends AddSpecificationActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with an error carrying its description string when the id is
   * missing from source, so a layout lacking any of these ids stops binding at that point.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    // The view is kept in the unbinder so unbind can detach its listener later; a field alone
    // would not cover back_navigation, which has no field on the target.
    unbinder.rightTvView = view;
    // Every click goes through the same target.onClick, which tells the views apart by id; the
    // debouncing base class drops a further click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    unbinder.ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_product_name, "field 'etProductName'");
    target.etProductName = finder.castView(view, R.id.ed_product_name, "field 'etProductName'");
    view = finder.findRequiredView(source, R.id.et_ku_num, "field 'etKuNum'");
    target.etKuNum = finder.castView(view, R.id.et_ku_num, "field 'etKuNum'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_group_price, "field 'etGroupPrice'");
    target.etGroupPrice = finder.castView(view, R.id.et_group_price, "field 'etGroupPrice'");
    view = finder.findRequiredView(source, R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, R.id.tv_customer_store, "field 'tvCustomerStore'");
    unbinder.customerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, R.id.tv_infinity_store, "field 'tvInfinityStore'");
    unbinder.infinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for back_navigation; no field on the target receives this view.
    view = finder.findRequiredView(source, R.id.back_navigation, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a listener, so the bindings can be undone exactly
   * once.
   */
  protected static class InnerUnbinder<T extends AddSpecificationActivity> implements Unbinder {
    private T target;

    View rightTvView;

    View ivAddPhotoView;

    View customerStoreView;

    View infinityStoreView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, because the field is cleared only
      // after unbind(target) returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes each click listener; the five view references must be
     * set, which bind ensures by filling them all before it returns.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.titleRight = null;
      target.ivAddPhoto = null;
      target.etProductName = null;
      target.etKuNum = null;
      target.etPrice = null;
      target.etGroupPrice = null;
      target.tvCustomerStore = null;
      target.tvInfinityStore = null;

      rightTvView.setOnClickListener(null);
      ivAddPhotoView.setOnClickListener(null);
      customerStoreView.setOnClickListener(null);
      infinityStoreView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
