/*
 * Gives typed access to the views of the activity_permission_list layout, a LinearLayout holding a
 * title TextView, a plain View and seven PermissionsItemView rows. inflate builds the tree and
 * passes its root to bind. bind checks each id in order and throws with the first missing one's
 * resource name; if none is missing, the private constructor stores the views as final fields.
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
import com.dorlalio.stores.module.mine.view.PermissionsItemView;

public final class ActivityPermissionListBinding implements ViewBinding {
  /**
   * Private root, typed LinearLayout because bind casts to it; read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PermissionsItemView backView;

  @NonNull
  public final PermissionsItemView cameraView;

  @NonNull
  public final View imisLine;

  @NonNull
  public final PermissionsItemView imsiView;

  @NonNull
  public final PermissionsItemView locationView;

  @NonNull
  public final PermissionsItemView powerView;

  @NonNull
  public final PermissionsItemView storageView;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final PermissionsItemView videoView;

  private ActivityPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull PermissionsItemView backView, @NonNull PermissionsItemView cameraView,
      @NonNull View imisLine, @NonNull PermissionsItemView imsiView,
      @NonNull PermissionsItemView locationView, @NonNull PermissionsItemView powerView,
      @NonNull PermissionsItemView storageView, @NonNull TextView tvListTitle,
      @NonNull PermissionsItemView videoView) {
    this.rootView = rootView;
    this.backView = backView;
    this.cameraView = cameraView;
    this.imisLine = imisLine;
    this.imsiView = imsiView;
    this.locationView = locationView;
    this.powerView = powerView;
    this.storageView = storageView;
    this.tvListTitle = tvListTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since attaching calls parent.addView
   * directly. The root is inflated detached, so inflate returns it rather than parent.
   */
  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set, so only the first missing id in
    // this order is reported.
    missingId: {
      id = R.id.backView;
      PermissionsItemView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PermissionsItemView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class satisfies this id; only its absence
      // fails.
      id = R.id.imisLine;
      View imisLine = rootView.findViewById(id);
      if (imisLine == null) {
        break missingId;
      }

      id = R.id.imsiView;
      PermissionsItemView imsiView = rootView.findViewById(id);
      if (imsiView == null) {
        break missingId;
      }

      id = R.id.locationView;
      PermissionsItemView locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.powerView;
      PermissionsItemView powerView = rootView.findViewById(id);
      if (powerView == null) {
        break missingId;
      }

      id = R.id.storageView;
      PermissionsItemView storageView = rootView.findViewById(id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PermissionsItemView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPermissionListBinding((LinearLayout) rootView, backView, cameraView,
          imisLine, imsiView, locationView, powerView, storageView, tvListTitle, videoView);
    }
    // For example, a layout without videoView passes the first seven checks and then produces a
    // message whose resource name ends in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
