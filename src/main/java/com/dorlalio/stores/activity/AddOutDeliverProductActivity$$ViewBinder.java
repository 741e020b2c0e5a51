/*
 * Wires the activity's layout views into its fields and sends their clicks to the activity's
 * single onClick method. bind finds each view by id in source through the Finder, casts it to the
 * field's type and assigns it. For each clickable view it also stores the raw view on an
 * InnerUnbinder and attaches a DebouncingOnClickListener that forwards to target.onClick. The
 * returned InnerUnbinder holds those views, and its unbind removes the listeners and nulls the
 * target's fields. unbind may be called once only.
 */
package com.dorlalio.stores.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

/**
 * Binds a fixed set of view ids, all of which must exist in the layout passed as source.
 */
public class AddOutDeliverProductActivity$$ViewBinder<T extends AddOutDeliverProductActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, and the assignments run in sequence, so fields
   * bound before a failure stay assigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // that tracks extra views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view, so that view is looked up once and then both cast into the
    // field and kept on the unbinder.
    View view;
    // castView checks the found view against the field's declared type, and the quoted field name
    // is used in the error when the check fails.
    target.titleName = finder.castView(finder.<View>findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    view = finder.<View>findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    // The raw view is kept here so unbind can remove the listener without relying on the target
    // field, which unbind nulls.
    unbinder.ivAddPhotoView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, which stops double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view shares the activity's onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.etProductNameCn = finder.castView(finder.<View>findRequiredView(source, R.id.et_product_name_cn, "field 'etProductNameCn'"), R.id.et_product_name_cn, "field 'etProductNameCn'");
    target.etProductNameEn = finder.castView(finder.<View>findRequiredView(source, R.id.et_product_name_en, "field 'etProductNameEn'"), R.id.et_product_name_en, "field 'etProductNameEn'");
    target.etProductNameCa = finder.castView(finder.<View>findRequiredView(source, R.id.et_product_name_ca, "field 'etProductNameCa'"), R.id.et_product_name_ca, "field 'etProductNameCa'");
    view = finder.<View>findRequiredView(source, R.id.rl_system_select, "field 'rlSystemSelect' and method 'onClick'");
    target.rlSystemSelect = finder.castView(view, R.id.rl_system_select, "field 'rlSystemSelect'");
    unbinder.rlSystemSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectedClassify = finder.castView(finder.<View>findRequiredView(source, R.id.tv_selected_classify, "field 'tvSelectedClassify'"), R.id.tv_selected_classify, "field 'tvSelectedClassify'");
    view = finder.<View>findRequiredView(source, R.id.rl_product_select, "field 'rlProductSelect' and method 'onClick'");
    target.rlProductSelect = finder.castView(view, R.id.rl_product_select, "field 'rlProductSelect'");
    unbinder.rlProductSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbOnsaleSelect = finder.castView(finder.<View>findRequiredView(source, R.id.tb_onsale_select, "field 'tbOnsaleSelect'"), R.id.tb_onsale_select, "field 'tbOnsaleSelect'");
    target.etKuCun = finder.castView(finder.<View>findRequiredView(source, R.id.et_ku_cun, "field 'etKuCun'"), R.id.et_ku_cun, "field 'etKuCun'");
    target.etLineNum = finder.castView(finder.<View>findRequiredView(source, R.id.et_line_num, "field 'etLineNum'"), R.id.et_line_num, "field 'etLineNum'");
    target.etSalePrice = finder.castView(finder.<View>findRequiredView(source, R.id.et_sale_price, "field 'etSalePrice'"), R.id.et_sale_price, "field 'etSalePrice'");
    target.etGroupPrice = finder.castView(finder.<View>findRequiredView(source, R.id.et_group_price, "field 'etGroupPrice'"), R.id.et_group_price, "field 'etGroupPrice'");
    // The id right_tv backs the field titleRight, so the unbinder field follows the id and is
    // named rightTvView.
    view = finder.<View>findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llKu = finder.castView(finder.<View>findRequiredView(source, R.id.ll_ku, "field 'llKu'"), R.id.ll_ku, "field 'llKu'");
    target.tvSaleType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'"), R.id.tv_sale_type, "field 'tvSaleType'");
    view = finder.<View>findRequiredView(source, R.id.ll_sale_type, "field 'llSaleType' and method 'onClick'");
    target.llSaleType = finder.castView(view, R.id.ll_sale_type, "field 'llSaleType'");
    unbinder.llSaleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSystemName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_system_name, "field 'tvSystemName'"), R.id.tv_system_name, "field 'tvSystemName'");
    target.etGoodsDesc = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_desc, "field 'etGoodsDesc'"), R.id.et_goods_desc, "field 'etGoodsDesc'");
    view = finder.<View>findRequiredView(source, R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, R.id.tv_customer_store, "field 'tvCustomerStore'");
    unbinder.tvCustomerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, R.id.tv_infinity_store, "field 'tvInfinityStore'");
    unbinder.tvInfinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbMustSelect = finder.castView(finder.<View>findRequiredView(source, R.id.tb_must_select, "field 'tbMustSelect'"), R.id.tb_must_select, "field 'tbMustSelect'");
    target.llMustSelect = finder.castView(finder.<View>findRequiredView(source, R.id.ll_must_select, "field 'llMustSelect'"), R.id.ll_must_select, "field 'llMustSelect'");
    target.tbHotSelect = finder.castView(finder.<View>findRequiredView(source, R.id.tb_hot_select, "field 'tbHotSelect'"), R.id.tb_hot_select, "field 'tbHotSelect'");
    target.llHotSelect = finder.castView(finder.<View>findRequiredView(source, R.id.ll_hot_select, "field 'llHotSelect'"), R.id.ll_hot_select, "field 'llHotSelect'");
    view = finder.<View>findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice' and method 'onClick'");
    target.llPackagePrice = finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    unbinder.llPackagePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field on the target, only a click handler, so the unbinder is the only holder of
    // this view.
    view = finder.<View>findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder in order to release the listeners and fields later.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to target and holding no views yet; bind fills its view fields
   * as it goes.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Its package-private view fields are set by bind, and target stays non-null until unbind runs.
   */
  protected static class InnerUnbinder<T extends AddOutDeliverProductActivity> implements Unbinder {
    /**
     * A null value marks the bindings as already cleared.
     */
    private T target;

    View btConfirmView;

    View ivAddPhotoView;

    View llPackagePriceView;

    View llPriceView;

    View llSaleTypeView;

    View rightTvView;

    View rlProductSelectView;

    View rlSystemSelectView;

    View backView;

    View tvCustomerStoreView;

    View tvInfinityStoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard cannot be skipped: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. Each listener is cleared on the stored view before the
     * matching target field is nulled, so the view stops calling back into a released activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.etProductNameCn = null;
      target.etProductNameEn = null;
      target.etProductNameCa = null;
      rlSystemSelectView.setOnClickListener(null);
      target.rlSystemSelect = null;
      target.tvSelectedClassify = null;
      rlProductSelectView.setOnClickListener(null);
      target.rlProductSelect = null;
      target.tbOnsaleSelect = null;
      target.etKuCun = null;
      target.etLineNum = null;
      target.etSalePrice = null;
      target.etGroupPrice = null;
      rightTvView.setOnClickListener(null);
      target.titleRight = null;
      target.llKu = null;
      target.tvSaleType = null;
      llSaleTypeView.setOnClickListener(null);
      target.llSaleType = null;
      target.tvSystemName = null;
      target.etGoodsDesc = null;
      tvCustomerStoreView.setOnClickListener(null);
      target.tvCustomerStore = null;
      tvInfinityStoreView.setOnClickListener(null);
      target.tvInfinityStore = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.tbMustSelect = null;
      target.llMustSelect = null;
      target.tbHotSelect = null;
      target.llHotSelect = null;
      llPriceView.setOnClickListener(null);
      target.llPrice = null;
      llPackagePriceView.setOnClickListener(null);
      target.llPackagePrice = null;
      // back has no target field, so removing its listener is the only cleanup it needs.
      backView.setOnClickListener(null);
    }
  }
}
