/*
 * A RoundedImageView set to oval in both constructors, so its picture is clipped to an oval, which
 * is a circle when the view is square.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A round picture (shop logo, customer photo).
 */
public class RoundImageView extends RoundedImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
