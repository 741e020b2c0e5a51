/*
 * Draws the bar in the standard horizontal progress style, then writes the progress as a whole
 * percentage in black 12 sp text centred on it.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written on it.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates, and a zero max gives 0 instead of dividing by zero: progress
        // 37 of max 200 gives 3700 / 200 = 18.
        int percent = getMax() == 0 ? 0 : getProgress() * 100 / getMax();
        // Ascent is negative, so this baseline puts the middle of the text at the middle of the
        // view.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(percent + "%", getWidth() / 2f, y, paint);
    }
}
