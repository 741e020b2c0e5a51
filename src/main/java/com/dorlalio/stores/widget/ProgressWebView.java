/*
 * Adds a thin horizontal progress bar inside a JavaScript-enabled WebView and keeps it pinned to
 * the visible top edge while the page scrolls.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.dorlalio.stores.R;

public class ProgressWebView extends WebView {

   public  ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
      progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Absolute position: full width, 8 px tall, at x=2, y=2 inside the web view.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 2, 2));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Moves the bar to the current scroll offset so it stays at the top of the visible area, e.g.
     * scrolling to y=300 places it at y=300; the initial 2 px inset is lost after the first
     * scroll.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LayoutParams params = (LayoutParams) progressbar
                .getLayoutParams();
        params.x = l;
        params.y = t;
        progressbar.setLayoutParams(params);

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public void setProgressbar(ProgressBar progressbar) {
        this.progressbar = progressbar;
    }
}
