/*
 * Binds the view_common_price_input layout, an EditText and a TextView, inside a container the
 * caller supplies. inflate puts the layout's views into parent and binds parent itself, so getRoot
 * returns that container. bind fails with a NullPointerException naming the first of etPrice and
 * tvSymbol that is missing.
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

import java.util.Objects;

public final class ViewCommonPriceInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvSymbol;

  private ViewCommonPriceInputBinding(@NonNull View rootView, @NonNull EditText etPrice,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, since this binding has no parentless
    // inflate.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_common_price_input, parent);
    // bind searches parent, which now contains the inflated views, so the inflate return value is
    // not needed.
    return bind(parent);
  }

  @NonNull
  public static ViewCommonPriceInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new ViewCommonPriceInputBinding(rootView, etPrice, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
