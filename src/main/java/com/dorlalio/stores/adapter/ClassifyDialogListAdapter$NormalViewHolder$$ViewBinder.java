/*
 * Binds the three view fields of ClassifyDialogListAdapter's row holder to views in a row layout
 * and clears them again. ButterKnife.bind in the holder's constructor reaches bind, which looks up
 * each id in the source view, casts it to the field's type and assigns it. The returned unbinder
 * keeps the holder until its unbind call nulls those fields.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class ClassifyDialogListAdapter$NormalViewHolder$$ViewBinder<T extends ClassifyDialogListAdapter.NormalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.fmContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fm_container, "field 'fmContainer'"), R.id.fm_container, "field 'fmContainer'");
    target.tvClassifyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_classity_name, "field 'tvClassifyName'"), R.id.tv_classity_name, "field 'tvClassifyName'");
    target.ivSelectTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'"), R.id.iv_select_tag, "field 'ivSelectTag'");
    return viewBinding;
  }

  /**
   * Overridable hook where the unbinder for a holder is created, so a subclass can return its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassifyDialogListAdapter.NormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fmContainer = null;
      target.tvClassifyName = null;
      target.ivSelectTag = null;
    }
  }
}
