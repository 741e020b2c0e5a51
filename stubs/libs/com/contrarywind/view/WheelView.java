/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served by any registry):
 * a vertical wheel of text items, the selected one in the middle; dragging moves the selection one
 * item per item height, optionally wrapping round (cyclic), and tells the selection listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private float lineSpacingMultiplier = 2.0f;
    private int visibleCount = 5;
    private String label;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> newItems) {
        items = newItems == null ? new ArrayList<String>() : newItems;
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return items.isEmpty() ? 0 : currentItem;
    }

    public void setCurrentItem(int index) {
        if (index >= 0 && index < items.size()) currentItem = index;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % items.size()) + items.size()) % items.size();
            else if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * h + offset;
            paint.setColor(i == 0 ? Color.rgb(0x2a, 0x2a, 0x2a) : Color.rgb(0xa8, 0xa8, 0xa8));
            String text = items.get(index);
            if (i == 0 && label != null) text = text + label;
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.rgb(0xd5, 0xd5, 0xd5));
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (offset >= h / 2 && step(-1)) offset -= h;
                while (offset <= -h / 2 && step(1)) offset += h;
                invalidate();
                return true;
            // Releasing the wheel here snaps it back at once, with no fling or settling animation,
            // and always reports the current item, even after a plain tap. The library's WheelView
            // keeps scrolling with inertia and eases to the nearest item before it reports one.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the selection by delta (±1); false at an end of a non-cyclic wheel. */
    private boolean step(int delta) {
        int next = currentItem + delta;
        if (cyclic) next = ((next % items.size()) + items.size()) % items.size();
        else if (next < 0 || next >= items.size()) return false;
        currentItem = next;
        return true;
    }
}
