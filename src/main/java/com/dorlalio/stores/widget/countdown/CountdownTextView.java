/*
 * Counts up: each tick adds one second to the stored milliseconds and redraws them as hours,
 * minutes and seconds. start posts the tick on the view's queue and stop removes it. A detach
 * pauses the ticks, while running keeps them resuming on reattach.
 */
package com.dorlalio.stores.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows how long an order is past its deadline as HH:mm:ss; start() lets it count on each second.
 */
public class CountdownTextView extends AppCompatTextView {
    private long time;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time += 1000;
            updateView();
            postDelayed(this, 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The time past the deadline, in milliseconds. */
    public CountdownTextView setCountdownDeadineTime(long millis) {
        time = millis;
        return this;
    }

    public void updateView() {
        long seconds = time / 1000;
        // Hours do not wrap: 3,725,000 ms gives 01:02:05, and 90,000 s gives 25:00:00.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public void start() {
        // Stopping first keeps a repeated start from posting a second tick.
        stop();
        updateView();
        running = true;
        postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The count does not advance while the view is detached.
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            postDelayed(tick, 1000);
        }
    }
}
