/*
 * Binds ten views of view_product_sku_list, including a RecyclerView, a LinearLayout title row, a
 * Space and several action TextViews. inflate places the layout's views into the supplied parent
 * and binds against the parent itself, so this binding's root is a view the caller already owns.
 * bind looks up each ID in a fixed order and throws naming the first ID that cannot be found, so a
 * binding that gets built never holds a null field.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewProductSkuListBinding implements ViewBinding {
  /**
   * This is the caller's parent or the view given to bind; no layout-specific type is assumed for
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  private ViewProductSkuListBinding(@NonNull View rootView, @NonNull ImageView ivCollapse,
      @NonNull ImageView ivTips, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceBottom, @NonNull TextView tvAction1,
      @NonNull TextView tvAction2, @NonNull TextView tvAdd, @NonNull TextView tvTitle,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.ivTips = ivTips;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.spaceBottom = spaceBottom;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSkuListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, and a null one is rejected here with the message "parent" before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The layout's views become children of parent, so calling this twice on the same parent adds
    // a second set of views.
    inflater.inflate(R.layout.view_product_sku_list, parent);
    // Binding against parent means findViewById returns the first match in its tree, which after
    // repeated inflation is not necessarily the newest set.
    return bind(parent);
  }

  @NonNull
  public static ViewProductSkuListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failing view and not the
    // last one that succeeded.
    missingId: {
      id = R.id.ivCollapse;
      ImageView ivCollapse = rootView.findViewById(id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvAction1;
      TextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tvAction2;
      TextView tvAction2 = rootView.findViewById(id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ViewProductSkuListBinding(rootView, ivCollapse, ivTips, llTitle, recyclerView,
          spaceBottom, tvAction1, tvAction2, tvAdd, tvTitle, tvViewMore);
    }
    // For example, if tvAction2 is missing, the message names tvAction2, and tvAdd, tvTitle and
    // tvViewMore are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
