/*
 * Gives typed access to seven children of the view_input_item layout under a LinearLayout root: an
 * EditText, three image views, a Space and two text views. Construction always goes through bind,
 * reached directly or via either inflate overload, and bind fails fast with the resource name of
 * the first missing child instead of leaving any field null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView plaintext;

  /**
   * Space is an android.widget view that takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvCode;

  /**
   * Private; bind supplies all seven references after checking each one.
   */
  private ViewInputItemBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull ImageView ivClear, @NonNull ImageView leftImage, @NonNull ImageView plaintext,
      @NonNull Space space, @NonNull TextView tvCaptcha, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.ivClear = ivClear;
    this.leftImage = leftImage;
    this.plaintext = plaintext;
    this.space = space;
    this.tvCaptcha = tvCaptcha;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree the caller must
    // add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the addView step below attaches only on
    // request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order and id tracks the current one, so a tree missing both space and
    // tvCode reports only space, the first reached.
    missingId: {
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.plaintext;
      ImageView plaintext = rootView.findViewById(id);
      if (plaintext == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      return new ViewInputItemBinding((LinearLayout) rootView, editContent, ivClear, leftImage,
          plaintext, space, tvCaptcha, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
