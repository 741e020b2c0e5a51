/*
 * Binds the item_recycler_store_manager_menu layout, giving direct access to a Space, an image, a
 * title and a tip label. Views come either from inflate, which inflates against an optional parent
 * and passes the result to bind, or from a caller's own tree passed straight to bind. bind fails
 * fast: one missing child stops the lookups and raises an exception instead of returning a partial
 * holder.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerStoreManagerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * anchor1 is a Space, which draws nothing, yet bind treats it as required just like the visible
   * children.
   */
  @NonNull
  public final Space anchor1;

  @NonNull
  public final ImageView storeManagerMenuImg;

  @NonNull
  public final TextView storeManagerMenuTitle;

  @NonNull
  public final TextView tvTip;

  private ItemRecyclerStoreManagerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchor1, @NonNull ImageView storeManagerMenuImg,
      @NonNull TextView storeManagerMenuTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.storeManagerMenuImg = storeManagerMenuImg;
    this.storeManagerMenuTitle = storeManagerMenuTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerStoreManagerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerStoreManagerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to produce layout params. Attaching is left to addView, so a
    // null parent combined with a true attachToParent fails there.
    View root = inflater.inflate(R.layout.item_recycler_store_manager_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerStoreManagerMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      Space anchor1 = rootView.findViewById(R.id.anchor1);
      if (anchor1 == null) {
        id = R.id.anchor1;
        break missingId;
      }
      ImageView storeManagerMenuImg = rootView.findViewById(R.id.storeManagerMenuImg);
      if (storeManagerMenuImg == null) {
        id = R.id.storeManagerMenuImg;
        break missingId;
      }
      TextView storeManagerMenuTitle = rootView.findViewById(R.id.storeManagerMenuTitle);
      if (storeManagerMenuTitle == null) {
        id = R.id.storeManagerMenuTitle;
        break missingId;
      }
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        id = R.id.tvTip;
        break missingId;
      }
      return new ItemRecyclerStoreManagerMenuBinding((ConstraintLayout) rootView, anchor1,
          storeManagerMenuImg, storeManagerMenuTitle, tvTip);
    }
    // This line is reached only after a break, so id always holds the missing view's id.
    // getResourceName turns it into a name of the form package:id/tvTip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
