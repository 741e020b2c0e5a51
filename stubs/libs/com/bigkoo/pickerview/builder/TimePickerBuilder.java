/*
 * Stand-in for Android-PickerView's time picker builder (com.bigkoo.pickerview, not served by any
 * registry): collects the settings and builds the picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    protected final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mPickerOptions.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mPickerOptions.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mPickerOptions.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mPickerOptions.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        mPickerOptions.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mPickerOptions.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mPickerOptions.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mPickerOptions.submitText = text;
        return this;
    }

    /** year, month, day, hours, minutes, seconds */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
