/*
 * Wires the views of a BasicInfoActivity to its fields and click handling, and later undoes that
 * wiring. bind looks up each view by id in source through the Finder. It casts eight of them into
 * the activity's fields and gives seven clickable views a debouncing listener that forwards to
 * target.onClick. Those seven views are kept in the returned InnerUnbinder. Its unbind nulls the
 * activity's fields and clears the listeners, and it works only once: a second call throws.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;

public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each id is used only in the message of the exception Finder
   * raises when a required view is absent or cannot be cast.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_shop_area, "field 'tvShopArea'");
    target.tvShopArea = finder.castView(view, R.id.tv_shop_area, "field 'tvShopArea'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.et_service_phone, "field 'etServicePhone'");
    target.etServicePhone = finder.castView(view, R.id.et_service_phone, "field 'etServicePhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    // Click-only views get no field on the activity; the unbinder keeps the reference so that
    // unbind can remove the listener later.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    unbinder.finishView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_name, "method 'onClick'");
    unbinder.shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_area, "method 'onClick'");
    unbinder.shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_map_marker, "method 'onClick'");
    unbinder.mapMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_type, "method 'onClick'");
    unbinder.shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the only references this binder keeps to the click views.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind. The view fields are package-private so that bind, in
   * the same class, can fill them.
   */
  protected static class InnerUnbinder<T extends BasicInfoActivity> implements Unbinder {
    private T target;

    View finishView;

    View commitView;

    View shopNameView;

    View addressView;

    View shopAreaView;

    View mapMarkerView;

    View shopTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs on the still-set target before the reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field on the activity. It also removes the listeners: each anonymous
     * listener captures target, so a listener left on a view would still reach the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvShopArea = null;
      target.tvShopName = null;
      target.etContactName = null;
      target.etServicePhone = null;
      target.tvShopType = null;
      target.tvShopAddress = null;
      target.tvMapAddress = null;
      finishView.setOnClickListener(null);
      commitView.setOnClickListener(null);
      shopNameView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      shopAreaView.setOnClickListener(null);
      mapMarkerView.setOnClickListener(null);
      shopTypeView.setOnClickListener(null);
    }
  }
}
