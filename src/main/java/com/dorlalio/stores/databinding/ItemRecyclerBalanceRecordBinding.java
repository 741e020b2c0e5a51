/*
 * Gives typed access to the six TextViews of the item_recycler_balance_record layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree without attaching it, add it
 * to the parent only on request, and then pass the root to bind. bind finds each child by ID in a
 * fixed order and stops at the first one that is absent. On success it wraps the root and the
 * children in an object whose fields never change; on failure it throws, naming the missing ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvValue;

  private ItemRecyclerBalanceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvBalanceType, @NonNull TextView tvDate, @NonNull TextView tvTypeName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceType = tvBalanceType;
    this.tvDate = tvDate;
    this.tvTypeName = tvTypeName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.item_recycler_balance_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBalanceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. Because of the
    // fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBalanceType;
      TextView tvBalanceType = rootView.findViewById(id);
      if (tvBalanceType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemRecyclerBalanceRecordBinding((ConstraintLayout) rootView, tvBalance,
          tvBalanceTitle, tvBalanceType, tvDate, tvTypeName, tvValue);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
