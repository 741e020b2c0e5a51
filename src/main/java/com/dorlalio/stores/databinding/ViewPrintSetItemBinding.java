/*
 * Holds typed references to the eight views of the view_print_set_item layout: a list, a Material
 * switch, a spacer and several text and container views. Callers inflate the layout through an
 * inflate overload, which hands the new root to bind, or call bind on a view inflated elsewhere.
 * bind resolves each child once, in a fixed order, and throws on the first ID not found. A
 * returned instance has every field set, so callers need no null checks on them.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewPrintSetItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's outer ConstraintLayout, the same view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class carrying this ID passes bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeft;

  private ViewPrintSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull Space space, @NonNull SwitchMaterial switchView, @NonNull TextView tvAdd,
      @NonNull TextView tvHint, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.space = space;
    this.switchView = switchView;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no LayoutParams. The caller must add
    // and size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // Attaching is left to the addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_print_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID to id first, so breaking out leaves id pointing at the view that
    // was not found. For example, a layout without tvHint passes six lookups, then exits with id
    // equal to R.id.tvHint, and tvLeft is never checked.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchView;
      // If the view with this ID is not a SwitchMaterial, the assignment throws ClassCastException
      // instead of reporting a missing view.
      SwitchMaterial switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the bound view itself to
      // be a ConstraintLayout.
      return new ViewPrintSetItemBinding((ConstraintLayout) rootView, bottomLayout, line,
          recyclerView, space, switchView, tvAdd, tvHint, tvLeft);
    }
    // getResourceName expands id into its package:type/entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
