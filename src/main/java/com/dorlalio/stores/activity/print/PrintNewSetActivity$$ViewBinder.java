/*
 * Binds the printer settings screen's views into the activity's fields and wires five of those
 * views to the activity's single onClick handler. bind looks up each view by resource id through
 * the Finder and casts it into the matching field. For each clickable view it records the view in
 * an InnerUnbinder and attaches a debouncing listener that forwards to target.onClick. The
 * returned unbinder later removes those listeners and nulls the fields, and it can be used only
 * once per bind.
 */
package com.dorlalio.stores.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CheckImg;

/**
 * Generic over the target, so a subclass of the activity can be bound with the same lookups.
 */
public class PrintNewSetActivity$$ViewBinder<T extends com.dorlalio.stores.activity.print.PrintNewSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded in it as it is found; createUnbinder is
    // the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, so
    // every view listed here must exist in the layout; the text names the binding for that
    // failure.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'mTitleBackIv' and method 'onClick'");
    target.mTitleBackIv = finder.castView(view, R.id.title_back_iv, "field 'mTitleBackIv'");
    // Kept so unbind can remove the listener later; a field alone would not be enough, since
    // add_cloud_rl and add_new_cloud_tv get no field.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the first, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name_tv, "field 'mTitleNameTv'");
    target.mTitleNameTv = finder.castView(view, R.id.title_name_tv, "field 'mTitleNameTv'");
    view = finder.findRequiredView(source, R.id.lv_blu, "field 'mBlueRv'");
    target.mBlueRv = finder.castView(view, R.id.lv_blu, "field 'mBlueRv'");
    view = finder.findRequiredView(source, R.id.lv_cloud, "field 'mCloudRv'");
    target.mCloudRv = finder.castView(view, R.id.lv_cloud, "field 'mCloudRv'");
    view = finder.findRequiredView(source, R.id.blue_open_img, "field 'mBlueOpenCi'");
    target.mBlueOpenCi = finder.castView(view, R.id.blue_open_img, "field 'mBlueOpenCi'");
    view = finder.findRequiredView(source, R.id.cloud_open_img, "field 'mCloudOpenCi'");
    target.mCloudOpenCi = finder.castView(view, R.id.cloud_open_img, "field 'mCloudOpenCi'");
    view = finder.findRequiredView(source, R.id.receive_print_img, "field 'mReceivePrintCi' and method 'onClick'");
    target.mReceivePrintCi = finder.castView(view, R.id.receive_print_img, "field 'mReceivePrintCi'");
    unbinder.receivePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_content_ll, "field 'mCloudContentLl'");
    target.mCloudContentLl = finder.castView(view, R.id.cloud_content_ll, "field 'mCloudContentLl'");
    view = finder.findRequiredView(source, R.id.tv_clear_prints, "field 'tvClearPrints' and method 'onClick'");
    target.tvClearPrints = finder.castView(view, R.id.tv_clear_prints, "field 'tvClearPrints'");
    unbinder.clearPrintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // add_cloud_rl has no field, only the click.
    view = finder.findRequiredView(source, R.id.add_cloud_rl, "method 'onClick'");
    unbinder.addCloudRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Routed to the same onClick case as add_cloud_rl; both ids open the cloud printer screen.
    view = finder.findRequiredView(source, R.id.add_new_cloud_tv, "method 'onClick'");
    unbinder.addNewCloudTvView = view;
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
   * Holds the target and the five views that got listeners; bind in the outer class fills these
   * package-private fields directly.
   */
  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.print.PrintNewSetActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View receivePrintView;

    View clearPrintsView;

    View addCloudRlView;

    View addNewCloudTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every listener set in bind and nulls every bound field, in the same order as bind, so
     * the activity no longer refers to its views.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.mTitleBackIv = null;
      target.mTitleNameTv = null;
      target.mBlueRv = null;
      target.mCloudRv = null;
      target.mBlueOpenCi = null;
      target.mCloudOpenCi = null;
      receivePrintView.setOnClickListener(null);
      target.mReceivePrintCi = null;
      target.mCloudContentLl = null;
      clearPrintsView.setOnClickListener(null);
      target.tvClearPrints = null;
      addCloudRlView.setOnClickListener(null);
      addNewCloudTvView.setOnClickListener(null);
    }
  }
}
