/*
 * Binds ProductManagerActivity's title TextView and routes clicks on three ids to target.onClick,
 * returning an InnerUnbinder that holds those three clickable views. Only titleName is a field on
 * the target; the other ids are bound for their click method alone, so their views live only in
 * the unbinder. unbind clears titleName and removes the three listeners, and a second call throws
 * because target has been nulled.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ProductManagerActivity$$ViewBinder<T extends ProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, even though no
    // field is assigned from this view.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    // Each listener passes the clicked view on, so onClick can tell the three ids apart by
    // switching on getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_manager, "method 'onClick'");
    unbinder.llProductManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_category_manager, "method 'onClick'");
    unbinder.llProductCategoryManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llProductManagerView;

    View llProductCategoryManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it again is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      titleBackView.setOnClickListener(null);
      llProductManagerView.setOnClickListener(null);
      llProductCategoryManagerView.setOnClickListener(null);
    }
  }
}
