/*
 * Binds the editContent EditText and the leftTitle TextView of view_set_common_input under a
 * LinearLayout root. inflate creates a separate root that is added to the parent only on request,
 * and bind finds both children in order before casting the root.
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

public final class ViewSetCommonInputBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView leftTitle;

  private ViewSetCommonInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull TextView leftTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off, so the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the root take parent's layout parameters
    // without being added yet.
    View root = inflater.inflate(R.layout.view_set_common_input, parent, false);
    // A null parent combined with true fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetCommonInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup breaks out with id still set to its ID, so at most one missing
      // view is reported.
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      // A root of another type passes both lookups but then fails this cast with
      // ClassCastException.
      return new ViewSetCommonInputBinding((LinearLayout) rootView, editContent, leftTitle);
    }
    // Builds the message from the resource name, not from the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
