/*
 * Binds a ConstraintLayout-rooted row to twelve child views: the nested container clReply, the
 * picture image, a PictureLayout, a MyRatingBar and eight TextViews. inflate builds the row from
 * its layout resource and passes the root to bind. bind resolves each child by id in field order
 * and stops at the first absent one. The constructor runs only after all twelve lookups succeed,
 * so no public field of a returned holder is null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.MyRatingBar;
import com.dorlalio.stores.widget.PictureLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerEvaluateManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested below the root and found by id like any child; only rootView,
   * not this one, is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * PictureLayout and MyRatingBar come from the project's widget package. findViewById's generic
   * return lets bind assign them without an explicit cast, but a view of another type under that
   * id fails the assignment with ClassCastException.
   */
  @NonNull
  public final PictureLayout pictureLayout;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetail;

  private ItemRecyclerEvaluateManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull RoundedImageView ivPicture,
      @NonNull PictureLayout pictureLayout, @NonNull MyRatingBar ratingBar,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvReply,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull TextView tvReplyTitle, @NonNull TextView tvTime, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.ivPicture = ivPicture;
    this.pictureLayout = pictureLayout;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyTitle = tvReplyTitle;
    this.tvTime = tvTime;
    this.tvViewDetail = tvViewDetail;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerEvaluateManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerEvaluateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only; the row is added to it afterwards and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_evaluate_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerEvaluateManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Twelve checks run in the order the fields are declared, and the first failure decides the
    // message: a row lacking both ratingBar and tvReply reports ratingBar, since tvReply is never
    // reached.
    missingId: {
      id = R.id.clReply;
      ConstraintLayout clReply = rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = rootView.findViewById(id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; clReply is a
      // different view even though it has the same type.
      return new ItemRecyclerEvaluateManageBinding((ConstraintLayout) rootView, clReply, ivPicture,
          pictureLayout, ratingBar, tvContent, tvName, tvReply, tvReplyContent, tvReplyTime,
          tvReplyTitle, tvTime, tvViewDetail);
    }
    // id still holds whichever lookup failed last before the break, so the message names exactly
    // one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
