/*
 * Gives typed access to the ten child views of the activity_withdraw layout, among them an amount
 * input, a picture, and several text fields. inflate builds the tree and passes its root to bind.
 * bind looks up each view by id in a fixed order and leaves at the first one missing. The private
 * constructor therefore receives only non-null views. The root must be a LinearLayout because bind
 * casts it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clReply;

  /**
   * An EditText, so the amount input can be read and edited through this field once the binding
   * exists.
   */
  @NonNull
  public final EditText etAmount;

  /**
   * Typed with RoundedImageView from the external roundedimageview library, so a plain ImageView
   * under that id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final TextView tvCannotWithdraw;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clReply,
      @NonNull EditText etAmount, @NonNull RoundedImageView ivPicture,
      @NonNull LinearLayout llAccountInfo, @NonNull TextView tvCannotWithdraw,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.etAmount = etAmount;
    this.ivPicture = ivPicture;
    this.llAccountInfo = llAccountInfo;
    this.tvCannotWithdraw = tvCannotWithdraw;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvMaxAmount = tvMaxAmount;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root and not the parent; bind
    // relies on getting the root.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this line dereferences it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the one to report.
    int id;
    // Each id is recorded before its lookup. For example, if tvMaxAmount is absent, the first
    // seven lookups succeed, id is left as R.id.tvMaxAmount, and tvName and tvSymbol are never
    // looked up.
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

      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llAccountInfo;
      LinearLayout llAccountInfo = rootView.findViewById(id);
      if (llAccountInfo == null) {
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

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMaxAmount;
      TextView tvMaxAmount = rootView.findViewById(id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views, and throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, clReply, etAmount, ivPicture,
          llAccountInfo, tvCannotWithdraw, tvConfirm, tvContent, tvMaxAmount, tvName, tvSymbol);
    }
    // Converts the id into its resource name so that the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding never exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
