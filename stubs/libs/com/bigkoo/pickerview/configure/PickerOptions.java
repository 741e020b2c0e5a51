/*
 * Stand-in for Android-PickerView's settings (com.bigkoo.pickerview, not served by any registry):
 * what the builders collect and the picker views are made from.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public String title = "";
    public String cancelText = "Cancel";
    public String submitText = "OK";
    public int cancelColor = Color.rgb(0x05, 0x7d, 0xff);
    public int submitColor = Color.rgb(0x05, 0x7d, 0xff);
    public int titleBgColor = Color.rgb(0xf5, 0xf5, 0xf5);
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 2.0f;
    public int itemVisibleCount = 5;
    public boolean cancelable = true;
    public boolean centerLabel;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
