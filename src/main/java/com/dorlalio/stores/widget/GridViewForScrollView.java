/*
 * Grid meant to sit inside a scroll container: it measures itself to full content height and
 * filters touches so moves are swallowed and a release over a different cell than the press does
 * no click. mPosition carries the pressed cell from ACTION_DOWN to ACTION_UP or ACTION_CANCEL.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class GridViewForScrollView extends GridView
{
    private int mPosition;

    public GridViewForScrollView(Context context) { super(context); }

    public GridViewForScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with a very large size lets the grid size to all its rows; shifting right by two
        // keeps the size within MeasureSpec's size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Remembers the cell under the finger so the release can be compared against it.
                mPosition = pointToPosition(x, y);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // Moves never reach GridView, so it cannot scroll internally.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                x = (int) ev.getX();
                y = (int) ev.getY();
                final int vc = pointToPosition(x, y);
                // A release over a different cell, or outside any cell, clears the pressed state
                // and is consumed, so no item click fires.
                if (vc != mPosition)
                {
                    setPressed(false);
                    invalidate();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
