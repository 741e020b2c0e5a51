/*
 * Connects a ShopNameActivity to its layout and its click handling through ButterKnife's Finder.
 * bind looks up each required view by id, casts it into the matching activity field, and attaches
 * debounced click listeners that forward to the activity's onClick. It returns an InnerUnbinder
 * that keeps the views carrying listeners, so a later unbind can detach those listeners and null
 * every field set here. bind needs the activity's content view to exist already, and each binding
 * can be unbound only once.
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

public class ShopNameActivity$$ViewBinder<T extends ShopNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as that listener is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, 2131297297, "field \'titleName\'"), 2131297297, "field \'titleName\'");
    View view;
    // Required lookups fail rather than yield null, so a view missing from the layout stops
    // binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.right_tv, "field \'rightTv\' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field \'rightTv\'");
    unbinder.rightTvView = view;
    // The debouncing listener swallows a second click that arrives before the first is handled, so
    // a quick double tap on the done button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field \'tvName1\'"), R.id.tv_name1, "field \'tvName1\'");
    target.tvRedStar1 = finder.castView(finder.findRequiredView(source, R.id.tv_red_star1, "field \'tvRedStar1\'"), R.id.tv_red_star1, "field \'tvRedStar1\'");
    target.etShopName1 = finder.castView(finder.findRequiredView(source, R.id.et_shop_name1, "field \'etShopName1\'"), R.id.et_shop_name1, "field \'etShopName1\'");
    target.tvName2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field \'tvName2\'"), R.id.tv_name2, "field \'tvName2\'");
    target.tvRedStar2 = finder.castView(finder.findRequiredView(source, R.id.tv_red_star2, "field \'tvRedStar2\'"), R.id.tv_red_star2, "field \'tvRedStar2\'");
    target.etShopName2 = finder.castView(finder.findRequiredView(source, R.id.et_shop_name2, "field \'etShopName2\'"), R.id.et_shop_name2, "field \'etShopName2\'");
    target.tvName3 = finder.castView(finder.findRequiredView(source, R.id.tv_name3, "field \'tvName3\'"), R.id.tv_name3, "field \'tvName3\'");
    target.tvRedStar3 = finder.castView(finder.findRequiredView(source, R.id.tv_red_star3, "field \'tvRedStar3\'"), R.id.tv_red_star3, "field \'tvRedStar3\'");
    target.etShopName3 = finder.castView(finder.findRequiredView(source, R.id.et_shop_name3, "field \'etShopName3\'"), R.id.et_shop_name3, "field \'etShopName3\'");
    // This view is looked up only for its click handler: no activity field receives it, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, plus the two views that carry listeners.
   */
  protected static class InnerUnbinder<T extends ShopNameActivity> implements Unbinder {
    private T target;

    View rightTvView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field reset, which makes any repeat call hit the
      // check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      // Listeners are removed through the stored views because the activity fields are being
      // nulled, and the second clickable view has no field at all.
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      target.tvName1 = null;
      target.tvRedStar1 = null;
      target.etShopName1 = null;
      target.tvName2 = null;
      target.tvRedStar2 = null;
      target.etShopName2 = null;
      target.tvName3 = null;
      target.tvRedStar3 = null;
      target.etShopName3 = null;
      backView.setOnClickListener(null);
    }
  }
}
