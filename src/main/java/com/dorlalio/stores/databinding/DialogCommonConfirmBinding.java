/*
 * Binds a confirmation dialog layout with a title layout, title and message text views, and a
 * shared confirm-button layout. inflate loads the layout and forwards its root to bind. bind
 * resolves the button area first and wraps it in LayoutCommonBtnBinding, then finds the message,
 * title and title layout, stopping at the first absent id and throwing with its resource name.
 * Instances exist only through bind, so every field is non-null.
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

public final class DialogCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final TextView commonConfirmMsg;

  @NonNull
  public final TextView commonConfirmTitle;

  /**
   * Looked up separately from commonConfirmTitle; bind checks only that each id is present, not
   * how the two views are nested.
   */
  @NonNull
  public final LinearLayout commonConfirmTitleLayout;

  private DialogCommonConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn, @NonNull TextView commonConfirmMsg,
      @NonNull TextView commonConfirmTitle,
      @NonNull LinearLayout commonConfirmTitleLayout) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.commonConfirmMsg = commonConfirmMsg;
    this.commonConfirmTitle = commonConfirmTitle;
    this.commonConfirmTitleLayout = commonConfirmTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. A failure inside
      // LayoutCommonBtnBinding.bind is therefore raised ahead of any check on the message or title
      // views.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.commonConfirmMsg;
      TextView commonConfirmMsg = rootView.findViewById(id);
      if (commonConfirmMsg == null) {
        break missingId;
      }

      id = R.id.commonConfirmTitle;
      TextView commonConfirmTitle = rootView.findViewById(id);
      if (commonConfirmTitle == null) {
        break missingId;
      }

      id = R.id.commonConfirmTitleLayout;
      LinearLayout commonConfirmTitleLayout = rootView.findViewById(id);
      if (commonConfirmTitleLayout == null) {
        break missingId;
      }

      return new DialogCommonConfirmBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          commonConfirmMsg, commonConfirmTitle, commonConfirmTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises a NullPointerException. For example, a layout lacking
    // commonConfirmMsg gives "Missing required view with ID: " followed by that id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
