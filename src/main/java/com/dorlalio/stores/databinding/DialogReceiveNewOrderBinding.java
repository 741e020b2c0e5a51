/*
 * Gives typed access to the dialog_receive_new_order layout: a nested button bar bound as
 * LayoutCommonBtnBinding plus five TextViews, including a title, content, address, contact and
 * orderCompensate. inflate creates the view tree from the layout resource and passes its root to
 * bind, which resolves the six children in the same order as the fields and constructs the binding
 * only when none is missing. The object keeps no state beyond these final references, so each
 * instance stays tied to the single view tree it was bound to.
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

public final class DialogReceiveNewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding class, so the bar's own children are reached through it rather
   * than through this binding's root.
   */
  @NonNull
  public final LayoutCommonBtnBinding llBottom;

  @NonNull
  public final TextView orderCompensate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiveNewOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding llBottom, @NonNull TextView orderCompensate,
      @NonNull TextView tvAddress, @NonNull TextView tvContact, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.orderCompensate = orderCompensate;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it only decides whether addView is called
    // afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveNewOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The six lookups run in turn; with tvContact absent, for example, the first three succeed, id
    // is left at R.id.tvContact, and the message ends with that entry name.
    missingId: {
      id = R.id.llBottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      LayoutCommonBtnBinding binding_llBottom = LayoutCommonBtnBinding.bind(llBottom);

      id = R.id.orderCompensate;
      TextView orderCompensate = rootView.findViewById(id);
      if (orderCompensate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReceiveNewOrderBinding((LinearLayout) rootView, binding_llBottom,
          orderCompensate, tvAddress, tvContact, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
