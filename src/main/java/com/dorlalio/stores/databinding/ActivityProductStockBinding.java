/*
 * Gives typed access to the activity_product_stock layout: a LinearLayout root holding a Toolbar,
 * a MultipleStatusView, two RecyclerViews, a SmartRefreshLayout, a search LinearLayout and two
 * TextViews. Both inflate overloads build the view tree and end in bind. bind looks up all eight
 * views in a fixed order and either returns a full binding or throws naming the first id it could
 * not find. Every field is final and non-null, so callers can use them without null checks.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerViewCate;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvMultiStock;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter order is the order bind finds the views, and the constructor only stores them;
   * it does no checks of its own.
   */
  private ActivityProductStockBinding(@NonNull LinearLayout rootView, @NonNull Toolbar baseToolbar,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerViewCate,
      @NonNull RecyclerView recyclerViewProduct, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvMultiStock, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.multipleStatusView = multipleStatusView;
    this.recyclerViewCate = recyclerViewCate;
    this.recyclerViewProduct = recyclerViewProduct;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvMultiStock = tvMultiStock;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; when attachToParent is true the root is added afterwards
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductStockBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the throw, with id
    // left on the lookup that returned null.
    missingId: {
      id = R.id.base_toolbar;
      Toolbar baseToolbar = (Toolbar) rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // recyclerViewCate and recyclerViewProduct are both RecyclerViews, told apart only by their
      // ids, so swapping the ids in the layout would bind each field to the other list without any
      // error.
      id = R.id.recyclerViewCate;
      RecyclerView recyclerViewCate = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCate == null) {
        break missingId;
      }

      id = R.id.recyclerViewProduct;
      RecyclerView recyclerViewProduct = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // searchLayout is cast to LinearLayout; if the layout uses another ViewGroup for this id,
      // bind throws ClassCastException rather than the missing-view error.
      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvMultiStock;
      TextView tvMultiStock = (TextView) rootView.findViewById(id);
      if (tvMultiStock == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root must be a LinearLayout to pass the cast.
      return new ActivityProductStockBinding((LinearLayout) rootView, baseToolbar,
          multipleStatusView, recyclerViewCate, recyclerViewProduct, refreshLayout, searchLayout,
          tvMultiStock, tvSave);
    }
    // For example, if tvMultiStock is absent, id was last set to R.id.tvMultiStock, so the
    // exception names it even though tvSave was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
