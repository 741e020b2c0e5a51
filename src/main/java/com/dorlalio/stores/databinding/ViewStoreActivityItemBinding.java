/*
 * Wraps the view_store_activity_item layout, exposing its LinearLayout root, a
 * DiscountStatusTipeView, two containers, a divider View and six text views as typed fields.
 * inflate builds the tree and forwards it to bind. bind finds the ten children in a fixed order
 * and constructs the binding only when all exist; otherwise it throws with the name of the first
 * one absent.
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
import com.dorlalio.stores.module.store.activity.view.DiscountStatusTipeView;

public final class ViewStoreActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View discountLine;

  /**
   * Typed as DiscountStatusTipeView, so the layout must declare that class under statusView.
   */
  @NonNull
  public final DiscountStatusTipeView statusView;

  @NonNull
  public final TextView tvCancelActivity;

  @NonNull
  public final LinearLayout tvContentLayout;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDiscountHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has been checked non-null.
   */
  private ViewStoreActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View discountLine,
      @NonNull DiscountStatusTipeView statusView, @NonNull TextView tvCancelActivity,
      @NonNull LinearLayout tvContentLayout, @NonNull TextView tvDetails,
      @NonNull TextView tvDiscountHistory, @NonNull TextView tvHistory, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountLine = discountLine;
    this.statusView = statusView;
    this.tvCancelActivity = tvCancelActivity;
    this.tvContentLayout = tvContentLayout;
    this.tvDetails = tvDetails;
    this.tvDiscountHistory = tvDiscountHistory;
    this.tvHistory = tvHistory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflate, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that it returns the item root, not the
    // parent, while still using the parent for layout params.
    View root = inflater.inflate(R.layout.view_store_activity_item, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreActivityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each assignment to id precedes its lookup, so a break carries the failing id. With
    // contentLayout through statusView found but tvCancelActivity absent, id ends as
    // tvCancelActivity and the remaining six lookups are skipped.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discountLine;
      View discountLine = rootView.findViewById(id);
      if (discountLine == null) {
        break missingId;
      }

      id = R.id.statusView;
      // The lookup's return type comes from the variable, so a view of a different class under
      // this id throws ClassCastException instead of breaking out.
      DiscountStatusTipeView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvCancelActivity;
      TextView tvCancelActivity = rootView.findViewById(id);
      if (tvCancelActivity == null) {
        break missingId;
      }

      id = R.id.tvContentLayout;
      LinearLayout tvContentLayout = rootView.findViewById(id);
      if (tvContentLayout == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDiscountHistory;
      TextView tvDiscountHistory = rootView.findViewById(id);
      if (tvDiscountHistory == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires a LinearLayout root.
      return new ViewStoreActivityItemBinding((LinearLayout) rootView, contentLayout, discountLine,
          statusView, tvCancelActivity, tvContentLayout, tvDetails, tvDiscountHistory, tvHistory,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
