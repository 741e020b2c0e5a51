/*
 * Connects the activity's fields to views found in a source object, and returns an unbinder that
 * undoes the connection. bind() looks up each required view by id, casts it to the type of the
 * field it is assigned to, and stores it on the target. It also attaches one click listener that
 * forwards to target.onClick and keeps that view in the unbinder. unbind() must follow bind()
 * exactly once: it clears every field that bind set, removes the listener and drops the target,
 * and a second call throws.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

/**
 * T is bounded by ShopInfoActivity so fields can be assigned on the target directly, which needs
 * those fields to be non-private.
 */
public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click view can be stored on it for later
    // cleanup.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field takes a lookup-then-cast pair; the quoted description names the field in the
    // error raised when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = finder.castView(view, 2131297297, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName'");
    target.tvContactName = finder.castView(view, R.id.tv_contact_name, "field 'tvContactName'");
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone'");
    target.tvServicePhone = finder.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.tv_shop_area, "field 'tvShopArea'");
    target.tvShopArea = finder.castView(view, R.id.tv_shop_area, "field 'tvShopArea'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_top_photo, "field 'tvShopTopPhoto'");
    target.tvShopTopPhoto = finder.castView(view, R.id.tv_shop_top_photo, "field 'tvShopTopPhoto'");
    view = finder.findRequiredView(source, R.id.iv_shop_top_photo, "field 'ivShopTopPhoto'");
    target.ivShopTopPhoto = finder.castView(view, R.id.iv_shop_top_photo, "field 'ivShopTopPhoto'");
    view = finder.findRequiredView(source, R.id.tv_shop_inside_photo, "field 'tvShopInsidePhoto'");
    target.tvShopInsidePhoto = finder.castView(view, R.id.tv_shop_inside_photo, "field 'tvShopInsidePhoto'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_shop_logo_photo, "field 'ivShopLogoPhoto'");
    target.ivShopLogoPhoto = finder.castView(view, R.id.iv_shop_logo_photo, "field 'ivShopLogoPhoto'");
    view = finder.findRequiredView(source, R.id.ll_photo_single, "field 'photoSingle'");
    target.photoSingle = finder.castView(view, R.id.ll_photo_single, "field 'photoSingle'");
    view = finder.findRequiredView(source, R.id.ll_photo_multi, "field 'photoMulti'");
    target.photoMulti = finder.castView(view, R.id.ll_photo_multi, "field 'photoMulti'");
    view = finder.findRequiredView(source, R.id.iv_shop_top_photo_1, "field 'ivShopTopPhoto1'");
    target.ivShopTopPhoto1 = finder.castView(view, R.id.iv_shop_top_photo_1, "field 'ivShopTopPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_shop_inside_photo_1, "field 'ivShopInsidePhoto1'");
    target.ivShopInsidePhoto1 = finder.castView(view, R.id.iv_shop_inside_photo_1, "field 'ivShopInsidePhoto1'");
    view = finder.findRequiredView(source, R.id.iv_shop_logo_photo_1, "field 'ivShopLogoPhoto1'");
    target.ivShopLogoPhoto1 = finder.castView(view, R.id.iv_shop_logo_photo_1, "field 'ivShopLogoPhoto1'");
    view = finder.findRequiredView(source, R.id.ivMainPicture, "field 'ivMainPicture'");
    target.ivMainPicture = finder.castView(view, R.id.ivMainPicture, "field 'ivMainPicture'");
    // This view is looked up only to take a listener, not stored on the target, so the unbinder
    // keeps the reference instead.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.view2131297296 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable hook for supplying a different unbinder; it returns a raw InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind, plus the one view whose listener must later be removed.
   */
  protected static class InnerUnbinder<T extends ShopInfoActivity> implements Unbinder {
    private T target;

    View view2131297296;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind fails loudly instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the still-held target before the reference itself is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind() field by field; any field added there must be nulled here too, or the view
     * stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvShopName = null;
      target.tvContactName = null;
      target.tvServicePhone = null;
      target.tvShopType = null;
      target.tvShopArea = null;
      target.tvShopAddress = null;
      target.tvMapAddress = null;
      target.tvShopTopPhoto = null;
      target.ivShopTopPhoto = null;
      target.tvShopInsidePhoto = null;
      target.recyclerView = null;
      target.ivShopLogoPhoto = null;
      target.photoSingle = null;
      target.photoMulti = null;
      target.ivShopTopPhoto1 = null;
      target.ivShopInsidePhoto1 = null;
      target.ivShopLogoPhoto1 = null;
      target.ivMainPicture = null;
      // Removing the listener breaks the view-to-target reference held by the anonymous listener
      // created in bind().
      view2131297296.setOnClickListener(null);
    }
  }
}
