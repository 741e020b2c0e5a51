/*
 * Stand-in for Android-PickerView 3.x's time picker (com.bigkoo.pickerview, not served by any
 * registry): the same picker as the 4.x one, made from a Context and a Type and told through a
 * date-only listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public enum Type {
        ALL(true, true, true, true, true, false),
        HOURS_MINS(false, false, false, true, true, false);

        final boolean[] wheels;

        Type(boolean... wheels) {
            this.wheels = wheels;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public TimePickerView(Context context, Type type) {
        super(options(context, type));
    }

    private static PickerOptions options(Context context, Type type) {
        PickerOptions options = new PickerOptions(context);
        options.type = type.wheels;
        return options;
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        setDate(calendar);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mPickerOptions.timeSelectListener = listener == null ? null : (date, v) -> listener.onTimeSelect(date);
    }
}
