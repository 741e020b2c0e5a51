/*
 * Binds EvaCommonAdapter's single holder field, tvContent, to the TextView with that id in a row
 * view, and nulls it again on unbind. The unbinder keeps the holder only until its first unbind
 * call.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class EvaCommonAdapter$ViewHolder$$ViewBinder<T extends EvaCommonAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EvaCommonAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws IllegalStateException because the first call cleared
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvContent = null;
    }
  }
}
