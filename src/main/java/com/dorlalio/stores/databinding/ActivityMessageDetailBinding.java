/*
 * Binds the five child views of the activity_message_detail layout, a PictureLayout and four
 * TextViews, to fields under a LinearLayout root. The inflate overloads build the tree and
 * delegate to bind. bind either returns a binding with every field filled or throws naming the
 * first id it could not find.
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
import com.dorlalio.stores.widget.PictureLayout;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PictureLayout pictureLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoPicture;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each view for null. The four TextView parameters have the
   * same type, so their order must follow the call in bind exactly.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PictureLayout pictureLayout, @NonNull TextView tvContent,
      @NonNull TextView tvNoPicture, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pictureLayout = pictureLayout;
    this.tvContent = tvContent;
    this.tvNoPicture = tvNoPicture;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so that its layout params are used. Attaching happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks views in declaration order, pictureLayout first and tvTitle last. If, say, both
    // tvTime and tvTitle are missing, the error names tvTime, because the first break stops the
    // search.
    missingId: {
      id = R.id.pictureLayout;
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoPicture;
      TextView tvNoPicture = rootView.findViewById(id);
      if (tvNoPicture == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, pictureLayout, tvContent,
          tvNoPicture, tvTime, tvTitle);
    }
    // Reports the missing view by its resource name rather than its number. The error is typed as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
