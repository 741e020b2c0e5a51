/*
 * Binds the activity_print_cloud_add layout, exposing three EditText inputs, two ImageViews, a
 * LinearLayout and two TextViews below a LinearLayout root. bind resolves all eight children by id
 * in declaration order and constructs the binding only if each one exists. The inflate overloads
 * inflate the layout and then go through bind.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityPrintCloudAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTerminalID;

  @NonNull
  public final EditText editTerminalKey;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Kept private so a binding cannot exist with an unchecked reference; bind is its only caller.
   */
  private ActivityPrintCloudAddBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull EditText editTerminalID, @NonNull EditText editTerminalKey,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull LinearLayout numLayout,
      @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editName = editName;
    this.editTerminalID = editTerminalID;
    this.editTerminalKey = editTerminalKey;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.numLayout = numLayout;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCloudAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCloudAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. The parent supplies layout
    // parameters, and the view is added right after.
    View root = inflater.inflate(R.layout.activity_print_cloud_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCloudAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before calling findViewById, so the labeled break carries the failing id
    // out of the block. If editName through numLayout exist but tvNum does not, id equals
    // R.id.tvNum and tvSubmit is never looked up.
    missingId: {
      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editTerminalID;
      EditText editTerminalID = rootView.findViewById(id);
      if (editTerminalID == null) {
        break missingId;
      }

      id = R.id.editTerminalKey;
      EditText editTerminalKey = rootView.findViewById(id);
      if (editTerminalKey == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout. Any other type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityPrintCloudAddBinding((LinearLayout) rootView, editName, editTerminalID,
          editTerminalKey, ivAdd, ivReduce, numLayout, tvNum, tvSubmit);
    }
    // getResourceName gives the full package:type/entry form of the id, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
