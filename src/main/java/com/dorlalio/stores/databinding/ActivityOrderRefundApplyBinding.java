/*
 * Gives typed access to the views of the refund application layout. inflate builds
 * R.layout.activity_order_refund_apply and passes the root to bind. bind finds each of the eleven
 * child views by id, in the order the constructor takes them, and returns a binding only if every
 * one is present. The public fields are final and set once in the constructor, so they keep
 * pointing at the same views for the life of the binding.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * Instances come only from bind, which checks every field's view for null first, so no public
 * field is null on a returned binding.
 */
public final class ActivityOrderRefundApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivPriceTip;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewReason;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRefundAll;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundRebate;

  @NonNull
  public final TextView tvRefundRebateTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderRefundApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivPriceTip, @NonNull LinearLayout llProducts,
      @NonNull RecyclerView recyclerViewProducts, @NonNull RecyclerView recyclerViewReason,
      @NonNull TextView tvCommit, @NonNull TextView tvRefundAll, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundRebate, @NonNull TextView tvRefundRebateTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivPriceTip = ivPriceTip;
    this.llProducts = llProducts;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewReason = recyclerViewReason;
    this.tvCommit = tvCommit;
    this.tvRefundAll = tvRefundAll;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundRebate = tvRefundRebate;
    this.tvRefundRebateTips = tvRefundRebateTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps none of its layout_ attributes from the XML and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only attaches when told to, so the returned view is always the layout's own
    // root. That root is what bind needs, because bind searches its descendants and casts it.
    View root = inflater.inflate(R.layout.activity_order_refund_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etReason;
      // findViewById also checks the root itself, but here it is expected to find a descendant; a
      // null result for any id ends the whole block.
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivPriceTip;
      ImageView ivPriceTip = rootView.findViewById(id);
      if (ivPriceTip == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = rootView.findViewById(id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = rootView.findViewById(id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewReason;
      RecyclerView recyclerViewReason = rootView.findViewById(id);
      if (recyclerViewReason == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvRefundAll;
      TextView tvRefundAll = rootView.findViewById(id);
      if (tvRefundAll == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundRebate;
      TextView tvRefundRebate = rootView.findViewById(id);
      if (tvRefundRebate == null) {
        break missingId;
      }

      id = R.id.tvRefundRebateTips;
      TextView tvRefundRebateTips = rootView.findViewById(id);
      if (tvRefundRebateTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups passed at this point. The cast still requires the root to be a
      // LinearLayout; any other root type fails here with ClassCastException instead of the
      // NullPointerException below.
      return new ActivityOrderRefundApplyBinding((LinearLayout) rootView, etReason, ivPriceTip,
          llProducts, recyclerViewProducts, recyclerViewReason, tvCommit, tvRefundAll, tvRefundAmount,
          tvRefundRebate, tvRefundRebateTips, tvTitle);
    }
    // Only the first missing view is reported. For example, if tvCommit and tvTitle are both
    // absent, the break happens at tvCommit with id set to R.id.tvCommit, so the message names
    // tvCommit and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
