/*
 * Binds the activity_ingredients_detail layout: a LinearLayout root, a
 * ProductAdditionalListItemView from the app's product module and a TextView with id tvSave.
 * inflate creates the tree and hands its root to bind. bind looks up itemView and then tvSave,
 * throwing with the first missing id's name, and otherwise builds an immutable binding.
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
import com.dorlalio.stores.module.store.product.view.ProductAdditionalListItemView;

public final class ActivityIngredientsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own view class; bind's generic findViewById result is cast to it on
   * assignment, so a different view type under this id fails with ClassCastException there.
   */
  @NonNull
  public final ProductAdditionalListItemView itemView;

  @NonNull
  public final TextView tvSave;

  private ActivityIngredientsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProductAdditionalListItemView itemView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ingredients_detail, parent, false);
    // Attaching is done here rather than by the inflater, which received false, so bind always
    // sees the inflated layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before tvSave; if both are missing, the exception names itemView.
      id = R.id.itemView;
      ProductAdditionalListItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs a LinearLayout root or throws
      // ClassCastException.
      return new ActivityIngredientsDetailBinding((LinearLayout) rootView, itemView, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
