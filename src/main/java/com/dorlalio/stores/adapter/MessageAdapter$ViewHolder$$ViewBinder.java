/*
 * Looks up the three row views of a MessageAdapter.ViewHolder by resource id through the Finder,
 * stores them in its fields, and returns an unbinder that later nulls those same fields. bind and
 * unbind have to list the same fields, so a view added to the holder needs a line in both.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps a reference to the holder so that unbind can clear the fields set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivRed = finder.castView((View) finder.findRequiredView(source, R.id.iv_red, "field 'ivRed'"), R.id.iv_red, "field 'ivRed'");
    target.tvMessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    target.tvMessageTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'"), R.id.tv_message_time, "field 'tvMessageTime'");
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing fields twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivRed = null;
      target.tvMessage = null;
      target.tvMessageTime = null;
      }
  }
}
