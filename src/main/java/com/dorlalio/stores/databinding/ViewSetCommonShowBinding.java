/*
 * Binds editContent and leftTitle of view_set_common_show, an EditText and a TextView under a
 * LinearLayout root. inflate makes a root that stays detached unless attaching is requested, then
 * bind resolves both children by ID and casts the root.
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

public final class ViewSetCommonShowBinding implements ViewBinding {
  /**
   * Stored as LinearLayout, so callers get that type from getRoot with no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView leftTitle;

  private ViewSetCommonShowBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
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
  public static ViewSetCommonShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and remains outside any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetCommonShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so this call never adds the root itself; the flag below
    // decides that.
    View root = inflater.inflate(R.layout.view_set_common_show, parent, false);
    // If this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetCommonShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows each lookup, so a missing editContent is reported before leftTitle is ever
      // searched for.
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

      // Reached only when both children exist, and it throws ClassCastException if the root is not
      // a LinearLayout.
      return new ViewSetCommonShowBinding((LinearLayout) rootView, editContent, leftTitle);
    }
    // The resource name of the missing ID gives a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
