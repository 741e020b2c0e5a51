/*
 * Binds the item_recycler_time_range row, which has two MineBodyItemView children, itemStart and
 * itemEnd, plus a delete label under a LinearLayout root. inflate builds the row and delegates to
 * bind, which finds each child by id and returns a holder only when all three exist.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.mine.view.MineBodyItemView;

public final class ItemRecyclerTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemEnd comes before itemStart both in the fields and in the lookup order, so when both are
   * absent the error names itemEnd.
   */
  @NonNull
  public final MineBodyItemView itemEnd;

  @NonNull
  public final MineBodyItemView itemStart;

  @NonNull
  public final TextView tvDelete;

  private ItemRecyclerTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull MineBodyItemView itemEnd, @NonNull MineBodyItemView itemStart,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.itemEnd = itemEnd;
    this.itemStart = itemStart;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params. The explicit
    // addView that follows is why parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_recycler_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTimeRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      MineBodyItemView itemEnd = rootView.findViewById(R.id.itemEnd);
      if (itemEnd == null) {
        id = R.id.itemEnd;
        break missingId;
      }
      MineBodyItemView itemStart = rootView.findViewById(R.id.itemStart);
      if (itemStart == null) {
        id = R.id.itemStart;
        break missingId;
      }
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }
      // The cast to LinearLayout assumes the layout's root type, and a tree with a different root
      // throws ClassCastException here.
      return new ItemRecyclerTimeRangeBinding((LinearLayout) rootView, itemEnd, itemStart,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
