/*
 * Gives typed access to seven children of the view_language_bottom layout under a ConstraintLayout
 * root: a RelativeLayout, three image views, two plain views and a text view. The inflate
 * overloads create the tree and call bind, which resolves each child by id in field order and
 * constructs the object only when all seven exist, throwing with the missing id's resource name
 * otherwise.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewLanguageBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivCn;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivKm;

  /**
   * lineLeft and rightLeft are typed only as View, so any view class in the layout satisfies the
   * lookup for these ids.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View rightLeft;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private; every argument has passed a null check in bind before reaching here.
   */
  private ViewLanguageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivCn, @NonNull ImageView ivEn,
      @NonNull ImageView ivKm, @NonNull View lineLeft, @NonNull View rightLeft,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCn = ivCn;
    this.ivEn = ivEn;
    this.ivKm = ivKm;
    this.lineLeft = lineLeft;
    this.rightLeft = rightLeft;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call; parent only contributes layout params, and addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_language_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBottomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each findViewById, so the break exits with the failing one; if ivKm is
    // absent, contentLayout, ivCn and ivEn are found first and the message names ivKm.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCn;
      ImageView ivCn = rootView.findViewById(id);
      if (ivCn == null) {
        break missingId;
      }

      id = R.id.ivEn;
      ImageView ivEn = rootView.findViewById(id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.ivKm;
      ImageView ivKm = rootView.findViewById(id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.rightLeft;
      View rightLeft = rootView.findViewById(id);
      if (rightLeft == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ViewLanguageBottomBinding((ConstraintLayout) rootView, contentLayout, ivCn, ivEn,
          ivKm, lineLeft, rightLeft, tvLanguage);
    }
    // Resolves the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
