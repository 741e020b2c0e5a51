/*
 * Wraps the order bar code layout, whose views are inflated straight into a caller-supplied parent
 * rather than into a root of their own. inflate therefore requires the parent, lets the inflater
 * attach the views to it, and binds the parent, which becomes the root. bind looks up the image,
 * the tips container and both text views in order, returning a binding only if all four are found
 * and otherwise throwing with the first missing id.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewOrderBarCodeBinding implements ViewBinding {
  /**
   * After inflate this is the parent container itself, so getRoot returns a view that may also
   * hold unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderProductItemBarCodeImg;

  @NonNull
  public final LinearLayout orderProductItemBarCodeTips;

  @NonNull
  public final TextView orderProductItemBarCodeTxt;

  @NonNull
  public final TextView orderProductItemOldBarCodeTxt;

  private ViewOrderBarCodeBinding(@NonNull View rootView,
      @NonNull ImageView orderProductItemBarCodeImg,
      @NonNull LinearLayout orderProductItemBarCodeTips,
      @NonNull TextView orderProductItemBarCodeTxt,
      @NonNull TextView orderProductItemOldBarCodeTxt) {
    this.rootView = rootView;
    this.orderProductItemBarCodeImg = orderProductItemBarCodeImg;
    this.orderProductItemBarCodeTips = orderProductItemBarCodeTips;
    this.orderProductItemBarCodeTxt = orderProductItemBarCodeTxt;
    this.orderProductItemOldBarCodeTxt = orderProductItemOldBarCodeTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent; without a parent there would be nothing to attach the
    // views to or to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_bar_code, parent);
    return ViewOrderBarCodeBinding.bind(parent);
  }

  @NonNull
  public static ViewOrderBarCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.orderProductItemBarCodeImg;
      ImageView orderProductItemBarCodeImg = rootView.findViewById(id);
      if (orderProductItemBarCodeImg == null) {
        break missingId;
      }

      id = R.id.orderProductItemBarCodeTips;
      LinearLayout orderProductItemBarCodeTips = rootView.findViewById(id);
      if (orderProductItemBarCodeTips == null) {
        break missingId;
      }

      id = R.id.orderProductItemBarCodeTxt;
      TextView orderProductItemBarCodeTxt = rootView.findViewById(id);
      if (orderProductItemBarCodeTxt == null) {
        break missingId;
      }

      id = R.id.orderProductItemOldBarCodeTxt;
      TextView orderProductItemOldBarCodeTxt = rootView.findViewById(id);
      if (orderProductItemOldBarCodeTxt == null) {
        break missingId;
      }

      return new ViewOrderBarCodeBinding(rootView, orderProductItemBarCodeImg,
          orderProductItemBarCodeTips, orderProductItemBarCodeTxt, orderProductItemOldBarCodeTxt);
    }
    // For example, if only orderProductItemBarCodeTxt is missing, the first two lookups pass and
    // id holds its value here, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
