/*
 * Connects an UpdateDialog to its views, storing four of them in its fields and routing clicks on
 * the update text and the close icon to its onClick method. bind finds each view once and uses it
 * both for the field and for the listener. The two clicked views are also kept on the
 * InnerUnbinder so that unbind can detach their listeners. The unbinder can be used once only.
 */
package com.dorlalio.stores.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.tipMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tipMessage'"), R.id.tv_message, "field 'tipMessage'");
    target.ivTop = finder.castView(finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
    View view;
    // The single lookup serves both the field and the click handler, which is why the failure
    // message names both.
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    unbinder.tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    // Debounced like the update button, so a double tap on close calls onClick only once.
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

  protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
    private T target;

    View tvUpdateView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks a finished unbind, so a repeated call throws instead of acting
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached from the view held here before the matching dialog field is
     * cleared.
     */
    protected void unbind(T target) {
      target.tipMessage = null;
      target.ivTop = null;
      tvUpdateView.setOnClickListener(null);
      target.tvUpdate = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
    }
  }
}
