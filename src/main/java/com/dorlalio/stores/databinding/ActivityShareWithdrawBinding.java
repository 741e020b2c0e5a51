/*
 * Binds the share-withdraw layout, whose root is a LinearLayout, to six children: a nested
 * LinearLayout, the etAmount EditText and four TextViews. inflate creates the layout without
 * attaching it, adds it to the parent only on request, then calls bind, which resolves each id in
 * order and throws a NullPointerException naming the first id missing.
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

public final class ActivityShareWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clReply;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvCannotWithdraw;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvSymbol;

  private ActivityShareWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clReply, @NonNull EditText etAmount,
      @NonNull TextView tvCannotWithdraw, @NonNull TextView tvConfirm,
      @NonNull TextView tvMaxAmount, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.etAmount = etAmount;
    this.tvCannotWithdraw = tvCannotWithdraw;
    this.tvConfirm = tvConfirm;
    this.tvMaxAmount = tvMaxAmount;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, so bind receives
    // the layout's own root; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_share_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so an attached root is bound the same way as a
    // detached one.
    return bind(root);
  }

  @NonNull
  public static ActivityShareWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clReply;
      LinearLayout clReply = rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvCannotWithdraw;
      TextView tvCannotWithdraw = rootView.findViewById(id);
      if (tvCannotWithdraw == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMaxAmount;
      TextView tvMaxAmount = rootView.findViewById(id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityShareWithdrawBinding((LinearLayout) rootView, clReply, etAmount,
          tvCannotWithdraw, tvConfirm, tvMaxAmount, tvSymbol);
    }
    // If etAmount is missing, clReply has already been found, id equals R.id.etAmount, and the
    // four TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
