/*
 * Binds the order item refund layout by inflating its views into a required parent and then
 * treating that parent as the root. bind collects the refund reason and time texts, the symbol and
 * title texts and a divider view, checking each id in turn; the first one not found stops the
 * lookup and is reported in a NullPointerException.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewOrderItemRefundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderItemRefundReasonValue;

  @NonNull
  public final TextView orderItemRefundTime;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ViewOrderItemRefundBinding(@NonNull View rootView,
      @NonNull TextView orderItemRefundReasonValue, @NonNull TextView orderItemRefundTime,
      @NonNull TextView tvSymbol, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.orderItemRefundReasonValue = orderItemRefundReasonValue;
    this.orderItemRefundTime = orderItemRefundTime;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view passed directly to bind.
    return rootView;
  }

  @NonNull
  public static ViewOrderItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the new views to parent; bind then searches parent, where
    // they now live.
    inflater.inflate(R.layout.view_order_item_refund, parent);
    return ViewOrderItemRefundBinding.bind(parent);
  }

  @NonNull
  public static ViewOrderItemRefundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups follow the constructor's argument order, so which id gets reported when several are
    // absent depends on this sequence.
    missingId: {
      id = R.id.orderItemRefundReasonValue;
      TextView orderItemRefundReasonValue = rootView.findViewById(id);
      if (orderItemRefundReasonValue == null) {
        break missingId;
      }

      id = R.id.orderItemRefundTime;
      TextView orderItemRefundTime = rootView.findViewById(id);
      if (orderItemRefundTime == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewOrderItemRefundBinding(rootView, orderItemRefundReasonValue,
          orderItemRefundTime, tvSymbol, tvTitle, viewDivider);
    }
    // getResourceName yields the package-qualified name, so a missing tvTitle, for example, is
    // reported by its full resource name instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
