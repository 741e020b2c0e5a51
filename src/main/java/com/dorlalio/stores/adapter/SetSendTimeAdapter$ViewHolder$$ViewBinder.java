/*
 * Binds a time-slot row's time text, arrow icon and delete button to its holder by view id, and
 * returns an unbinder that clears those three fields once.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class SetSendTimeAdapter$ViewHolder$$ViewBinder<T extends SetSendTimeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the same target that the required lookups below fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type fails bind with the quoted field name, instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetSendTimeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws because target was nulled by the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three fields assigned in bind.
     */
    protected void unbind(T target) {
      target.tvTime = null;
      target.ivArrow = null;
      target.tvDelete = null;
    }
  }
}
