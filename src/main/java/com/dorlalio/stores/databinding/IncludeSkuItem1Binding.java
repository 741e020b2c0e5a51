/*
 * Holds the root LinearLayout of the include_sku_item1 layout with its stock input, price input
 * view and stock title, so callers reach these children through final fields instead of looking
 * them up again. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every child once and either returns a complete instance or throws an exception naming the first
 * child it could not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonPriceInputView;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class IncludeSkuItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final CommonPriceInputView pvPrice;

  @NonNull
  public final TextView tvStockTitle;

  private IncludeSkuItem1Binding(@NonNull LinearLayout rootView, @NonNull EditText etStock,
      @NonNull CommonPriceInputView pvPrice, @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.etStock = etStock;
    this.pvPrice = pvPrice;
    this.tvStockTitle = tvStockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSkuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSkuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the view gets layout params
    // suited to that parent but is not added to it; the addView call below does the attaching,
    // which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_sku_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkuItem1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just tried, so after a break it names the first absent
    // view; for example, if etStock resolves but pvPrice does not, the message reports pvPrice and
    // tvStockTitle is never searched.
    missingId: {
      id = R.id.etStock;
      EditText etStock = rootView.findViewById(id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.pvPrice;
      CommonPriceInputView pvPrice = rootView.findViewById(id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = rootView.findViewById(id);
      if (tvStockTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new IncludeSkuItem1Binding((LinearLayout) rootView, etStock, pvPrice, tvStockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
