/*
 * Binds LanguageSetActivity's three language rows, their check-mark images and the title bar views
 * to fields. Each row also gets a debouncing listener that forwards to onViewClicked. The row
 * views are kept in InnerUnbinder so that unbind can detach those listeners and null every bound
 * field, and unbind may run once per bind.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class LanguageSetActivity$$ViewBinder<T extends LanguageSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The check-mark images are bound only as fields, because the activity toggles their
    // visibility to mark the current choice.
    view = finder.findRequiredView(source, R.id.iv_zh, "field 'ivZh'");
    target.ivZh = (ImageView) finder.castView(view, R.id.iv_zh, "field 'ivZh'");
    view = finder.findRequiredView(source, R.id.rl_zh, "field 'rlZh' and method 'onViewClicked'");
    target.rlZh = (RelativeLayout) finder.castView(view, R.id.rl_zh, "field 'rlZh'");
    unbinder.rlZhView = view;
    // All three rows share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_en, "field 'ivEn'");
    target.ivEn = (ImageView) finder.castView(view, R.id.iv_en, "field 'ivEn'");
    view = finder.findRequiredView(source, R.id.rl_en, "field 'rlEn' and method 'onViewClicked'");
    target.rlEn = (RelativeLayout) finder.castView(view, R.id.rl_en, "field 'rlEn'");
    unbinder.rlEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_km, "field 'ivKm'");
    target.ivKm = (ImageView) finder.castView(view, R.id.iv_km, "field 'ivKm'");
    view = finder.findRequiredView(source, R.id.rl_km, "field 'rlKm' and method 'onViewClicked'");
    target.rlKm = (RelativeLayout) finder.castView(view, R.id.rl_km, "field 'rlKm'");
    unbinder.rlKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // titleBack is bound as a plain field with no listener here; the activity attaches its own
    // back handler in onCreate.
    view = finder.findRequiredView(source, R.id.titleBack, "field 'titleBack'");
    target.titleBack = (ImageView) finder.castView(view, R.id.titleBack, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.titleName, "field 'titleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Only the three row views are held, because they are the only views bind gives listeners to.
   */
  protected static class InnerUnbinder<T extends LanguageSetActivity> implements Unbinder {
    private T target;

    View rlZhView;

    View rlEnView;

    View rlKmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeat call throws. target is cleared after the fields are released, which is what lets
      // this guard catch the second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivZh = null;
      rlZhView.setOnClickListener(null);
      target.rlZh = null;
      target.ivEn = null;
      rlEnView.setOnClickListener(null);
      target.rlEn = null;
      target.ivKm = null;
      rlKmView.setOnClickListener(null);
      target.rlKm = null;
      target.titleBack = null;
      target.titleName = null;
    }
  }
}
