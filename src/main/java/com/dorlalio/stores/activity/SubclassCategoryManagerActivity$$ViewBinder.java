/*
 * Connects a SubclassCategoryManagerActivity to its layout. bind finds each required view in
 * source through the Finder and casts it into the matching target field. It also gives four views
 * (tv_editor, title_back, iv_add and tv_delete) debounced click listeners that all call
 * target.onClick. The returned InnerUnbinder keeps those four views, so unbind can later remove
 * their listeners and null the target's view fields, and it can do this only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

/**
 * T may be the activity or any subclass, because the binder only needs the annotated fields and
 * onClick.
 */
public class SubclassCategoryManagerActivity$$ViewBinder<T extends SubclassCategoryManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not found in source,
    // so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = (TextView) finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    // The view is kept on the unbinder so its listener can still be removed after target.tvEditor
    // is set to null.
    unbinder.tvEditorView = view;
    // The debouncing listener drops clicks that arrive before it re-arms, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parent_category, "field 'tvParentCategory'");
    target.tvParentCategory = (TextView) finder.castView(view, R.id.tv_parent_category, "field 'tvParentCategory'");
    view = finder.findRequiredView(source, R.id.iv_select_bg, "field 'ivSelectBg'");
    target.ivSelectBg = (ImageView) finder.castView(view, R.id.iv_select_bg, "field 'ivSelectBg'");
    view = finder.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect'");
    target.llAllSelect = (LinearLayout) finder.castView(view, R.id.ll_all_select, "field 'llAllSelect'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = (ListView) finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // title_back has no target field; only its listener is bound, and the view is stored as
    // clickView1 so it can be unbound.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubclassCategoryManagerActivity> implements Unbinder {
    /**
     * Set to null by unbind, so it also acts as the flag that blocks a second unbind.
     */
    private T target;

    View tvEditorView;

    View ivAddView;

    View clickView1;

    View tvDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind: it nulls every field bind set and removes the four click listeners through the
     * views stored at bind time.
     */
    protected void unbind(T target) {
      target.titleName = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      target.tvParentCategory = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llBottom = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      clickView1.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
      tvDeleteView.setOnClickListener(null);
    }
  }
}
