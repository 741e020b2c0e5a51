/*
 * Binds a delivery-time settings dialog with two time input fields, two tip text views, a help
 * text, a title and a confirm text. inflate loads the layout and passes the root to bind. bind
 * fetches the seven children in field order and throws naming the first one absent; otherwise it
 * builds the holder through the private constructor. Callers read the views from the public final
 * fields and get the root from getRoot.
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

public final class DialogDeliveryTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, and the lookup casts to that type. This id must therefore belong to an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText etLargerTime;

  @NonNull
  public final EditText etNormalTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLargerTip;

  @NonNull
  public final TextView tvMoreHelp;

  @NonNull
  public final TextView tvNormalTip;

  @NonNull
  public final TextView tvTitle;

  private DialogDeliveryTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLargerTime, @NonNull EditText etNormalTime, @NonNull TextView tvConfirm,
      @NonNull TextView tvLargerTip, @NonNull TextView tvMoreHelp, @NonNull TextView tvNormalTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLargerTime = etLargerTime;
    this.etNormalTime = etNormalTime;
    this.tvConfirm = tvConfirm;
    this.tvLargerTip = tvLargerTip;
    this.tvMoreHelp = tvMoreHelp;
    this.tvNormalTip = tvNormalTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryTimeSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Changing the order changes which id is
      // reported when several are absent, but not the result when all exist.
      id = R.id.etLargerTime;
      EditText etLargerTime = rootView.findViewById(id);
      if (etLargerTime == null) {
        break missingId;
      }

      id = R.id.etNormalTime;
      EditText etNormalTime = rootView.findViewById(id);
      if (etNormalTime == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLargerTip;
      TextView tvLargerTip = rootView.findViewById(id);
      if (tvLargerTip == null) {
        break missingId;
      }

      id = R.id.tvMoreHelp;
      TextView tvMoreHelp = rootView.findViewById(id);
      if (tvMoreHelp == null) {
        break missingId;
      }

      id = R.id.tvNormalTip;
      TextView tvNormalTip = rootView.findViewById(id);
      if (tvNormalTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeliveryTimeSettingBinding((LinearLayout) rootView, etLargerTime,
          etNormalTime, tvConfirm, tvLargerTip, tvMoreHelp, tvNormalTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null. id then holds that lookup's id, and
    // getResourceName gives its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
