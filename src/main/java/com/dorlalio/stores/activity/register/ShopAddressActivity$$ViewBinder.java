/*
 * Connects the shop-address screen's title, the done button, the three address inputs and their
 * three labels to the activity's fields. Clicks on back and on the done button go to onClick. The
 * done view is both a bound field and a click target, so one lookup serves both uses. The unbinder
 * keeps both clickable views so it can detach their listeners, clears all eight fields, and allows
 * a single unbind.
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

public class ShopAddressActivity$$ViewBinder<T extends ShopAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // One lookup serves both the rightTv field and the onClick binding, and the description names
    // both uses so a missing id reports either.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    // Stored so that unbind can clear this listener.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three inputs are bound by id in the order cn, en, ca to fields 1, 2, 3. The activity
    // later retags them by language, so a field's number does not fix which language it holds.
    view = finder.findRequiredView(source, R.id.et_shop_address_cn, "field 'etShopAddress1'");
    target.etShopAddress1 = finder.castView(view, R.id.et_shop_address_cn, "field 'etShopAddress1'");
    view = finder.findRequiredView(source, R.id.et_shop_address_en, "field 'etShopAddress2'");
    target.etShopAddress2 = finder.castView(view, R.id.et_shop_address_en, "field 'etShopAddress2'");
    view = finder.findRequiredView(source, R.id.et_shop_address_ca, "field 'etShopAddress3'");
    target.etShopAddress3 = finder.castView(view, R.id.et_shop_address_ca, "field 'etShopAddress3'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_name3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tv_name3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopAddressActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared; a second call throws here rather
      // than repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.rightTv = null;
      target.etShopAddress1 = null;
      target.etShopAddress2 = null;
      target.etShopAddress3 = null;
      target.tvName1 = null;
      target.tvName2 = null;
      target.tvName3 = null;

      backView.setOnClickListener(null);
      rightView.setOnClickListener(null);
    }
  }
}
