/*
 * Gives typed access to the five child views of the mine body item layout, whose root must be a
 * LinearLayout. Both inflate overloads create the view tree without attaching it during inflation,
 * optionally add it to the parent afterward, and then pass the new root to bind. bind searches the
 * tree for each required id in order and builds the binding, or throws naming the first id not
 * found.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewMineBodyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SwitchMaterial switchImage;

  @NonNull
  public final TextView tvRight;

  private ViewMineBodyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivForward, @NonNull ImageView leftImage,
      @NonNull SwitchMaterial switchImage, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.content = content;
    this.ivForward = ivForward;
    this.leftImage = leftImage;
    this.switchImage = switchImage;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply matching LayoutParams; attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_body_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineBodyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.switchImage;
      SwitchMaterial switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout makes it
      // throw ClassCastException instead of the missing-view error.
      return new ViewMineBodyItemBinding((LinearLayout) rootView, content, ivForward, leftImage,
          switchImage, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
