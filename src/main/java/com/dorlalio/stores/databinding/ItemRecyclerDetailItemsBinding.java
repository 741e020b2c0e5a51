/*
 * Wraps the detail-items row, rooted in a ConstraintLayout, and exposes its amount, content and
 * date text fields. Both inflate overloads funnel through bind, which checks the three children in
 * a fixed order and builds the holder only once all are found.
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

/**
 * Each instance holds views from one inflated row, and its fields are final, so pointing at
 * another row needs a new holder from bind.
 */
public final class ItemRecyclerDetailItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemRecyclerDetailItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the returned view is always the row root
    // that bind expects; attaching, when asked for, follows separately.
    View root = inflater.inflate(R.layout.item_recycler_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDetailItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run amount, then content, then date. If content and date are both missing, only
    // content is named, because the block exits at the first failure.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Past the three checks every local is non-null, which the @NonNull fields rely on; the root
      // itself must be a ConstraintLayout for this cast.
      return new ItemRecyclerDetailItemsBinding((ConstraintLayout) rootView, tvAmount, tvContent,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
