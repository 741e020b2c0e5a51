/*
 * Binds the activity_reply_urge_order layout: a LinearLayout root with five required children,
 * including an EditText and a CommonTagsView. inflate creates the view tree and passes it to bind.
 * bind looks up each ID in order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first missing ID.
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
import com.dorlalio.stores.widget.CommonTagsView;

public final class ActivityReplyUrgeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView replyUrgeInputTips;

  /**
   * Typed as EditText, so bind fails with a ClassCastException rather than a missing-ID error if
   * the view under this ID is of some other class.
   */
  @NonNull
  public final EditText replyUrgeInputTxt;

  @NonNull
  public final TextView replyUrgeSubmit;

  @NonNull
  public final CommonTagsView tagsView;

  private ActivityReplyUrgeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView replyUrgeInputTips,
      @NonNull EditText replyUrgeInputTxt, @NonNull TextView replyUrgeSubmit,
      @NonNull CommonTagsView tagsView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.replyUrgeInputTips = replyUrgeInputTips;
    this.replyUrgeInputTxt = replyUrgeInputTxt;
    this.replyUrgeSubmit = replyUrgeSubmit;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyUrgeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyUrgeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reply_urge_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyUrgeOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.replyUrgeInputTips;
      TextView replyUrgeInputTips = rootView.findViewById(id);
      if (replyUrgeInputTips == null) {
        break missingId;
      }

      id = R.id.replyUrgeInputTxt;
      EditText replyUrgeInputTxt = rootView.findViewById(id);
      if (replyUrgeInputTxt == null) {
        break missingId;
      }

      id = R.id.replyUrgeSubmit;
      TextView replyUrgeSubmit = rootView.findViewById(id);
      if (replyUrgeSubmit == null) {
        break missingId;
      }

      id = R.id.tagsView;
      CommonTagsView tagsView = rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      return new ActivityReplyUrgeOrderBinding((LinearLayout) rootView, llContent,
          replyUrgeInputTips, replyUrgeInputTxt, replyUrgeSubmit, tagsView);
    }
    // Converts the failing ID to its resource name for the exception message; for example, the
    // message ends in id/tagsView when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
