/*
 * Binds the date-part layout, a FrameLayout root holding title, start, end, cancel and confirm
 * TextViews and a plain View named datePartOther. The inflate methods create that tree and
 * delegate to bind. bind gathers the six children by id into final fields and fails with the id's
 * resource name if one is absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityDatePartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView datePartCancel;

  @NonNull
  public final TextView datePartConfirm;

  @NonNull
  public final TextView datePartEnd;

  /**
   * Typed as a plain View, so bind accepts any widget class under this id, with no cast to a
   * narrower type.
   */
  @NonNull
  public final View datePartOther;

  @NonNull
  public final TextView datePartStart;

  @NonNull
  public final TextView datePartTitle;

  private ActivityDatePartBinding(@NonNull FrameLayout rootView,
      @NonNull TextView datePartCancel, @NonNull TextView datePartConfirm,
      @NonNull TextView datePartEnd, @NonNull View datePartOther, @NonNull TextView datePartStart,
      @NonNull TextView datePartTitle) {
    this.rootView = rootView;
    this.datePartCancel = datePartCancel;
    this.datePartConfirm = datePartConfirm;
    this.datePartEnd = datePartEnd;
    this.datePartOther = datePartOther;
    this.datePartStart = datePartStart;
    this.datePartTitle = datePartTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is attached by hand below, so that
    // bind is handed the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_date_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order cancel, confirm, end, other, start, title. If datePartStart
   * and datePartTitle are both missing, the lookup for datePartStart fails first and the message
   * names it.
   */
  @NonNull
  public static ActivityDatePartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.datePartCancel;
      TextView datePartCancel = rootView.findViewById(id);
      if (datePartCancel == null) {
        break missingId;
      }

      id = R.id.datePartConfirm;
      TextView datePartConfirm = rootView.findViewById(id);
      if (datePartConfirm == null) {
        break missingId;
      }

      id = R.id.datePartEnd;
      TextView datePartEnd = rootView.findViewById(id);
      if (datePartEnd == null) {
        break missingId;
      }

      id = R.id.datePartOther;
      View datePartOther = rootView.findViewById(id);
      if (datePartOther == null) {
        break missingId;
      }

      id = R.id.datePartStart;
      TextView datePartStart = rootView.findViewById(id);
      if (datePartStart == null) {
        break missingId;
      }

      id = R.id.datePartTitle;
      TextView datePartTitle = rootView.findViewById(id);
      if (datePartTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view given to bind is not a FrameLayout.
      return new ActivityDatePartBinding((FrameLayout) rootView, datePartCancel, datePartConfirm,
          datePartEnd, datePartOther, datePartStart, datePartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
