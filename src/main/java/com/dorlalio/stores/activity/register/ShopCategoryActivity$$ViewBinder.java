/*
 * Connects the activity's view fields and click handlers to views found in the source by resource
 * id, and returns an unbinder that later undoes this. bind sets each field through the Finder,
 * which fails when a required view is absent. It attaches debouncing click listeners to the reset,
 * confirm and close views, and all three forward to the activity's onViewClicked. These three
 * views are kept on the unbinder so that their listeners can be cleared again, and unbinding is
 * allowed once.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ShopCategoryActivity$$ViewBinder<T extends ShopCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as
    // that view is found.
    InnerUnbinder unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    target.listViewParent = finder.castView(finder.findRequiredView(source, R.id.listViewParent, "field 'listViewParent'"), R.id.listViewParent, "field 'listViewParent'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.tagCategory = finder.castView(finder.findRequiredView(source, R.id.tag_layout, "field 'tagCategory'"), R.id.tag_layout, "field 'tagCategory'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the failure message.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view has no field on the activity, so the unbinder is the only place that holds
    // it, for clearing its listener.
    view = finder.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This hook can be overridden, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopCategoryActivity> implements Unbinder {
    private T target;

    View resetView;

    View okView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second call to unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each bound field is nulled and the three click listeners are detached, so the views no
     * longer reach the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.rightTv = null;
      target.listViewParent = null;
      target.drawerLayout = null;
      target.tagCategory = null;
      resetView.setOnClickListener(null);
      target.tvReset = null;
      okView.setOnClickListener(null);
      target.tvOk = null;
      finishView.setOnClickListener(null);
    }
  }
}
