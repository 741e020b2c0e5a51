/*
 * Connects the layout's views to AddOrModifyClassifyActivity's fields and routes clicks on eight
 * of them to the activity's single onViewClicked(View). bind looks up each view in source through
 * the Finder and casts it into the matching target field. For each clickable view it also records
 * the view on an InnerUnbinder and attaches a debounced listener. The returned InnerUnbinder
 * reverses this: unbind removes those listeners and nulls every bound field, and it can run only
 * once per bind.
 */
package com.dorlalio.stores.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class AddOrModifyClassifyActivity$$ViewBinder<T extends com.dorlalio.stores.activity.AddOrModifyClassifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field and method for that failure.
    view = finder.findRequiredView(source, 2131297296, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, 2131297296, "field 'titleBack'");
    // The raw view is kept separately because unbind must still reach it to remove the listener
    // after target.titleBack has been set to null.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields have no click handler, so they are only cast and assigned and get no
    // entry on the unbinder.
    target.etClassfyName = finder.castView(finder.findRequiredView(source, R.id.et_classfy_name, "field 'etClassfyName'"), R.id.et_classfy_name, "field 'etClassfyName'");
    target.etSortNum = finder.castView(finder.findRequiredView(source, R.id.et_sort_num, "field 'etSortNum'"), R.id.et_sort_num, "field 'etSortNum'");
    view = finder.findRequiredView(source, R.id.tv_custom_display, "field 'tvCustomDisplay' and method 'onViewClicked'");
    target.tvCustomDisplay = finder.castView(view, R.id.tv_custom_display, "field 'tvCustomDisplay'");
    unbinder.tvCustomDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_display, "field 'tvNoDisplay' and method 'onViewClicked'");
    target.tvNoDisplay = finder.castView(view, R.id.tv_no_display, "field 'tvNoDisplay'");
    unbinder.tvNoDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_display, "field 'tvAllDisplay' and method 'onViewClicked'");
    target.tvAllDisplay = finder.castView(view, R.id.tv_all_display, "field 'tvAllDisplay'");
    unbinder.tvAllDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    unbinder.tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    unbinder.tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = finder.castView(view, R.id.bt_save, "field 'bt_save'");
    unbinder.btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only targets, bound like the edit fields with no listener or
    // unbinder slot.
    target.textView17 = finder.castView(finder.findRequiredView(source, R.id.textView17, "field 'textView17'"), R.id.textView17, "field 'textView17'");
    target.constraintLayout = finder.castView(finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'");
    target.titleName = finder.castView(finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the eight views that received listeners; setting target to null after
   * unbinding marks this instance as spent.
   */
  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.AddOrModifyClassifyActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View rightTvView;

    View tvCustomDisplayView;

    View tvNoDisplayView;

    View tvAllDisplayView;

    View tvStartTimeView;

    View tvEndTimeView;

    View btSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws instead of touching views or fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still held, because the protected unbind(T) needs it;
      // only afterwards is the reference dropped.
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind in order: each clickable view loses its listener before its field is nulled,
     * and non-clickable fields are simply nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      rightTvView.setOnClickListener(null);
      target.rightTv = null;

      target.etClassfyName = null;
      target.etSortNum = null;
      tvCustomDisplayView.setOnClickListener(null);
      target.tvCustomDisplay = null;

      tvNoDisplayView.setOnClickListener(null);
      target.tvNoDisplay = null;

      tvAllDisplayView.setOnClickListener(null);
      target.tvAllDisplay = null;

      tvStartTimeView.setOnClickListener(null);
      target.tvStartTime = null;

      tvEndTimeView.setOnClickListener(null);
      target.tvEndTime = null;

      btSaveView.setOnClickListener(null);
      target.bt_save = null;

      target.textView17 = null;
      target.constraintLayout = null;
      target.titleName = null;
    }
  }
}
