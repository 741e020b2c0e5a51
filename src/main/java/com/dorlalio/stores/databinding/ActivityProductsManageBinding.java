/*
 * Wraps the inflated activity_products_manage layout and gives typed access to its ten required
 * views through final public fields. Callers either inflate through one of the inflate overloads
 * or pass an existing root to bind. Both paths end in bind, which finds every view by ID and
 * builds the instance only when all of them are present. The root must be a LinearLayout, and the
 * references never change once the binding is built.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductsManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerViewCate;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAddProduct;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final AppCompatTextView tvManage;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityProductsManageBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerViewCate,
      @NonNull RecyclerView recyclerViewProduct, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvAddProduct,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHide,
      @NonNull AppCompatTextView tvManage) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerViewCate = recyclerViewCate;
    this.recyclerViewProduct = recyclerViewProduct;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvAddProduct = tvAddProduct;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHide = tvHide;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent from which to build layout parameters for
    // the root, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which is
    // what bind must search. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_products_manage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if tvConfirm is absent, the seven earlier checks pass and id
    // ends as R.id.tvConfirm.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCate;
      RecyclerView recyclerViewCate = rootView.findViewById(id);
      if (recyclerViewCate == null) {
        break missingId;
      }

      id = R.id.recyclerViewProduct;
      RecyclerView recyclerViewProduct = rootView.findViewById(id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddProduct;
      AppCompatTextView tvAddProduct = rootView.findViewById(id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvManage;
      AppCompatTextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityProductsManageBinding((LinearLayout) rootView, multipleStatusView,
          recyclerViewCate, recyclerViewProduct, refreshLayout, tabLayout, tvAddProduct, tvCancel,
          tvConfirm, tvHide, tvManage);
    }
    // getResourceName turns the numeric ID into its package:type/name form, ending in id/tvConfirm
    // in that example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
