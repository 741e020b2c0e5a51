/*
 * Holds typed references to the eleven views with ids in the activity_deduction layout, among them
 * two radio buttons and their RadioGroup, two text inputs and a rounded image. The inflate
 * overloads create the tree and hand its root to bind. bind finds every view in a fixed order and
 * builds the instance through the private constructor, or throws an error naming the first id it
 * could not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDeductionBinding implements ViewBinding {
  /**
   * The root, which bind casts to LinearLayout; it is a different view from the inner
   * llAccountInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbAds and cbOthers are found by id from the root, not through rgReductionType, so bind
   * resolves them wherever they sit in the tree.
   */
  @NonNull
  public final RadioButton cbAds;

  @NonNull
  public final RadioButton cbOthers;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final RadioGroup rgReductionType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSymbol;

  private ActivityDeductionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbAds,
      @NonNull RadioButton cbOthers, @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull RoundedImageView ivPicture, @NonNull LinearLayout llAccountInfo,
      @NonNull RadioGroup rgReductionType, @NonNull TextView tvConfirm,
      @NonNull TextView tvMaxAmount, @NonNull TextView tvName, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.cbAds = cbAds;
    this.cbOthers = cbOthers;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.ivPicture = ivPicture;
    this.llAccountInfo = llAccountInfo;
    this.rgReductionType = rgReductionType;
    this.tvConfirm = tvConfirm;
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
  public static ActivityDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. With attachToParent
   * true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if etRemark were absent, cbAds, cbOthers and etAmount are found, the fourth check
   * breaks out, and the message names etRemark's resource even if later ids are also missing.
   */
  @NonNull
  public static ActivityDeductionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.cbAds;
      RadioButton cbAds = rootView.findViewById(id);
      if (cbAds == null) {
        break missingId;
      }

      id = R.id.cbOthers;
      RadioButton cbOthers = rootView.findViewById(id);
      if (cbOthers == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      // RoundedImageView comes from a library, and the view under this id must be that class or
      // the assignment throws ClassCastException before the null check.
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

      id = R.id.rgReductionType;
      RadioGroup rgReductionType = rootView.findViewById(id);
      if (rgReductionType == null) {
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

      // Reached only when all eleven lookups succeeded. The root cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivityDeductionBinding((LinearLayout) rootView, cbAds, cbOthers, etAmount,
          etRemark, ivPicture, llAccountInfo, rgReductionType, tvConfirm, tvMaxAmount, tvName,
          tvSymbol);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
