/*
 * Connects MineFragment's view fields and click handlers to the views of its inflated layout, and
 * later undoes that. bind looks up each required view by id, casts it and assigns it to the
 * fragment field. For clickable rows it installs listeners that forward to target.onClick or
 * target.onLongClick, and records each such view on an InnerUnbinder. The returned unbinder's
 * unbind clears those fields and listeners and may be called only once per bind.
 */
package com.dorlalio.stores.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CheckImg;
import com.dorlalio.stores.widget.RoundImageView;

/**
 * bind writes the fragment's fields directly, so those fields must stay visible within this
 * package and must not be private.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each listened view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each row that gets a listener, because that view must both be kept for unbinding
    // and, for ll_language, cast into a field.
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // has another type. The quoted description only feeds those error messages.
    target.tvConnect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'"), R.id.tv_connect, "field 'tvConnect'");
    target.tbSetPrintVisible = (CheckImg) finder.castView((View) finder.findRequiredView(source, R.id.tb_set_auto_print, "field 'tbSetPrintVisible'"), R.id.tb_set_auto_print, "field 'tbSetPrintVisible'");
    target.ivHead = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.ivMessageShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message_show, "field 'ivMessageShow'"), R.id.iv_message_show, "field 'ivMessageShow'");
    target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tbAutoReceiveGone = (CheckImg) finder.castView((View) finder.findRequiredView(source, R.id.tb_auto_receive, "field 'tbAutoReceiveGone'"), R.id.tb_auto_receive, "field 'tbAutoReceiveGone'");
    target.tvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    target.tvLanguage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'"), R.id.tv_language, "field 'tvLanguage'");
    // ll_language is both a field and a click target, so it is fetched once and used for the cast
    // and the listener.
    view = (View) finder.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'onClick'");
    target.llLanguage = (LinearLayout) finder.castView(view, R.id.ll_language, "field 'llLanguage'");
    // Stored so that unbind can later remove this view's click listener.
    unbinder.view2131296828 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onClick once. Every row forwards to the same target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApiType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_api_type, "field 'tvApiType'"), R.id.tv_api_type, "field 'tvApiType'");
    target.tvRegId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_regist_id, "field 'tvRegId'"), R.id.tv_regist_id, "field 'tvRegId'");
    // Rows bound only for clicks get no fragment field; they are kept only on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.ll_base_info, "method 'onClick'");
    unbinder.view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_print_set, "method 'onClick'");
    unbinder.view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_message_set, "method 'onClick'");
    unbinder.view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    unbinder.view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_use_desc, "method 'onClick'");
    unbinder.view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_version, "method 'onClick' and method 'onLongClick'");
    unbinder.view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_version is the only view with a long-click listener. The fragment's boolean is returned
    // unchanged, so the fragment decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    unbinder.view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_work_status, "method 'onClick'");
    unbinder.view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_contact_customer_service, "method 'onClick'");
    unbinder.view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // MineFragment keeps this unbinder and calls unbind in onDestroyView.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and every view that received a listener, so that each binding made in bind
   * can be undone.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which makes it the already-unbound flag.
     */
    private T target;

    View view2131296828;

    View view2131296803;

    View view2131296852;

    View view2131296831;

    View view2131296834;

    View view2131296899;

    View view2131296902;

    View view2131296410;

    View view2131296906;

    View view2131296813;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled so the fragment no longer refers to destroyed views. Listeners are cleared
     * because each anonymous listener captures target and would keep the fragment reachable from
     * those views.
     */
    protected void unbind(T target) {
      target.tvConnect = null;
      target.tbSetPrintVisible = null;
      target.ivHead = null;
      target.tvShopName = null;
      target.ivMessageShow = null;
      target.tvStatus = null;
      target.tbAutoReceiveGone = null;
      target.tvVersion = null;
      target.tvLanguage = null;
      view2131296828.setOnClickListener(null);
      target.llLanguage = null;
      target.tvApiType = null;
      target.tvRegId = null;
      view2131296803.setOnClickListener(null);
      view2131296852.setOnClickListener(null);
      view2131296831.setOnClickListener(null);
      view2131296834.setOnClickListener(null);
      view2131296899.setOnClickListener(null);
      view2131296902.setOnClickListener(null);
      // This second reset is needed only here, since ll_version alone also has a long-click
      // listener.
      view2131296902.setOnLongClickListener(null);
      view2131296410.setOnClickListener(null);
      view2131296906.setOnClickListener(null);
      view2131296813.setOnClickListener(null);
    }
  }
}
