/*
 * Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview, not served by any
 * registry): one to three wheels of items; with linkage the second wheel lists the entries that
 * belong to the first wheel's item. Items show IPickerViewData's text, else their toString().
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels;
    private List<? extends List<?>> secondItems;
    private boolean linkage;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initViews("options1", "options2", "options3");
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> {
                if (linkage) fillSecond(index);
            });
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    private void fillSecond(int first) {
        if (wheels[1] == null) return;
        List<?> items = secondItems != null && first < secondItems.size() ? secondItems.get(first) : null;
        wheels[1].setItems(texts(items));
        wheels[1].setCurrentItem(0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items, boolean linkage) {
        this.secondItems = options2Items;
        this.linkage = linkage;
        if (wheels[0] != null) wheels[0].setItems(texts(options1Items));
        if (wheels[1] != null) {
            wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            if (options2Items != null) {
                if (linkage) fillSecond(wheels[0] == null ? 0 : wheels[0].getCurrentItem());
                else wheels[1].setItems(texts(options2Items));
            }
        }
        if (wheels[2] != null) wheels[2].setVisibility(View.GONE);
    }

    public void setSelectOptions(int option1) {
        if (wheels[0] != null) wheels[0].setCurrentItem(option1);
        if (linkage) fillSecond(option1);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        boolean[] cyclic = {cyclic1, cyclic2, cyclic3};
        for (int i = 0; i < 3; i++) if (wheels[i] != null) wheels[i].setCyclic(cyclic[i]);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        int[] picked = new int[3];
        for (int i = 0; i < 3; i++) picked[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
        // The view argument is always null in this stub, whereas the library passes the view that
        // was clicked to confirm the choice.
        mPickerOptions.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
    }
}
