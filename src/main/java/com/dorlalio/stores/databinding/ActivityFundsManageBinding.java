/*
 * Binds the views of the activity_funds_manage layout to typed fields, so callers can reach them
 * without looking each one up. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required id under that root in a fixed order and hands the views it
 * finds to the private constructor. A binding exists only when all twenty-two child views were
 * found; a missing one ends in an exception that names its resource id. The root must be a
 * LinearLayout, and getRoot returns that same instance so the caller can show it or add it to a
 * parent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomAutoSizeTextView;

public final class ActivityFundsManageBinding implements ViewBinding {
  /**
   * Stored as the LinearLayout that bind casts to, so getRoot can return this narrower type
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBill;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTotalExpend;

  @NonNull
  public final LinearLayout llTotalIncome;

  @NonNull
  public final LinearLayout llTotalRevenue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHistoryBill;

  /**
   * This and the other CustomAutoSizeTextView fields depend on the view found at their id being of
   * that class. Because findViewById is generic, a view of another class fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final CustomAutoSizeTextView tvPerPrice;

  @NonNull
  public final TextView tvPredictCredited;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final CustomAutoSizeTextView tvTotalExpend;

  @NonNull
  public final CustomAutoSizeTextView tvTotalIncome;

  @NonNull
  public final CustomAutoSizeTextView tvTotalRevenue;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already checked for null. The argument order here must match the constructor call at the
   * end of bind, because many parameters share the type TextView and a swap would still compile.
   */
  private ActivityFundsManageBinding(@NonNull LinearLayout rootView, @NonNull View dividerBill,
      @NonNull ImageView ivBack, @NonNull ImageView ivTips, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTotalExpend, @NonNull LinearLayout llTotalIncome,
      @NonNull LinearLayout llTotalRevenue, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvDeduction, @NonNull TextView tvDetails, @NonNull TextView tvHistoryBill,
      @NonNull CustomAutoSizeTextView tvPerPrice, @NonNull TextView tvPredictCredited,
      @NonNull TextView tvTitle, @NonNull TextView tvTodayIncome,
      @NonNull CustomAutoSizeTextView tvTotalExpend, @NonNull CustomAutoSizeTextView tvTotalIncome,
      @NonNull CustomAutoSizeTextView tvTotalRevenue, @NonNull TextView tvWithdraw,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dividerBill = dividerBill;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.llPrice = llPrice;
    this.llTotalExpend = llTotalExpend;
    this.llTotalIncome = llTotalIncome;
    this.llTotalRevenue = llTotalRevenue;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDeduction = tvDeduction;
    this.tvDetails = tvDetails;
    this.tvHistoryBill = tvHistoryBill;
    this.tvPerPrice = tvPerPrice;
    this.tvPredictCredited = tvPredictCredited;
    this.tvTitle = tvTitle;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTotalExpend = tvTotalExpend;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvWithdraw = tvWithdraw;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so no parent layout params are applied and nothing is
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The inflater
    // then returns the layout's own root instead of the parent, but it still creates layout params
    // from the parent when one is given. Attaching is done separately by addView. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_funds_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break the variable still holds the id of the
    // view that was not found. When several views are missing, only the first in this order is
    // reported, starting with dividerBill and ending with viewDivider.
    missingId: {
      id = R.id.dividerBill;
      // findViewById checks rootView itself as well as all of its descendants, so these views may
      // sit at any depth in the inflated tree.
      View dividerBill = rootView.findViewById(id);
      if (dividerBill == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llTotalExpend;
      LinearLayout llTotalExpend = rootView.findViewById(id);
      if (llTotalExpend == null) {
        break missingId;
      }

      id = R.id.llTotalIncome;
      LinearLayout llTotalIncome = rootView.findViewById(id);
      if (llTotalIncome == null) {
        break missingId;
      }

      id = R.id.llTotalRevenue;
      LinearLayout llTotalRevenue = rootView.findViewById(id);
      if (llTotalRevenue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDeduction;
      TextView tvDeduction = rootView.findViewById(id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHistoryBill;
      TextView tvHistoryBill = rootView.findViewById(id);
      if (tvHistoryBill == null) {
        break missingId;
      }

      id = R.id.tvPerPrice;
      CustomAutoSizeTextView tvPerPrice = rootView.findViewById(id);
      if (tvPerPrice == null) {
        break missingId;
      }

      id = R.id.tvPredictCredited;
      TextView tvPredictCredited = rootView.findViewById(id);
      if (tvPredictCredited == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayIncome;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalExpend;
      CustomAutoSizeTextView tvTotalExpend = rootView.findViewById(id);
      if (tvTotalExpend == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      CustomAutoSizeTextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenue;
      CustomAutoSizeTextView tvTotalRevenue = rootView.findViewById(id);
      if (tvTotalRevenue == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after every lookup above returned a view. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout, for example a view that was inflated from a
      // different layout.
      return new ActivityFundsManageBinding((LinearLayout) rootView, dividerBill, ivBack, ivTips,
          llPrice, llTotalExpend, llTotalIncome, llTotalRevenue, recyclerView, tvBalance,
          tvBalanceTitle, tvDeduction, tvDetails, tvHistoryBill, tvPerPrice, tvPredictCredited,
          tvTitle, tvTodayIncome, tvTotalExpend, tvTotalIncome, tvTotalRevenue, tvWithdraw,
          viewDivider);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view is missing. The error is thrown as NullPointerException even though
    // no null was dereferenced, so code that catches errors by type has to expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
