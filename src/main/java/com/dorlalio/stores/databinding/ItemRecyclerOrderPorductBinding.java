/*
 * Wraps the view tree of the item_recycler_order_porduct layout so callers reach its nine child
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * tree and end in bind, and bind can also be called on a tree that already exists. bind resolves
 * every child by id in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws. The fields are set once in the private constructor, so one instance stays
 * tied to one view tree.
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
import com.dorlalio.stores.module.order.view.OrderBarCodeView;
import com.dorlalio.stores.widget.CommonTagsView;
import com.dorlalio.stores.widget.CustomTagsView;

public final class ItemRecyclerOrderPorductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot as a LinearLayout so the
   * caller can attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTagsView addiTagsView2;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final OrderBarCodeView productItemBarCode;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemNum;

  @NonNull
  public final TextView productItemOldPrice;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final CommonTagsView skuTagsView;

  @NonNull
  public final TextView tvBgNo;

  private ItemRecyclerOrderPorductBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTagsView addiTagsView2, @NonNull View dividerItem,
      @NonNull OrderBarCodeView productItemBarCode, @NonNull TextView productItemName,
      @NonNull TextView productItemNum, @NonNull TextView productItemOldPrice,
      @NonNull TextView productItemPrice, @NonNull CommonTagsView skuTagsView,
      @NonNull TextView tvBgNo) {
    this.rootView = rootView;
    this.addiTagsView2 = addiTagsView2;
    this.dividerItem = dividerItem;
    this.productItemBarCode = productItemBarCode;
    this.productItemName = productItemName;
    this.productItemNum = productItemNum;
    this.productItemOldPrice = productItemOldPrice;
    this.productItemPrice = productItemPrice;
    this.skuTagsView = skuTagsView;
    this.tvBgNo = tvBgNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOrderPorductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent layout params until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOrderPorductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent still supplies matching layout
    // params. Attaching happens on the next lines, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_recycler_order_porduct, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOrderPorductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor
    // and falls through to the throw. Later ids are never checked. For example, if productItemName
    // and tvBgNo are both absent, id ends as R.id.productItemName and only that view is named.
    missingId: {
      id = R.id.addiTagsView2;
      CustomTagsView addiTagsView2 = rootView.findViewById(id);
      if (addiTagsView2 == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = rootView.findViewById(id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.productItemBarCode;
      OrderBarCodeView productItemBarCode = rootView.findViewById(id);
      if (productItemBarCode == null) {
        break missingId;
      }

      id = R.id.productItemName;
      TextView productItemName = rootView.findViewById(id);
      if (productItemName == null) {
        break missingId;
      }

      id = R.id.productItemNum;
      TextView productItemNum = rootView.findViewById(id);
      if (productItemNum == null) {
        break missingId;
      }

      id = R.id.productItemOldPrice;
      TextView productItemOldPrice = rootView.findViewById(id);
      if (productItemOldPrice == null) {
        break missingId;
      }

      id = R.id.productItemPrice;
      TextView productItemPrice = rootView.findViewById(id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.skuTagsView;
      CommonTagsView skuTagsView = rootView.findViewById(id);
      if (skuTagsView == null) {
        break missingId;
      }

      id = R.id.tvBgNo;
      TextView tvBgNo = rootView.findViewById(id);
      if (tvBgNo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the root is a LinearLayout,
      // and any other root type fails here with a ClassCastException.
      return new ItemRecyclerOrderPorductBinding((LinearLayout) rootView, addiTagsView2,
          dividerItem, productItemBarCode, productItemName, productItemNum, productItemOldPrice,
          productItemPrice, skuTagsView, tvBgNo);
    }
    // getResourceName turns the saved numeric id back into a name of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
