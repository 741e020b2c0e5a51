/*
 * Binds the dialog_share layout, a LinearLayout root with a cancel TextView, a close ImageView and
 * the RecyclerView shareMenuContent. Either inflate overload inflates the layout and passes the
 * root to bind, which checks the three ids and returns a binding with non-null final fields.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final RecyclerView shareMenuContent;

  /**
   * Kept private, so an instance is obtained only through bind, either directly or via inflate.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel,
      @NonNull ImageView shareClose, @NonNull RecyclerView shareMenuContent) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareClose = shareClose;
    this.shareMenuContent = shareMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that place the root themselves, for example as a dialog's content view, since
    // nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.shareCancel;
      TextView shareCancel = rootView.findViewById(id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareClose;
      // Unlike the other two lookups, this one expects an ImageView; the view under this id must
      // be an ImageView or a subclass, or the assignment throws ClassCastException.
      ImageView shareClose = rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.shareMenuContent;
      RecyclerView shareMenuContent = rootView.findViewById(id);
      if (shareMenuContent == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, shareCancel, shareClose, shareMenuContent);
    }
    // A missing shareMenuContent, for example, gives <package>:id/shareMenuContent at the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
