/*
 * Stand-in for Android-PickerView's custom layout hook (com.bigkoo.pickerview, not served by any
 * registry): called with the app's own picker layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
