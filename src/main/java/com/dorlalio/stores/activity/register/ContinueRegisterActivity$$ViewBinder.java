/*
 * Connects a ContinueRegisterActivity to its layout. bind finds nine views by id and casts eight
 * of them into the matching activity fields. It attaches debounced click listeners to btn_continue
 * and back, and both forward to onViewClicked, which tells them apart by id. The unbinder keeps
 * those two clicked views so that unbind can remove their listeners while it nulls the fields.
 * back gets only a listener and has no field of its own.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.HorizontalProgressBarWithNumber;
import com.dorlalio.stores.widget.autolink.AutoLinkTextView;

public class ContinueRegisterActivity$$ViewBinder<T extends ContinueRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (AutoScrollTextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
    target.ivShopLogo = (ImageView) finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // One lookup serves both the btnContinue field and its click listener, so the description
    // names both for error messages.
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = (Button) finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
    // Kept in the unbinder because the listener must later be removed from this exact view.
    unbinder.btnContinueView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
          }
    });
    view = finder.findRequiredView(source, R.id.progress_info, "field 'progressInfo'");
    target.progressInfo = (HorizontalProgressBarWithNumber) finder.castView(view, R.id.progress_info, "field 'progressInfo'");
    view = finder.findRequiredView(source, R.id.autolink_reason, "field 'tvAutoLink'");
    target.tvAutoLink = (AutoLinkTextView) finder.castView(view, R.id.autolink_reason, "field 'tvAutoLink'");
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
          }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContinueRegisterActivity> implements Unbinder {
    private T target;
    /**
     * These hold the views whose listeners unbind must clear. The target's fields cannot serve for
     * this, since back has no field and btnContinue is nulled during unbind.
     */
    View btnContinueView;
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.ivShopLogo = null;
      target.tvShopName = null;
      target.tvStatus = null;
      target.tvTime = null;
      // Listeners are removed so the views no longer reach the activity through the anonymous
      // click classes.
      btnContinueView.setOnClickListener(null);
      target.btnContinue = null;
      target.progressInfo = null;
      target.tvAutoLink = null;
      backView.setOnClickListener(null);
    }
  }
}
