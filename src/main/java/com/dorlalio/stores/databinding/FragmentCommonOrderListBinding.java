/*
 * Binds the fragment_common_order_list layout, whose root is a SmartRefreshLayout wrapping an
 * order RecyclerView. Only the RecyclerView is looked up by ID. The refresh field reuses the root,
 * so getRoot() and commonOrderListRefresh return the same object. If the RecyclerView is missing,
 * a NullPointerException names its ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonOrderListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonOrderListContent;

  @NonNull
  public final SmartRefreshLayout commonOrderListRefresh;

  private FragmentCommonOrderListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView commonOrderListContent,
      @NonNull SmartRefreshLayout commonOrderListRefresh) {
    this.rootView = rootView;
    this.commonOrderListContent = commonOrderListContent;
    this.commonOrderListRefresh = commonOrderListRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent needs a non-null parent,
    // since addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_common_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonOrderListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commonOrderListContent;
      // This is the only ID lookup, so it is the only ID the missing-view error can ever name.
      RecyclerView commonOrderListContent = rootView.findViewById(id);
      if (commonOrderListContent == null) {
        break missingId;
      }

      // The refresh layout is the root view itself.
      SmartRefreshLayout commonOrderListRefresh = (SmartRefreshLayout) rootView;

      // Both casts act on the same rootView. A root of any other class throws ClassCastException
      // here, after the RecyclerView check has passed.
      return new FragmentCommonOrderListBinding((SmartRefreshLayout) rootView,
          commonOrderListContent, commonOrderListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
