/*
 * Binds the RecyclerView and the tvBgNo text view of view_refund_item. inflate adds the layout
 * into a required parent and binds against that parent, and bind throws naming the first of the
 * two IDs it cannot find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewRefundItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBgNo;

  private ViewRefundItemBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBgNo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBgNo = tvBgNo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_refund_item, parent);
    // parent serves as both the container and the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewRefundItemBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerView is missing, tvBgNo is never looked up, and id keeps the recyclerView ID for
    // the message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBgNo;
      TextView tvBgNo = rootView.findViewById(id);
      if (tvBgNo == null) {
        break missingId;
      }

      return new ViewRefundItemBinding(rootView, recyclerView, tvBgNo);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
