/*
 * Binds the business-hours settings screen's views and click handlers for Butter Knife. bind looks
 * up each required view in the source and casts it into a field of the target. Clicks on four of
 * those views go to the target's single onViewClicked through debouncing listeners. The returned
 * unbinder keeps those four views, so unbind can detach their listeners and null the target's
 * fields. An unbinder can be used once; a second unbind throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CheckImg;

import me.xdj.view.SimpleMultiStateView;

public class BusinessHoursSettingActivity$$ViewBinder<T extends BusinessHoursSettingActivity>
  implements ViewBinder<T>
{
  /**
   * The unbinder is created before any lookup so each clickable view can be stored on it as soon
   * as it is found. findRequiredView fails when the id is absent from the layout, and the
   * description string is used in that error message. castView checks the view's type against the
   * target field.
   */
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The order-time row is both a bound field and a click target. The same view is cast into
    // llOrdertime and also kept on the unbinder for listener removal.
    View orderTimeView = (View)finder.findRequiredView(source, R.id.ll_order_time, "field 'llOrdertime' and method 'onViewClicked'");
    target.llOrdertime = ((LinearLayout)finder.castView(orderTimeView, R.id.ll_order_time, "field 'llOrdertime'"));
    unbinder.viewOrderTime = orderTimeView;
    // Every anonymous listener captures target, so the view holds a reference to the activity
    // until unbind clears the listener. Debouncing drops rapid repeated clicks.
    orderTimeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // Looks up the title view by a raw numeric id instead of an R constant. The lookup and cast
    // are otherwise the same as the other fields.
    target.titleName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'"));
    target.tvTimeSet = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_set, "field 'tvTimeSet'"), R.id.tv_time_set, "field 'tvTimeSet'"));
    target.tvDeliveryTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_delivery_time, "field 'tvDeliveryTime'"));
    target.tvOrderTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'"));
    target.multiStateView = ((SimpleMultiStateView)finder.castView((View)finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'"));
    target.tvShopTimeNewTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvShopTimeNewTitle, "field 'tvShopTimeNewTitle'"), R.id.tvShopTimeNewTitle, "field 'tvShopTimeNewTitle'"));
    target.tvShopTimeNewDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvShopTimeNewDesc, "field 'tvShopTimeNewDesc'"), R.id.tvShopTimeNewDesc, "field 'tvShopTimeNewDesc'"));
    target.cbShopTimeNew = ((CheckImg)finder.castView((View)finder.findRequiredView(source, R.id.cbShopTimeNew, "field 'cbShopTimeNew'"), R.id.cbShopTimeNew, "field 'cbShopTimeNew'"));
    // Found only as a click target. This view is kept on the unbinder but is never assigned to a
    // field of the activity.
    View backView = (View)finder.findRequiredView(source, 2131297296, "method 'onViewClicked'");
    unbinder.viewBack = backView;
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    View timeSetView = (View)finder.findRequiredView(source, R.id.ll_time_set, "method 'onViewClicked'");
    unbinder.viewTimeSet = timeSetView;
    timeSetView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    View deliveryTimeView = (View)finder.findRequiredView(source, R.id.ll_delivery_time, "method 'onViewClicked'");
    unbinder.viewDeliveryTime = deliveryTimeView;
    deliveryTimeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the four views that received listeners in bind.
   */
  protected static class InnerUnbinder<T extends BusinessHoursSettingActivity>
    implements Unbinder
  {
    View viewBack;
    View viewDeliveryTime;
    private T target;
    View viewOrderTime;
    View viewTimeSet;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    /**
     * A null target means unbind already ran, so a second call fails instead of touching cleared
     * fields. Nulling target last makes that check work.
     */
    public final void unbind()
    {
      T target = this.target;
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears all four listeners set in bind and nulls all nine fields bind assigned. Clearing the
     * listeners drops their references to the activity.
     */
    protected void unbind(T activity)
    {
      this.viewOrderTime.setOnClickListener(null);
      activity.llOrdertime = null;
      activity.titleName = null;
      activity.tvTimeSet = null;
      activity.tvDeliveryTime = null;
      activity.tvOrderTime = null;
      activity.multiStateView = null;
      activity.tvShopTimeNewTitle = null;
      activity.tvShopTimeNewDesc = null;
      activity.cbShopTimeNew = null;
      this.viewBack.setOnClickListener(null);
      this.viewTimeSet.setOnClickListener(null);
      this.viewDeliveryTime.setOnClickListener(null);
    }
  }
}
