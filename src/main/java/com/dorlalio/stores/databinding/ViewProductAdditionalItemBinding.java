/*
 * Gives typed access to the five child views of view_product_additional_item, among them a
 * quantity EditText and a price input. inflate adds the layout's views straight into the given
 * parent and passes that parent to bind, so the parent itself is the root. bind looks each view up
 * by ID in a fixed order and throws on the first one it cannot find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonPriceInputView;
import com.dorlalio.stores.widget.StoreInputTextView;

import java.util.Objects;

public final class ViewProductAdditionalItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a view created by
   * this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final CommonPriceInputView pvPrice;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ViewProductAdditionalItemBinding(@NonNull View rootView, @NonNull EditText etQuantity,
      @NonNull CommonPriceInputView pvPrice, @NonNull TextView tvDelete,
      @NonNull StoreInputTextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.pvPrice = pvPrice;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", because the layout's views have to be attached
    // somewhere before bind can find them.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent,
    // so the returned view is not kept.
    inflater.inflate(R.layout.view_product_additional_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductAdditionalItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that came back
    // null.
    missingId: {
      id = R.id.etQuantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.pvPrice;
      CommonPriceInputView pvPrice = rootView.findViewById(id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      StoreInputTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProductAdditionalItemBinding(rootView, etQuantity, pvPrice, tvDelete, tvName,
          tvTitle);
    }
    // The numeric ID is turned into its resource name so the message names the missing view
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
