/*
 * List that measures itself to its full content height so it can be placed inside a scrolling
 * parent without its own scrolling.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView
{
    private int mPosition;

    public NoScrollListView(Context context) { super(context); }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public NoScrollListView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A huge AT_MOST height makes ListView measure every item; the right shift keeps the value
        // within MeasureSpec's size bits.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
