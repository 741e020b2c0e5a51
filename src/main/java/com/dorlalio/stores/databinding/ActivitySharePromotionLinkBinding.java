/*
 * Binds the share-promotion-link layout, a LinearLayout root, to eight typed children including a
 * divider View, a RoundedImageView, a RecyclerView and an included title layout. A binding comes
 * from inflate, which inflates the layout unattached and optionally adds it to a parent before
 * calling bind, or from bind directly on an existing root. bind checks ids in a fixed order and
 * throws a NullPointerException for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySharePromotionLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because the lookup needs no subclass; any view carrying the divider1 id
   * satisfies it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundedImageView ivShareImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding produced from the included title layout view, not the view itself.
   */
  @NonNull
  public final BaseStatusBarBinding titleLayout;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTitle;

  private ActivitySharePromotionLinkBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull ImageView ivIcon, @NonNull RoundedImageView ivShareImg,
      @NonNull RecyclerView recyclerView, @NonNull BaseStatusBarBinding titleLayout,
      @NonNull TextView tvShare, @NonNull TextView tvShareContent, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivIcon = ivIcon;
    this.ivShareImg = ivShareImg;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvShare = tvShare;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePromotionLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePromotionLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // what bind needs; the branch below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_share_promotion_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePromotionLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShareImg;
      RoundedImageView ivShareImg = rootView.findViewById(id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Stored in place of the raw view; if this nested bind throws, the three TextView lookups
      // after it never run.
      BaseStatusBarBinding binding_titleLayout = BaseStatusBarBinding.bind(titleLayout);

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareContent;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ActivitySharePromotionLinkBinding((LinearLayout) rootView, divider1, ivIcon,
          ivShareImg, recyclerView, binding_titleLayout, tvShare, tvShareContent, tvShareTitle);
    }
    // id names the first failing lookup: with divider1, ivIcon and ivShareImg found but
    // recyclerView missing, the message carries recyclerView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
