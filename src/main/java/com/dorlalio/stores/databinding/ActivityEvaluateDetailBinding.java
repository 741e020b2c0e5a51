/*
 * Binds the activity_evaluate_detail layout to typed fields for eleven child views: a reply
 * container and its edit field, a rounded image, a picture layout, a rating bar and six text
 * views. inflate creates the view tree and passes its root to bind. bind fetches each child by id
 * in a fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is final and set exactly once in the private constructor, so a
 * returned instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.MyRatingBar;
import com.dorlalio.stores.widget.PictureLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEvaluateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final PictureLayout pictureLayout;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private ActivityEvaluateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull EditText etReply,
      @NonNull RoundedImageView ivPicture, @NonNull PictureLayout pictureLayout,
      @NonNull MyRatingBar ratingBar, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.etReply = etReply;
    this.ivPicture = ivPicture;
    this.pictureLayout = pictureLayout;
    this.ratingBar = ratingBar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached. The caller must set it as content or add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root available for bind
    // in both cases. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in field order. Any null result breaks out of this block, skips the
    // constructor call and lands on the exception below.
    missingId: {
      id = R.id.clReply;
      ConstraintLayout clReply = (ConstraintLayout) rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.etReply;
      EditText etReply = (EditText) rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = (RoundedImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      PictureLayout pictureLayout = (PictureLayout) rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = (MyRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTips is checked last, so it is reported as missing only after all ten earlier views were
      // found.
      id = R.id.tvTips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned views. A view that exists under the
      // right id but has another type fails at its cast with ClassCastException, not at the null
      // checks.
      return new ActivityEvaluateDetailBinding((LinearLayout) rootView, clReply, etReply, ivPicture,
          pictureLayout, ratingBar, tvConfirm, tvContent, tvCount, tvName, tvTime, tvTips);
    }
    // For example, if ratingBar is absent, id holds R.id.ratingBar here, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
