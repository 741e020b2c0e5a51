/*
 * Draws a solid band of a set height under every row of a RecyclerView. The Builder turns a
 * dimension and a colour resource into pixels and a colour int, build() passes them to the private
 * constructor, getItemOffsets reserves the space below each row and onDraw paints into it.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured gap of the given height under each row of a vertical list.
 */
public class DividerListItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    /**
     * Private, so instances come only from Builder.
     */
    private DividerListItemDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every child, the last one included, gets the extra bottom space.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so rows scrolled off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the reserved gap from the child's bottom edge down by height, between the
            // list's left and right padding.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Both stay 0 when not set: no gap, and a fully transparent colour.
         */
        private int height;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Height from a dimension resource. */
        public Builder setHeight(int dimenRes) {
            // The dimension is rounded to whole pixels.
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            // Resolves the colour now, against the builder's context.
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerListItemDecoration build() {
            return new DividerListItemDecoration(height, color);
        }
    }
}
