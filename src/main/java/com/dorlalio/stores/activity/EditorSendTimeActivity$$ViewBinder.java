/*
 * Looks up the views of the send-time editing screen in the source passed to bind and stores three
 * text views in the activity's fields. It also attaches a debouncing click listener to four views,
 * each forwarding the click to the activity's single onClick, which tells them apart by view id.
 * The returned InnerUnbinder keeps the four clickable views so that unbind can detach their
 * listeners and null the activity's fields. bind must run before unbind, and unbind succeeds only
 * once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class EditorSendTimeActivity$$ViewBinder<T extends EditorSendTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if no view with that id is in the source, so the layout must contain
    // every view named here; the quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = finder.castView(view, 2131297297, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    // Kept on the unbinder so unbind can remove this listener later; the same holds for the other
    // three clickable views.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_keep, "method 'onClick'");
    unbinder.keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    unbinder.endTimeView = view;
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

  /**
   * Holds the activity and the clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends EditorSendTimeActivity> implements Unbinder {
    private T target;

    View backView;

    View keepView;

    View startTimeView;

    View endTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tvStartTime = null;
      target.tvEndTime = null;

      // Removing the listeners drops the anonymous listeners, which reference the target activity.
      backView.setOnClickListener(null);
      keepView.setOnClickListener(null);
      startTimeView.setOnClickListener(null);
      endTimeView.setOnClickListener(null);
    }
  }
}
