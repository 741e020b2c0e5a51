/*
 * Wires SetSendTimeActivity's title, right-hand text and list fields to the views in the source.
 * Clicks on the right text, the numeric-id view and bt_keep are routed to the activity's onClick.
 * Each clicked view is kept in InnerUnbinder so unbind can remove its listener; unbind clears the
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class SetSendTimeActivity$$ViewBinder<T extends com.dorlalio.stores.activity.SetSendTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    // right_tv is both a field and a click target, so one lookup serves the cast, the listener and
    // the unbinder.
    view = (View) finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = (TextView) finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    // No field is bound for this id; the activity's onClick returns the time list as the result
    // and finishes.
    view = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_keep only gets a listener; the activity has no field for it.
    view = (View) finder.findRequiredView(source, R.id.bt_keep, "method 'onClick'");
    unbinder.btKeepView = view;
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

  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.SetSendTimeActivity> implements Unbinder {
    View rightTvView;

    View backView;

    View btKeepView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      target.listView = null;
      backView.setOnClickListener(null);
      btKeepView.setOnClickListener(null);
    }
  }
}
