/*
 * Binds the dialog_settle_info layout, a LinearLayout root with nine required TextViews, from
 * tvAccountName to tvWithdrawPeriodTip. Both inflate overloads produce the tree from the layout
 * resource and call bind, which checks the nine ids one after another and constructs the binding
 * only when every one of them resolves. The binding holds only final references and exposes the
 * root through getRoot.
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

public final class DialogSettleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine fields share the TextView type, so only argument position in the constructor ties
   * each view to its field.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvMinOutBalance;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTakePhotos;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawPeriod;

  @NonNull
  public final TextView tvWithdrawPeriodTip;

  private DialogSettleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNo, @NonNull TextView tvBank,
      @NonNull TextView tvMinOutBalance, @NonNull TextView tvPeriod, @NonNull TextView tvTakePhotos,
      @NonNull TextView tvTitle, @NonNull TextView tvWithdrawPeriod,
      @NonNull TextView tvWithdrawPeriodTip) {
    this.rootView = rootView;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvBank = tvBank;
    this.tvMinOutBalance = tvMinOutBalance;
    this.tvPeriod = tvPeriod;
    this.tvTakePhotos = tvTakePhotos;
    this.tvTitle = tvTitle;
    this.tvWithdrawPeriod = tvWithdrawPeriod;
    this.tvWithdrawPeriodTip = tvWithdrawPeriodTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the root it received; ViewBinding's
    // getRoot is narrowed to LinearLayout here.
    return rootView;
  }

  @NonNull
  public static DialogSettleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the view is attached, if at all, by the explicit
    // addView below; with true and a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_settle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettleInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Worked case: if the layout defines every id except tvPeriod, five lookups run, the block
    // exits with id at R.id.tvPeriod, the thrown message names that entry, and tvTakePhotos onward
    // are never searched.
    missingId: {
      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvMinOutBalance;
      TextView tvMinOutBalance = rootView.findViewById(id);
      if (tvMinOutBalance == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTakePhotos;
      TextView tvTakePhotos = rootView.findViewById(id);
      if (tvTakePhotos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPeriod;
      TextView tvWithdrawPeriod = rootView.findViewById(id);
      if (tvWithdrawPeriod == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPeriodTip;
      TextView tvWithdrawPeriodTip = rootView.findViewById(id);
      if (tvWithdrawPeriodTip == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another type passes all
      // nine checks and only then throws ClassCastException.
      return new DialogSettleInfoBinding((LinearLayout) rootView, tvAccountName, tvAccountNo,
          tvBank, tvMinOutBalance, tvPeriod, tvTakePhotos, tvTitle, tvWithdrawPeriod,
          tvWithdrawPeriodTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
