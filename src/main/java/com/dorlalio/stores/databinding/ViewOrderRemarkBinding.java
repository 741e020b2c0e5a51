/*
 * Finds the remark title, the note flex-box value and a second text value in an order remark
 * layout and holds them with the root view. Inflation attaches the layout to the given parent,
 * which then serves as the root that bind searches. Binding checks the three views in a fixed
 * order and stops at the first absent one.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.NoteFlexBoxView;

import java.util.Objects;

public final class ViewOrderRemarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderRemarkTitle;

  @NonNull
  public final NoteFlexBoxView orderRemarkValue;

  @NonNull
  public final TextView orderRemarkValue2;

  private ViewOrderRemarkBinding(@NonNull View rootView, @NonNull TextView orderRemarkTitle,
      @NonNull NoteFlexBoxView orderRemarkValue, @NonNull TextView orderRemarkValue2) {
    this.rootView = rootView;
    this.orderRemarkTitle = orderRemarkTitle;
    this.orderRemarkValue = orderRemarkValue;
    this.orderRemarkValue2 = orderRemarkValue2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is added to parent instead of being returned as its own root, so parent is what
    // bind must search.
    inflater.inflate(R.layout.view_order_remark, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderRemarkBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being sought; if the title and flex box exist but orderRemarkValue2 does
    // not, the break leaves id on orderRemarkValue2.
    missingId: {
      id = R.id.orderRemarkTitle;
      TextView orderRemarkTitle = rootView.findViewById(id);
      if (orderRemarkTitle == null) {
        break missingId;
      }

      id = R.id.orderRemarkValue;
      NoteFlexBoxView orderRemarkValue = rootView.findViewById(id);
      if (orderRemarkValue == null) {
        break missingId;
      }

      id = R.id.orderRemarkValue2;
      TextView orderRemarkValue2 = rootView.findViewById(id);
      if (orderRemarkValue2 == null) {
        break missingId;
      }

      return new ViewOrderRemarkBinding(rootView, orderRemarkTitle, orderRemarkValue,
          orderRemarkValue2);
    }
    // Converts the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
