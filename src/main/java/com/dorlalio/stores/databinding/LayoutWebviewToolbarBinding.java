/*
 * Holds typed references to a toolbar layout with a LinearLayout root: a back button, an
 * auto-sizing title, a close button and a share button. inflate loads the layout, optionally
 * attaches it, and hands the root to bind. bind resolves the four children by id in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomAutoSizeTextView;

/**
 * Generated from layout file layout_webview_toolbar.xml.
 */
public final class LayoutWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.common_back; the field name is that id converted to camel case.
   */
  @NonNull
  public final ImageView commonBack;

  /**
   * Found under R.id.common_tv_title and must be a CustomAutoSizeTextView, since the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final CustomAutoSizeTextView commonTvTitle;

  /**
   * Uses R.id.webViewClose, whose spelling differs in case from R.id.webviewShare below; the two
   * ids are matched exactly.
   */
  @NonNull
  public final ImageView webViewClose;

  @NonNull
  public final ImageView webviewShare;

  private LayoutWebviewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonBack, @NonNull CustomAutoSizeTextView commonTvTitle,
      @NonNull ImageView webViewClose, @NonNull ImageView webviewShare) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTvTitle = commonTvTitle;
    this.webViewClose = webViewClose;
    this.webviewShare = webviewShare;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the toolbar itself and not the parent.
    View root = inflater.inflate(R.layout.layout_webview_toolbar, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is back, title, close, share; the message names the first absent view in that
    // order.
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = rootView.findViewById(id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      CustomAutoSizeTextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      id = R.id.webViewClose;
      ImageView webViewClose = rootView.findViewById(id);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webviewShare;
      ImageView webviewShare = rootView.findViewById(id);
      if (webviewShare == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new LayoutWebviewToolbarBinding((LinearLayout) rootView, commonBack, commonTvTitle,
          webViewClose, webviewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
