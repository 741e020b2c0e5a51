/*
 * Holds typed references to the root LinearLayout and two required children of the
 * activity_personal layout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and constructs the instance only when all of them are present, so
 * every public field is non-null once an instance is returned.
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
import com.dorlalio.stores.module.mine.view.PersonalInfoView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersonalInfoView infoView;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalInfoView infoView, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view. Attaching, when requested, happens next through addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out it still holds the missing view's
    // id. If infoView is found but tvSubmit is not, the exception names tvSubmit.
    missingId: {
      id = R.id.infoView;
      PersonalInfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPersonalBinding((LinearLayout) rootView, infoView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
