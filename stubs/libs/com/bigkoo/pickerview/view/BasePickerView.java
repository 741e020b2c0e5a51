/*
 * Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview, not served by any
 * registry): a bottom dialog holding the wheels, either the app's own layout (setLayoutRes; its
 * wheels are found by the ids the library names: options1-3, year, month, day, hour, min, second)
 * or a plain one made here with cancel, title and submit above the wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected Dialog dialog;
    private TextView titleView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
    }

    /** Makes the dialog and returns its wheels, one per id (null where the layout has none). */
    protected WheelView[] initViews(String... wheelIds) {
        WheelView[] wheels = new WheelView[wheelIds.length];
        View root;
        if (mPickerOptions.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, null, false);
            for (int i = 0; i < wheelIds.length; i++) {
                int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
                View found = id == 0 ? null : root.findViewById(id);
                wheels[i] = found instanceof WheelView ? (WheelView) found : null;
            }
            if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(root);
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(mPickerOptions.titleBgColor);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText(mPickerOptions.cancelText);
            cancel.setTextColor(mPickerOptions.cancelColor);
            cancel.setOnClickListener(v -> dismiss());
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(mPickerOptions.title);
            Button submit = new Button(context);
            submit.setText(mPickerOptions.submitText);
            submit.setTextColor(mPickerOptions.submitColor);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            box.addView(bar);
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < wheelIds.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            box.addView(row);
            root = box;
        }
        for (WheelView wheel : wheels) {
            if (wheel == null) continue;
            wheel.setTextSize(mPickerOptions.contentTextSize);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(mPickerOptions.itemVisibleCount);
        }
        // The picker here is always shown as a bottom Dialog, whereas the library by default
        // attaches the picker to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(mPickerOptions.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return wheels;
    }

    public void setTitle(String title) {
        mPickerOptions.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Hands the wheels' current selection to the listener. */
    public abstract void returnData();
}
