/*
 * Looks up each required view of an EvalueManagerActivity target through a Finder, casts it and
 * stores it in the target's fields, and routes four views' clicks to the target's onClick through
 * a debouncing listener. bind creates the unbinder first, then records each click-bound view in it
 * as that view is found, so that unbind can later detach those listeners. The single local view
 * variable is reused for every lookup, so each unbinder field must be set right after the lookup
 * it belongs to and before the next one. Calling unbind a second time throws.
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

public class EvalueManagerActivity$$ViewBinder<T extends EvalueManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder has to exist before the lookups, because the click-bound views are stored in it
    // while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument describes the binding, and it is the text reported if the required view
    // cannot be found.
    view = (View) finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, 2131297297, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The description names both the field and the method, because this one view backs both a
    // field and a click binding.
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    // Kept so unbind can remove the listener later. It must be stored now, because view is
    // reassigned by the next lookup.
    unbinder.llContentView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_satisfaction, "field 'tvSatisfaction'");
    target.tvSatisfaction = (TextView) finder.castView(view, R.id.tv_satisfaction, "field 'tvSatisfaction'");
    view = (View) finder.findRequiredView(source, R.id.ll_satisfaction, "field 'llSatisfaction' and method 'onClick'");
    target.llSatisfaction = (LinearLayout) finder.castView(view, R.id.ll_satisfaction, "field 'llSatisfaction'");
    unbinder.llSatisfactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
    target.llStatus = (LinearLayout) finder.castView(view, R.id.ll_status, "field 'llStatus'");
    unbinder.llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed here, because the field is typed as a plain View.
    target.line = view;
    // This view has only a click binding and no field on the target, so the unbinder holds the
    // only reference to it.
    view = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder( T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the four click-bound views, whose listeners unbind must clear.
   */
  protected static class InnerUnbinder<T extends EvalueManagerActivity> implements Unbinder {
    View llContentView;

    View llSatisfactionView;

    View llStatusView;

    View backView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after the field reset is what makes the guard above trip on a repeated
      // call.
      target = null;
    }

    /**
     * Nulls every bound field and removes all four click listeners. It depends on bind having set
     * the four view fields, because they are dereferenced without a check.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.llNoData = null;
      target.listView = null;
      target.refreshLayout = null;
      target.tvContent = null;
      llContentView.setOnClickListener(null);
      target.llContent = null;
      target.tvSatisfaction = null;
      llSatisfactionView.setOnClickListener(null);
      target.llSatisfaction = null;
      target.tvStatus = null;
      llStatusView.setOnClickListener(null);
      target.llStatus = null;
      target.line = null;
      backView.setOnClickListener(null);
    }
  }
}
