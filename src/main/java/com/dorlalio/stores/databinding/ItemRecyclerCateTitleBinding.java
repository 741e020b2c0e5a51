/*
 * Binds the item_recycler_cate_title layout: three ImageViews, a RecyclerView, a TextView, and
 * llRoot, which is the LinearLayout root itself. Both inflate overloads create the tree
 * unattached, attach it manually when requested, and delegate to bind. bind resolves the children
 * by ID in declaration order. The first absent child ends the search and causes an exception that
 * names its resource ID. A successful bind returns an object whose fields never change and that
 * holds references to the found views.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerCateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same view as rootView, so getRoot and llRoot refer to one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * bind only finds this view; the code here sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private ItemRecyclerCateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivIndicator, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivIndicator = ivIndicator;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_cate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCateTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root is cast directly. id keeps ivSelect's
      // value across this step, which is harmless since nothing here can break.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The RecyclerView is looked up like any other child. If it is missing, the search stops
      // before tvName is checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, so a different root type fails here rather than
      // with the missing-ID message.
      return new ItemRecyclerCateTitleBinding((LinearLayout) rootView, ivExpand, ivIndicator,
          ivSelect, llRoot, recyclerView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the first ID whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
