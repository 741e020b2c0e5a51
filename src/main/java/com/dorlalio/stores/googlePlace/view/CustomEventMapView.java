/*
 * A MapView subclass whose two constructors let it be created in code or inflated from a layout
 * with XML attributes.
 */
package com.dorlalio.stores.googlePlace.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The place picker's Google map.
 */
public class CustomEventMapView extends MapView {
    public CustomEventMapView(Context context) {
        super(context);
    }

    public CustomEventMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
