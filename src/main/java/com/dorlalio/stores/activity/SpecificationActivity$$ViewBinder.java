/*
 * Looks up each required view of a SpecificationActivity by its id, casts it, and stores it in the
 * activity's fields. It then wires the bottom bar and the back button to the activity's onClick
 * through debouncing listeners. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can later detach their listeners and null every bound field, and it allows only one
 * unbind per binding.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.xdj.view.SimpleMultiStateView;

public class SpecificationActivity$$ViewBinder<T extends SpecificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'lvMessage'"), R.id.list_view, "field 'lvMessage'");
    View view;
    // This one lookup serves both the field and the click handler, so the description names both
    // in case the view is missing.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The unbinder keeps its own reference so it can clear this view's listener even after the
    // activity field has been nulled.
    unbinder.llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'mMultiStateView'"), R.id.multi_state_view, "field 'mMultiStateView'");
    // The back view has no field on the activity; only the unbinder holds it, for removing the
    // listener later.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends SpecificationActivity> implements Unbinder {
    private T target;

    View llBottomView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null right after the first unbind
      // completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.lvMessage = null;

      // Listeners are removed along with the fields so that the detached views no longer call back
      // into the activity.
      llBottomView.setOnClickListener(null);
      target.llBottom = null;
      target.refreshLayout = null;
      target.mMultiStateView = null;

      backView.setOnClickListener(null);
    }
  }
}
