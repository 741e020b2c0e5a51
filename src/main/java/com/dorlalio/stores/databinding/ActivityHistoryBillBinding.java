/*
 * Collects the views of the activity_history_bill layout into one object, so callers reach each
 * widget through a typed final field instead of repeated lookups. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds every required child by
 * id, casts the root to LinearLayout and builds the instance through the private constructor. A
 * binding is filled once and its fields never change afterwards. If the layout lacks any of the
 * nine looked-up ids, bind throws rather than returning a partial binding.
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

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHistoryBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final MultipleStatusView multipleStatusView2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityHistoryBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView ivBack, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llTitleBar, @NonNull MultipleStatusView multipleStatusView2,
      @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.llTitleBar = llTitleBar;
    this.multipleStatusView2 = multipleStatusView2;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here; the view
    // is added separately below and then bound, giving one bind path for both cases.
    View root = inflater.inflate(R.layout.activity_history_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so on failure it names the first missing view in this
      // order; if ivBack and tvTotal are both absent, id still holds R.id.ivBack when the block is
      // left.
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.multipleStatusView2;
      MultipleStatusView multipleStatusView2 = rootView.findViewById(id);
      if (multipleStatusView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the layout root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityHistoryBillBinding((LinearLayout) rootView, contentView, ivBack, llHeader,
          llTitleBar, multipleStatusView2, recyclerView2, refreshLayout, tvTitle, tvTotal);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
