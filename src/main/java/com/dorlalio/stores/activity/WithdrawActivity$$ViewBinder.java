/*
 * Binds WithdrawActivity's title, amount, description, bank name, account info, amount and
 * password inputs and multi-state container to their layout views. It routes clicks on the back,
 * set-account and confirm views to the activity's onClick. bind returns an InnerUnbinder holding
 * the three clicked views. Its unbind removes those listeners and nulls the nine view fields, and
 * a second call throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

import me.xdj.view.SimpleMultiStateView;

public class WithdrawActivity$$ViewBinder<T extends com.dorlalio.stores.activity.WithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so that each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time if the id is missing from the layout. castView fails if
    // the view is not of the field's type, and the quoted text names the field in the error.
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvBankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
    target.tvAccountInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo'"), R.id.tv_account_info, "field 'tvAccountInfo'");
    target.etDrawMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_draw_money, "field 'etDrawMoney'"), R.id.et_draw_money, "field 'etDrawMoney'");
    target.tvWithdrawPrecent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw_precent, "field 'tvWithdrawPrecent'"), R.id.tv_withdraw_precent, "field 'tvWithdrawPrecent'");
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.multiStateView = (SimpleMultiStateView) finder.castView((View) finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    View view;
    // These three views get only a click listener and no activity field, so the unbinder is the
    // only holder of them.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    // Debouncing drops a repeat click that arrives while one is still being handled, so a quick
    // double tap on confirm does not send two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_set_account, "method 'onClick'");
    unbinder.setAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    unbinder.confirmView = view;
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

  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.WithdrawActivity> implements Unbinder {
    private T target;

    View backView;

    View setAccountView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which makes any repeat call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tvAmount = null;
      target.tvDesc = null;
      target.tvBankName = null;
      target.tvAccountInfo = null;
      target.etDrawMoney = null;
      target.tvWithdrawPrecent = null;
      target.etPassword = null;
      target.multiStateView = null;
      // Listeners are removed through the stored views because the activity holds no reference to
      // these three.
      backView.setOnClickListener(null);
      setAccountView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
