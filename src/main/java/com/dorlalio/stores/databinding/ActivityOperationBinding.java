/*
 * Wraps the operation screen's activity_operation layout, exposing its LinearLayout root and
 * twelve child views. Among them are a price EditText, a CommonPriceInputView, a SwitchMaterial
 * and several labels. inflate builds the layout and calls bind, which resolves the twelve ids in a
 * fixed order, stops at the first one with no matching view and throws a NullPointerException
 * naming it. Only a tree where all twelve are found produces a binding, so each field is non-null
 * and stays fixed for the binding's lifetime.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull

  public final LinearLayout llSetPrice;

  @NonNull
  public final CommonPriceInputView pvPrice;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFixedAmount;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvProportionType;

  @NonNull
  public final TextView tvSetPrice;

  @NonNull

  public final TextView tvSymbol;

  /**
   * Typed as a plain View, so the layout may use any widget for this id without changing the
   * binding.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * Many parameters share the TextView type, so swapping two of them here or in bind's call
   * compiles without error yet wires fields to the wrong views. The order must match bind's return
   * statement.
   */
  private ActivityOperationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPrice,@NonNull LinearLayout llSetPrice, @NonNull CommonPriceInputView pvPrice,
      @NonNull SwitchMaterial switchView, @NonNull TextView tvAmountType,
      @NonNull TextView tvCommit, @NonNull TextView tvFixedAmount, @NonNull TextView tvProportion,
      @NonNull TextView tvProportionType, @NonNull TextView tvSetPrice,@NonNull  TextView tvSymbol,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.llSetPrice = llSetPrice;
    this.pvPrice = pvPrice;
    this.switchView = switchView;
    this.tvAmountType = tvAmountType;
    this.tvCommit = tvCommit;
    this.tvFixedAmount = tvFixedAmount;
    this.tvProportion = tvProportion;
    this.tvProportionType = tvProportionType;
    this.tvSetPrice = tvSetPrice;
    this.tvSymbol = tvSymbol;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id still naming that view. With tvCommit and tvSymbol both
    // missing, tvCommit is reported because it is checked first.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.llSetPrice;
      LinearLayout llSetPrice = rootView.findViewById(id);
      if (llSetPrice == null) {
        break missingId;
      }

      id = R.id.pvPrice;
      CommonPriceInputView pvPrice = rootView.findViewById(id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchMaterial switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvAmountType;
      TextView tvAmountType = rootView.findViewById(id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvFixedAmount;
      TextView tvFixedAmount = rootView.findViewById(id);
      if (tvFixedAmount == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvProportionType;
      TextView tvProportionType = rootView.findViewById(id);
      if (tvProportionType == null) {
        break missingId;
      }

      id = R.id.tvSetPrice;
      TextView tvSetPrice = rootView.findViewById(id);
      if (tvSetPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // twelve lookups pass.
      return new ActivityOperationBinding((LinearLayout) rootView, etPrice,llSetPrice, pvPrice,
          switchView, tvAmountType, tvCommit, tvFixedAmount, tvProportion, tvProportionType,
          tvSetPrice, tvSymbol,viewDivider1);
    }
    // getResourceName gives the package:id/entry form, so the message ends in, for example,
    // id/tvSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
