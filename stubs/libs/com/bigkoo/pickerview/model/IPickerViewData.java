/*
 * Stand-in for Android-PickerView's item text interface (com.bigkoo.pickerview, not served by any
 * registry): an item that names the text its wheel shows.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
