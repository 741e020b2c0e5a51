/*
 * Unit choice for a picker; getPickerViewText returns the unit string shown as each row's label.
 */
package com.dorlalio.stores.net.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class UnitBean implements IPickerViewData {

    /**
     * id : 1
     * unit : 份
     */

    public String id;
    public String unit;

    @Override
    public String getPickerViewText() {
       return unit;
    }
}
