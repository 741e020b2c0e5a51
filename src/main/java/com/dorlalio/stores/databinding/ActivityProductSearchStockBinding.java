/*
 * Binds the activity_product_search_stock layout: a LinearLayout root with a Toolbar, an EditText,
 * a MultipleStatusView, a RecyclerView and a SmartRefreshLayout. inflate creates the view tree and
 * passes it to bind. bind checks each required id in turn and returns an instance only when all
 * five are found, so the public fields are never null. Once built, the binding holds only fixed
 * references and keeps no other state.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductSearchStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final EditText editName;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Reached only from bind, which passes views it has already null-checked.
   */
  private ActivityProductSearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull EditText editName,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerViewProduct,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.editName = editName;
    this.multipleStatusView = multipleStatusView;
    this.recyclerViewProduct = recyclerViewProduct;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach step; the caller is responsible for
    // putting getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the parent is used only for LayoutParams. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_product_search_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchStockBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the lookup that failed, and the code after
    // the block reports it.
    missingId: {
      // The resource is base_toolbar while the field is baseToolbar, so a failure message shows
      // the underscore form from the resources.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = (Toolbar) rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = (EditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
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

      // Reaching this line means all five lookups succeeded. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityProductSearchStockBinding((LinearLayout) rootView, baseToolbar, editName,
          multipleStatusView, recyclerViewProduct, refreshLayout);
    }
    // The NullPointerException carries the full resource name of the first absent view, for
    // example the editName id when only the toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
