/*
 * Stand-in for MultipleStatusView (com.classic.common, not served by any registry): a frame that
 * shows its content, or an empty or error view in its place; a tap on the empty or error view
 * calls the retry listener.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    private TextView emptyView;
    private TextView errorView;
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addStatusView("No data");
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = addStatusView("Loading failed, tap to retry");
        show(errorView);
    }

    /**
     * The empty and error views here are plain TextViews with fixed English text, built in code on
     * first use, whereas the library inflates its own layouts for these states.
     */
    private TextView addStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (onRetryClickListener != null) onRetryClickListener.onClick(v);
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == emptyView || child == errorView;
            child.setVisibility(statusView == null ? (isStatus ? GONE : VISIBLE)
                    : (child == statusView ? VISIBLE : GONE));
        }
    }
}
