/*
 * Wraps the balance record detail layout, a ConstraintLayout root with account, payment-day,
 * progress, remark and type rows, amount, time and trade number texts and a withdraw progress
 * view, and keeps each child as a final field. Callers either use one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already have. bind looks up every
 * required child by id once, so later code reads fields instead of searching the tree again, and
 * it fails early when the layout lacks one of them.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.view.WithdrawProgressView;

public final class ActivityBalanceRecordDetailBinding implements ViewBinding {
  /**
   * The root of the tree that bind searched. It is private and returned by getRoot, so callers see
   * its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPaymentDay;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llType;

  /**
   * Holds the binding that BaseStatusBarBinding.bind built from the view with id titleBar, not
   * that view itself.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPaymentDay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WithdrawProgressView wdProgress;

  /**
   * The constructor is private, so bind is the only way to get an instance, which guarantees that
   * every field was found and is non-null.
   */
  private ActivityBalanceRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPaymentDay,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llType, @NonNull BaseStatusBarBinding titleBar,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvAmountType,
      @NonNull TextView tvCreateTime, @NonNull TextView tvPaymentDay, @NonNull TextView tvRemark,
      @NonNull TextView tvSymbol, @NonNull TextView tvTradeNo, @NonNull TextView tvType,
      @NonNull WithdrawProgressView wdProgress) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llPaymentDay = llPaymentDay;
    this.llProgress = llProgress;
    this.llRemark = llRemark;
    this.llType = llType;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvCreateTime = tvCreateTime;
    this.tvPaymentDay = tvPaymentDay;
    this.tvRemark = tvRemark;
    this.tvSymbol = tvSymbol;
    this.tvTradeNo = tvTradeNo;
    this.tvType = tvType;
    this.wdProgress = wdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is false here and done by hand below, so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_balance_record_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first id that finds nothing, so if
   * several are missing only the first is reported; for example, if tvAmount and tvType are both
   * absent, the message names tvAmount.
   */
  @NonNull
  public static ActivityBalanceRecordDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.llAccount;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llPaymentDay;
      LinearLayout llPaymentDay = rootView.findViewById(id);
      if (llPaymentDay == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // titleBar is fetched as a plain View and then passed to BaseStatusBarBinding.bind, so a
      // missing titleBar view is reported here by its id before the nested bind is ever called.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountType;
      TextView tvAmountType = rootView.findViewById(id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvPaymentDay;
      TextView tvPaymentDay = rootView.findViewById(id);
      if (tvPaymentDay == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTradeNo;
      TextView tvTradeNo = rootView.findViewById(id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wdProgress;
      WithdrawProgressView wdProgress = rootView.findViewById(id);
      if (wdProgress == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityBalanceRecordDetailBinding((ConstraintLayout) rootView, llAccount,
          llPaymentDay, llProgress, llRemark, llType, binding_titleBar, tvAccount, tvAmount,
          tvAmountType, tvCreateTime, tvPaymentDay, tvRemark, tvSymbol, tvTradeNo, tvType,
          wdProgress);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
