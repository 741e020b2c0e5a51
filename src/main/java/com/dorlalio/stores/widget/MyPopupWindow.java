package com.dorlalio.stores.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A drop-down list under the filter bar; a tap outside closes it.
 */
public class MyPopupWindow extends PopupWindow {
    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
