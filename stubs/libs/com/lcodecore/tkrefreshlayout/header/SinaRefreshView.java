/*
 * Stand-in for TwinklingRefreshLayout's arrow-and-text header (com.lcodecore:tkrefreshlayout, not
 * served by any registry): an arrow image beside a text that reads "pull down", "release" or
 * "refreshing" as the layout is pulled and refreshes.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {

    private final ImageView arrow;
    private final TextView text;
    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        arrow = new ImageView(context);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(arrow);
        addView(text);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setPullDownStr(String s) {
        pullDownStr = s;
        text.setText(s);
    }

    public void setReleaseRefreshStr(String s) {
        releaseRefreshStr = s;
    }

    public void setRefreshingStr(String s) {
        refreshingStr = s;
    }

    /** Called by the layout while it is pulled: fraction 1 or more means a release refreshes. */
    public void onPullingDown(float fraction) {
        arrow.setVisibility(View.VISIBLE);
        arrow.setRotation(fraction >= 1f ? 180f : 0f);
        text.setText(fraction >= 1f ? releaseRefreshStr : pullDownStr);
    }

    /** Called by the layout when the refresh starts. */
    public void startAnim() {
        arrow.setVisibility(View.GONE);
        text.setText(refreshingStr);
    }

    /** Called by the layout when the refresh ends. */
    public void reset() {
        arrow.setVisibility(View.VISIBLE);
        arrow.setRotation(0f);
        text.setText(pullDownStr);
    }
}
