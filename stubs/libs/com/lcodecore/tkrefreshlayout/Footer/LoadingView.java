/*
 * Stand-in for TwinklingRefreshLayout's load-more footer (com.lcodecore:tkrefreshlayout, not served
 * by any registry): a small spinning progress bar shown while more items load.
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        addView(bar, new LayoutParams(size, size, Gravity.CENTER));
        int pad = size / 4;
        setPadding(pad, pad, pad, pad);
    }
}
