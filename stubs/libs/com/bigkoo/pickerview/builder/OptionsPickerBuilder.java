/*
 * Stand-in for Android-PickerView's options picker builder (com.bigkoo.pickerview, not served by
 * any registry): collects the settings and builds the picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    protected final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mPickerOptions.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mPickerOptions.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mPickerOptions.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mPickerOptions.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        mPickerOptions.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mPickerOptions.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mPickerOptions.submitText = text;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
