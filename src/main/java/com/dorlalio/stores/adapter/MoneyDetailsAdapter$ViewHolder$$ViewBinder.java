/*
 * Binds the type, time and amount TextViews of a MoneyDetailsAdapter.ViewHolder by resource id and
 * returns an unbinder that nulls the same three fields. Fields set in bind and cleared in unbind
 * must match.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class MoneyDetailsAdapter$ViewHolder$$ViewBinder<T extends MoneyDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target so the fields assigned below can be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvMoneyTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_time, "field 'tvMoneyTime'"), R.id.tv_money_time, "field 'tvMoneyTime'");
    target.tvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyDetailsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call cleared target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvType = null;
      target.tvMoneyTime = null;
      target.tvAmount = null;
      }
  }
}
