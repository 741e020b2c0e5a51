/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry):
 * a frame around one content view (a list) that refreshes when pulled down at the top, loads more
 * when pulled up at the bottom or, with auto load-more, when the list scrolls to its end, and tells
 * its RefreshListenerAdapter; the header and footer show until finishRefreshing/finishLoadmore.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {

    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final float pullThreshold;
    private float downY;
    private int pullMode; // 0 none, 1 pulling down, -1 pulling up

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContentView();
            if (autoLoadMore && enableLoadmore && !refreshing && !loadingMore && content != null
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setBottomView(View bottom) {
        if (bottomView != null) removeView(bottomView);
        bottomView = bottom;
        bottom.setVisibility(GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** Shows the header and asks the listener to refresh, as a pull past the threshold does. */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            if (headerView instanceof SinaRefreshView) ((SinaRefreshView) headerView).startAnim();
        }
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
            if (headerView instanceof SinaRefreshView) ((SinaRefreshView) headerView).reset();
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) bottomView.setVisibility(GONE);
    }

    private void startLoadMore() {
        if (loadingMore) return;
        loadingMore = true;
        if (bottomView != null) bottomView.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }

    /** The first child that is neither the header nor the footer: the list the layout wraps. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) return child;
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Which pull a vertical move of dy starts here, if any. */
    private int pullFor(float dy) {
        View content = getContentView();
        if (refreshing || loadingMore) return 0;
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullMode = pullFor(ev.getY() - downY);
                return pullMode != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == 0) pullMode = pullFor(dy);
                // Pulling down here only makes the header visible over the top of the content and
                // updates its text; the content itself never moves. The library instead slides the
                // content down with the finger, reveals the header in the gap and animates both
                // back afterwards.
                if (pullMode == 1 && headerView != null) {
                    headerView.setVisibility(VISIBLE);
                    if (headerView instanceof SinaRefreshView) {
                        ((SinaRefreshView) headerView).onPullingDown(dy / pullThreshold);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = pullMode;
                pullMode = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode == 1) {
                    // A release short of the threshold hides the header at once, and a pull up
                    // shows no footer until a long enough release starts loading. In the library,
                    // both the header and the footer follow the drag and animate back.
                    if (released && dy >= pullThreshold) startRefresh();
                    else finishRefreshing();
                } else if (mode == -1 && released && -dy >= pullThreshold) {
                    startLoadMore();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
