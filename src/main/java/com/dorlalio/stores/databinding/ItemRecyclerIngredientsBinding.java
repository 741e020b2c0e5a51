/*
 * Binds the item_recycler_ingredients layout, whose root is a LinearLayout. The children are a
 * ConstraintLayout clHandler, a plain View divider, a CustomTagsView, and three TextViews. Both
 * inflate overloads create the tree without attaching it, attach it only when asked, and call
 * bind. bind looks up the six children by ID in a fixed order and stops at the first null result.
 * It throws with that ID's resource name; otherwise it wraps all the views in a holder whose
 * fields never change.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomTagsView;

public final class ItemRecyclerIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHandler;

  /**
   * Typed as plain View, so the lookup accepts any widget that carries this ID.
   */
  @NonNull
  public final View dividerHandler;

  /**
   * This CustomTagsView comes from another package. The binding only finds it and configures
   * nothing on it.
   */
  @NonNull
  public final CustomTagsView tagsView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIngredientsName;

  private ItemRecyclerIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHandler, @NonNull View dividerHandler,
      @NonNull CustomTagsView tagsView, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvIngredientsName) {
    this.rootView = rootView;
    this.clHandler = clHandler;
    this.dividerHandler = dividerHandler;
    this.tagsView = tagsView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvIngredientsName = tvIngredientsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_recycler_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerIngredientsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clHandler;
      // findViewById is generic, so each result is cast to the declared local type at assignment.
      // A view with a matching ID but an unrelated type fails there with ClassCastException, not
      // with the missing-ID message.
      ConstraintLayout clHandler = rootView.findViewById(id);
      if (clHandler == null) {
        break missingId;
      }

      id = R.id.dividerHandler;
      View dividerHandler = rootView.findViewById(id);
      if (dividerHandler == null) {
        break missingId;
      }

      id = R.id.tagsView;
      CustomTagsView tagsView = rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvIngredientsName;
      TextView tvIngredientsName = rootView.findViewById(id);
      if (tvIngredientsName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. The order of the arguments matches the
      // private constructor's parameter list.
      return new ItemRecyclerIngredientsBinding((LinearLayout) rootView, clHandler, dividerHandler,
          tagsView, tvDelete, tvEdit, tvIngredientsName);
    }
    // Reached only via break. id still holds the ID that failed, for example R.id.tvEdit if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
