/*
 * Wraps the history-bill-order row, a LinearLayout holding amount, order number, order type and
 * view texts. The two inflate overloads and a direct bind call all produce a holder only through
 * bind. bind resolves the four children in a fixed order and fails on the first one it cannot
 * find.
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

/**
 * A holder is tied to the single row it was bound from; reusing it for another inflated row would
 * still point at the old views.
 */
public final class ItemRecyclerHistoryBillOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvView;

  private ItemRecyclerHistoryBillOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvView = tvView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHistoryBillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHistoryBillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so bind always gets the row root; attaching is
    // a separate addView that assumes a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_history_bill_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHistoryBillOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Four lookups in field order: amount, order number, order type, view. A row missing only
    // tvView passes the first three and breaks on the last.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; reaching this line means all four text views were
      // found.
      return new ItemRecyclerHistoryBillOrderBinding((LinearLayout) rootView, tvAmount, tvOrderNo,
          tvOrderType, tvView);
    }
    // getResourceName gives the package-qualified entry name for the failed id, which makes the
    // thrown message name the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
