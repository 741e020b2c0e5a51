/*
 * Gives typed access to the four id-bearing views of the activity_permission_set layout under its
 * LinearLayout root. inflate creates the tree and defers to bind. bind finds each id in order and
 * throws naming the first missing one; if all are found, the private constructor stores the four
 * views in final fields.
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

public final class ActivityPermissionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout, so bind fails with ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ConstraintLayout llPermissionSetting;

  @NonNull
  public final TextView tvPermissionSet;

  @NonNull
  public final TextView tvPermissionTitle1;

  @NonNull
  public final TextView tvStatus;

  private ActivityPermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llPermissionSetting, @NonNull TextView tvPermissionSet,
      @NonNull TextView tvPermissionTitle1, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llPermissionSetting = llPermissionSetting;
    this.tvPermissionSet = tvPermissionSet;
    this.tvPermissionTitle1 = tvPermissionTitle1;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating detached makes inflate return
   * the layout root, which bind then requires to be a LinearLayout.
   */
  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups in field order; a break leaves id at the failing one. For example, with only
    // tvStatus absent the first three succeed and the message names id/tvStatus.
    missingId: {
      id = R.id.llPermissionSetting;
      ConstraintLayout llPermissionSetting = rootView.findViewById(id);
      if (llPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tvPermissionSet;
      TextView tvPermissionSet = rootView.findViewById(id);
      if (tvPermissionSet == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle1;
      TextView tvPermissionTitle1 = rootView.findViewById(id);
      if (tvPermissionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityPermissionSetBinding((LinearLayout) rootView, llPermissionSetting,
          tvPermissionSet, tvPermissionTitle1, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
