/*
 * Stand-in for XuDaojie's MultiStateView (me.xdj.view, not served by any registry): a frame that
 * shows its content, or a loading, empty or error view in its place. The state views are made the
 * first time their state is shown and handed to the OnInflateListener then; the error view holds a
 * retry button with the app's id "button", the empty view an image "icon" and a text "title".
 */
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its own children in the content state; for any other state it builds a loading, empty or
 * error view in code the first time that state is set. After that the view is reused, passed once
 * to the OnInflateListener, and shown in place of the content.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 10001;
    public static final int VIEW_STATE_LOADING = 10002;
    public static final int VIEW_STATE_EMPTY = 10003;
    public static final int VIEW_STATE_ERROR = 10004;

    public interface OnInflateListener {
        void onInflate(int viewState, View view);
    }

    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnInflateListener onInflateListener;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        View shown = null;
        if (state != VIEW_STATE_CONTENT) {
            shown = stateViews.get(state);
            if (shown == null) {
                shown = makeStateView(state);
                stateViews.put(state, shown);
                addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (onInflateListener != null) onInflateListener.onInflate(state, shown);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            child.setVisibility(isStateView ? (child == shown ? VISIBLE : GONE)
                    : (state == VIEW_STATE_CONTENT ? VISIBLE : GONE));
        }
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private View makeStateView(int state) {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setClickable(true);
        if (state == VIEW_STATE_LOADING) {
            box.addView(new ProgressBar(context));
            return box;
        }
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        if (state == VIEW_STATE_ERROR) {
            title.setText("Loading failed");
            box.addView(title);
            Button retry = new Button(context);
            retry.setId(appId("button"));
            retry.setText("Retry");
            box.addView(retry);
        } else {
            ImageView icon = new ImageView(context);
            icon.setId(appId("icon"));
            icon.setImageResource(android.R.drawable.ic_menu_info_details);
            box.addView(icon);
            title.setId(appId("title"));
            title.setText("No data");
            box.addView(title);
        }
        return box;
    }
}
