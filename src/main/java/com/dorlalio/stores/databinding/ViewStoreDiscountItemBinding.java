/*
 * Wraps the view_store_discount_item layout, exposing its LinearLayout root, a
 * DiscountStatusTipeView and three text views as typed fields. inflate creates the tree and calls
 * bind. bind resolves the four children in order and builds the binding only when all are found;
 * otherwise it throws with the name of the first absent one.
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

public final class ViewStoreDiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscountStatusTipeView statusView;

  @NonNull
  public final TextView tvCancelActivity;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ViewStoreDiscountItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountStatusTipeView statusView, @NonNull TextView tvCancelActivity,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvCancelActivity = tvCancelActivity;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_discount_item, parent, false);
    // Needs a non-null parent here. The inflater above did not attach, so the returned view is
    // this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreDiscountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With statusView and tvCancelActivity found but tvDetails absent, the break leaves id at
    // tvDetails and tvTitle is not searched.
    missingId: {
      id = R.id.statusView;
      DiscountStatusTipeView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvCancelActivity;
      TextView tvCancelActivity = rootView.findViewById(id);
      if (tvCancelActivity == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires a LinearLayout root.
      return new ViewStoreDiscountItemBinding((LinearLayout) rootView, statusView, tvCancelActivity,
          tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
