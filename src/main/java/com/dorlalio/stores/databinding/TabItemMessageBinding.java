/*
 * Binds the tab_item_message layout, a LinearLayout root holding a Space, a plain View and a
 * TextView, to typed fields. The inflate methods inflate the layout and pass its root to bind.
 * bind resolves the three children by ID in order and returns a binding, or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class TabItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space space;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this ID.
   */
  @NonNull
  public final View tvTabDot;

  @NonNull
  public final TextView tvTabName;

  private TabItemMessageBinding(@NonNull LinearLayout rootView, @NonNull Space space,
      @NonNull View tvTabDot, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.space = space;
    this.tvTabDot = tvTabDot;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; addView below attaches when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing ID for the error
    // message.
    missingId: {
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvTabDot;
      View tvTabDot = rootView.findViewById(id);
      if (tvTabDot == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound view is some other
      // type, even when all three children were found.
      return new TabItemMessageBinding((LinearLayout) rootView, space, tvTabDot, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
