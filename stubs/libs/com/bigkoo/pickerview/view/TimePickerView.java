/*
 * Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview, not served by any
 * registry): wheels for the parts of a date that the type turns on (year, month, day, hours,
 * minutes, seconds), starting at the given date; returnData hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    /**
     * Years start at 1970 in this stub, so earlier years cannot be picked, unlike the library,
     * whose default year range starts at 1900.
     */
    private static final int START_YEAR = 1970;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = initViews("year", "month", "day", "hour", "min", "second");
        fill(0, START_YEAR, END_YEAR, "%d");
        fill(1, 1, 12, "%02d");
        fill(3, 0, 23, "%02d");
        fill(4, 0, 59, "%02d");
        fill(5, 0, 59, "%02d");
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
        }
        WheelView.OnItemSelectedListener dayFitter = index -> fitDays();
        if (wheels[0] != null) wheels[0].setOnItemSelectedListener(dayFitter);
        if (wheels[1] != null) wheels[1].setOnItemSelectedListener(dayFitter);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private void fill(int wheel, int from, int to, String format) {
        if (wheels[wheel] == null) return;
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) items.add(String.format(Locale.US, format, v));
        wheels[wheel].setItems(items);
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + current(0), current(1), 1);
        int day = current(2);
        fill(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d");
        if (wheels[2] != null) wheels[2].setCurrentItem(Math.min(day, wheels[2].getItemsCount() - 1));
    }

    private int current(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getCurrentItem();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        if (wheels[0] != null) wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        if (wheels[1] != null) wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        fitDays();
        if (wheels[2] != null) wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        for (int i = 3; i < 6; i++) if (wheels[i] != null) wheels[i].setCurrentItem(date.get(FIELDS[i]));
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) if (wheel != null) wheel.setCyclic(cyclic);
    }

    /** The date the wheels show: parts whose wheel is off keep the start date's value. */
    protected java.util.Date getTime() {
        Calendar result = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || !mPickerOptions.type[i]) continue;
            int value = wheels[i].getCurrentItem();
            if (i == 0) value += START_YEAR;
            if (i == 2) value += 1;
            result.set(FIELDS[i], value);
        }
        return result.getTime();
    }

    @Override
    public void returnData() {
        // The view argument is always null here, whereas the library passes the view that was
        // clicked.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
    }
}
