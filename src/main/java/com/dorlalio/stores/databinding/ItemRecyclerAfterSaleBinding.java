/*
 * Holds the root ConstraintLayout of the item_recycler_after_sale layout and twelve child views:
 * three dividers, a product key/value view, an order product view, and pairs of title and value
 * text views for platform loss, shop loss and report time, plus a title. inflate builds the tree
 * and passes it to bind. bind checks all twelve IDs in declaration order and stops at the first
 * one it cannot find. Callers use the public fields to fill the row; getRoot returns the view to
 * place in a list or parent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.widget.CommonKeyValueView;

public final class ItemRecyclerAfterSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final CommonKeyValueView productInfo;

  @NonNull
  public final OrderProductView productInfoValue;

  @NonNull
  public final TextView tvPlatformLoss;

  @NonNull
  public final TextView tvPlatformLossTitle;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeTitle;

  @NonNull
  public final TextView tvShopLoss;

  @NonNull
  public final TextView tvShopLossTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order here must match the order bind passes the resolved views; several parameters
   * share the TextView type, so a swap would still compile but bind the wrong views.
   */
  private ItemRecyclerAfterSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull CommonKeyValueView productInfo, @NonNull OrderProductView productInfoValue,
      @NonNull TextView tvPlatformLoss, @NonNull TextView tvPlatformLossTitle,
      @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeTitle,
      @NonNull TextView tvShopLoss, @NonNull TextView tvShopLossTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.productInfo = productInfo;
    this.productInfoValue = productInfoValue;
    this.tvPlatformLoss = tvPlatformLoss;
    this.tvPlatformLossTitle = tvPlatformLossTitle;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeTitle = tvReportTimeTitle;
    this.tvShopLoss = tvShopLoss;
    this.tvShopLossTitle = tvShopLossTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false; adding
    // to the parent is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAfterSaleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // reassigned before each search, so it always identifies the lookup that failed.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the layout.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.productInfo;
      CommonKeyValueView productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productInfoValue;
      OrderProductView productInfoValue = rootView.findViewById(id);
      if (productInfoValue == null) {
        break missingId;
      }

      id = R.id.tvPlatformLoss;
      TextView tvPlatformLoss = rootView.findViewById(id);
      if (tvPlatformLoss == null) {
        break missingId;
      }

      id = R.id.tvPlatformLossTitle;
      TextView tvPlatformLossTitle = rootView.findViewById(id);
      if (tvPlatformLossTitle == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvReportTimeTitle;
      TextView tvReportTimeTitle = rootView.findViewById(id);
      if (tvReportTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvShopLoss;
      TextView tvShopLoss = rootView.findViewById(id);
      if (tvShopLoss == null) {
        break missingId;
      }

      id = R.id.tvShopLossTitle;
      TextView tvShopLossTitle = rootView.findViewById(id);
      if (tvShopLossTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemRecyclerAfterSaleBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, productInfo, productInfoValue, tvPlatformLoss, tvPlatformLossTitle, tvReportTime,
          tvReportTimeTitle, tvShopLoss, tvShopLossTitle, tvTitle);
    }
    // For example, if divider3 and every later view are absent, execution stops at divider3, and
    // only that view's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
