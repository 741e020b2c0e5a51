/*
 * Stand-in for Android-PickerView 3.x's options picker (com.bigkoo.pickerview, not served by any
 * registry): the same picker as the 4.x one, made from a Context and told through a three-position
 * listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(new PickerOptions(context));
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mPickerOptions.optionsSelectListener = listener == null ? null
                : (o1, o2, o3, v) -> listener.onOptionsSelect(o1, o2, o3);
    }
}
