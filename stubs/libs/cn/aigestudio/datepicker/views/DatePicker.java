/*
 * Stand-in for AigeStudio DatePicker (cn.aigestudio.datepicker, not served by any registry): a
 * month's calendar with previous/next arrows; tapping a day hands it to the listener as
 * "yyyy-MM-dd".
 */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private final TextView title;
    private final GridLayout days;
    private int year;
    private int month; // 1-12
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button prev = new Button(context);
        prev.setText("<");
        prev.setOnClickListener(v -> setDate(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> setDate(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        bar.addView(prev);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next);
        addView(bar);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the given month (1-12). */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(String.format(Locale.US, "%d-%02d", year, month));
        days.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) days.addView(new TextView(getContext()));
        int count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setText(String.valueOf(day));
            final String date = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onDatePicked(date);
            });
            days.addView(cell);
        }
    }

    /**
     * The mode is ignored in this stub, so the picker always hands each tapped day to the listener
     * as one date, whereas the library's picker applies the mode it is given.
     */
    public void setMode(DPMode mode) {
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }
}
