/*
 * Injects the views of the money log detail screen into the activity's fields and sends back-view
 * clicks to its onClick, returning an unbinder that later clears those fields and that listener.
 * Every lookup is required, so bind must run after the layout is set or it throws. Unbind may run
 * only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

import me.xdj.view.SimpleMultiStateView;

public class MoneyListDetailsActivity$$ViewBinder<T extends MoneyListDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first because it must hold the clicked view whose listener unbind later
    // removes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvNotes = finder.castView(finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes'"), R.id.tv_notes, "field 'tvNotes'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    // The back view is kept only on the unbinder, not on the target, since the activity needs the
    // click and not the view itself.
    unbinder.backView = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not call onClick twice.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoneyListDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails at once because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the injected fields lets the views be collected even if the activity outlives them.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvAmount = null;
      target.tvType = null;
      target.tvTime = null;
      target.tvNotes = null;
      target.multiStateView = null;

      // Removing the listener drops the anonymous class's reference back to the target.
      backView.setOnClickListener(null);
    }
  }
}
