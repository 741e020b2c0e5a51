/*
 * Connects SetBankActivity's view fields and click handling to the views found in a layout source,
 * and returns an Unbinder that undoes that wiring. bind looks up each view through Finder and
 * casts it into the matching field. It attaches debouncing click listeners that all forward to the
 * activity's single onClick, which tells the views apart by id. The three clickable views are kept
 * in InnerUnbinder so their listeners can be removed; unbind works once, and a second call throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class SetBankActivity$$ViewBinder<T extends com.dorlalio.stores.activity.SetBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is wired
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, so the layout must contain
    // every id bound here.
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etCardNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    target.tvBank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'"), R.id.tv_bank, "field 'tvBank'");
    target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.chooseBank = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.choose_bank, "field 'chooseBank'"), R.id.choose_bank, "field 'chooseBank'");
    target.etBankNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber'"), R.id.et_bank_number, "field 'etBankNumber'");
    // bt_keep is both a field and a click target, so the view is looked up once and reused for the
    // cast, the listener and the unbinder.
    view = (View) finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = (Button) finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has no field and is only wired to onClick, whose case for the same id finishes the
    // activity.
    view = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_arrow, "method 'onClick'");
    unbinder.llArrowView = view;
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
   * Holds the target and the clicked views; target becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.SetBankActivity> implements Unbinder {
    View btKeepView;

    View backView;

    View llArrowView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.etName = null;
      target.etCardNumber = null;
      target.tvBank = null;
      target.ivArrow = null;
      target.chooseBank = null;
      target.etBankNumber = null;
      // Listeners are removed through the views held here, since the back id and ll_arrow have no
      // field on the activity.
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      backView.setOnClickListener(null);
      llArrowView.setOnClickListener(null);
    }
  }
}
