/*
 * Gives typed access to the activity_web_view layout: a web view, its progress bar and an included
 * toolbar. inflate builds the tree and hands its root to bind. bind resolves the three views in
 * order and stops at the first id that is missing. It wraps the toolbar's subtree in its own
 * LayoutWebviewToolbarBinding, so the toolbar's children are reached through that nested object.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.webview.view.DorlaLioWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DorlaLioWebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  /**
   * Holds the nested binding rather than the toolbar View itself; the toolbar view is available
   * through the nested binding's root.
   */
  @NonNull
  public final LayoutWebviewToolbarBinding webViewToolbar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull DorlaLioWebView webView,
      @NonNull ProgressBar webViewProgress, @NonNull LayoutWebviewToolbarBinding webViewToolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.webView;
      DorlaLioWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewProgress;
      ProgressBar webViewProgress = rootView.findViewById(id);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      // Looked up as a plain View because only the binding built from it is stored, and it is
      // checked for null before the nested bind uses it as a root.
      View webViewToolbar = rootView.findViewById(id);
      if (webViewToolbar == null) {
        break missingId;
      }
      // The toolbar's children are resolved by LayoutWebviewToolbarBinding.bind and not by the id
      // checks in this method.
      LayoutWebviewToolbarBinding binding_webViewToolbar = LayoutWebviewToolbarBinding.bind(webViewToolbar);

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityWebViewBinding((LinearLayout) rootView, webView, webViewProgress,
          binding_webViewToolbar);
    }
    // The message carries the resource name of the first missing view among the three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
