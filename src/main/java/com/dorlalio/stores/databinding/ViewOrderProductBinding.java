/*
 * Finds the recycler list and show-more text in an order product layout and holds them with the
 * root view. The layout is inflated into the given parent, which then serves as the root that bind
 * searches. A missing child stops binding with an exception naming its ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewOrderProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView orderProductItem;

  @NonNull
  public final TextView tvShowMore;

  private ViewOrderProductBinding(@NonNull View rootView,
      @NonNull RecyclerView orderProductItem, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.orderProductItem = orderProductItem;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout to parent, so bind searches the parent itself and getRoot returns it.
    inflater.inflate(R.layout.view_order_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the first view not found, e.g.
    // tvShowMore when only the list exists.
    missingId: {
      id = R.id.orderProductItem;
      RecyclerView orderProductItem = rootView.findViewById(id);
      if (orderProductItem == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ViewOrderProductBinding(rootView, orderProductItem, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
