/*
 * Wraps the view_store_activity_details_item layout, whose LinearLayout root holds six container
 * layouts, a RecyclerView and eight text views, all exposed as typed final fields. Callers either
 * inflate, which builds the tree and calls bind, or call bind directly on an existing tree. bind
 * resolves the fifteen children one by one in declaration order and, if every one is present,
 * passes them with the root to the private constructor. The first absent id ends the search and is
 * named in the thrown exception.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewStoreActivityDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final LinearLayout contentActivityLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Exposed as the RecyclerView itself; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all fifteen children are found.
   */
  private ViewStoreActivityDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLayout, @NonNull LinearLayout contentActivityLayout,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout createTimeLayout,
      @NonNull LinearLayout discountLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvActivity,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDiscount, @NonNull TextView tvLimit,
      @NonNull TextView tvPeriod, @NonNull TextView tvPeriodTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.contentActivityLayout = contentActivityLayout;
    this.couponLayout = couponLayout;
    this.createTimeLayout = createTimeLayout;
    this.discountLayout = discountLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvActivity = tvActivity;
    this.tvCreateTime = tvCreateTime;
    this.tvDiscount = tvDiscount;
    this.tvLimit = tvLimit;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTime = tvPeriodTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewStoreActivityDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller adds getRoot to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreActivityDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-derived layout params,
    // while the inflater returns the root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.view_store_activity_details_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreActivityDetailsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. If
    // both tvLimit and tvTitle are missing, the break happens at tvLimit and tvTitle is never
    // searched.
    missingId: {
      id = R.id.activityLayout;
      LinearLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.contentActivityLayout;
      LinearLayout contentActivityLayout = rootView.findViewById(id);
      if (contentActivityLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.createTimeLayout;
      LinearLayout createTimeLayout = rootView.findViewById(id);
      if (createTimeLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById takes its type from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodTime;
      TextView tvPeriodTime = rootView.findViewById(id);
      if (tvPeriodTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The cast assumes the bound view is a
      // LinearLayout.
      return new ViewStoreActivityDetailsItemBinding((LinearLayout) rootView, activityLayout,
          contentActivityLayout, couponLayout, createTimeLayout, discountLayout, recyclerView,
          titleLayout, tvActivity, tvCreateTime, tvDiscount, tvLimit, tvPeriod, tvPeriodTime,
          tvStatus, tvTitle);
    }
    // The id from the failed check is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
