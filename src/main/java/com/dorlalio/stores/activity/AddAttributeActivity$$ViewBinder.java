/*
 * Binds AddAttributeActivity's views by id into its fields and sends taps on the back arrow and
 * the add button to onViewClicked through debounced listeners. bind returns an InnerUnbinder that
 * remembers the two clickable views, so unbind can remove their listeners and null every bound
 * field.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

import me.xdj.view.SimpleMultiStateView;

public class AddAttributeActivity$$ViewBinder<T extends AddAttributeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout, so
    // the layout must contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.rvAttr = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_attr, "field 'rvAttr'"), R.id.rv_attr, "field 'rvAttr'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_attr, "field 'tvAddAttr' and method 'onViewClicked'");
    target.tvAddAttr = (TextView) finder.castView(view, R.id.tv_add_attr, "field 'tvAddAttr'");
    unbinder.addAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = (SimpleMultiStateView) finder.castView((View) finder.findRequiredView(source, R.id.multi_state_view, "field 'mMultiStateView'"), R.id.multi_state_view, "field 'mMultiStateView'");
    return unbinder;
  }

  /**
   * Protected factory so a binder subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddAttributeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View addAttrView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is cleared after the first unbind.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners through the stored views so those views no longer reach the activity,
     * then nulls each field that bind set.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.rvAttr = null;
      addAttrView.setOnClickListener(null);
      target.tvAddAttr = null;
      target.mMultiStateView = null;
    }
  }
}
