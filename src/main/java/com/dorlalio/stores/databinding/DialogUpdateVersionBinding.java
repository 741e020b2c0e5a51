/*
 * Gives typed, non-null access to the dialog_update_version layout: a version label, a message,
 * confirm and skip labels, and two divider views. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by ID and hands them all to the private constructor,
 * so a finished binding never holds a null field. If a child is missing, no binding is built and a
 * NullPointerException names that child's ID.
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

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView updateVersionConfirm;

  @NonNull
  public final View updateVersionLine;

  @NonNull
  public final View updateVersionLine2;

  @NonNull
  public final TextView updateVersionMsg;

  @NonNull
  public final TextView updateVersionSkip;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView updateVersionConfirm, @NonNull View updateVersionLine,
      @NonNull View updateVersionLine2, @NonNull TextView updateVersionMsg,
      @NonNull TextView updateVersionSkip) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.updateVersionConfirm = updateVersionConfirm;
    this.updateVersionLine = updateVersionLine;
    this.updateVersionLine2 = updateVersionLine2;
    this.updateVersionMsg = updateVersionMsg;
    this.updateVersionSkip = updateVersionSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through addView below, so parent must be non-null whenever attachToParent is
    // true, or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Children are checked in the order listed. The first null breaks out with id still holding
    // its ID. If tvVersion exists but updateVersionConfirm does not, the error names
    // updateVersionConfirm, and the last four are never looked up.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.updateVersionConfirm;
      TextView updateVersionConfirm = rootView.findViewById(id);
      if (updateVersionConfirm == null) {
        break missingId;
      }

      id = R.id.updateVersionLine;
      View updateVersionLine = rootView.findViewById(id);
      if (updateVersionLine == null) {
        break missingId;
      }

      id = R.id.updateVersionLine2;
      View updateVersionLine2 = rootView.findViewById(id);
      if (updateVersionLine2 == null) {
        break missingId;
      }

      id = R.id.updateVersionMsg;
      TextView updateVersionMsg = rootView.findViewById(id);
      if (updateVersionMsg == null) {
        break missingId;
      }

      id = R.id.updateVersionSkip;
      TextView updateVersionSkip = rootView.findViewById(id);
      if (updateVersionSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, tvVersion,
          updateVersionConfirm, updateVersionLine, updateVersionLine2, updateVersionMsg,
          updateVersionSkip);
    }
    // The name comes out as package:type/entry, for example "com.dorlalio.stores:id/tvVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
