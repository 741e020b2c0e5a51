/*
 * Edit text with a clear icon at its right end that appears only while it has focus and holds
 * text. The view registers itself as its own touch, focus and text listener; the public setters
 * instead store outside listeners, which run after the view's own handling. A release on the
 * visible icon's area clears the text and error.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.Utils;

public class ClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearTextIcon;
    private OnFocusChangeListener mOnFocusChangeListener;
    private OnTouchListener mOnTouchListener;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        // Tinted with the hint colour and given fixed 20dp bounds, which setCompoundDrawables
        // needs because it does not size the drawable.
        Drawable iconPressedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.mipmap.btn_reset));
        DrawableCompat.setTint(iconPressedDrawable, getCurrentHintTextColor());
        mClearTextIcon = iconPressedDrawable;
        mClearTextIcon.setBounds(0, 0, Utils.dipToPx(mContext,20), Utils.dipToPx(mContext,20));

        setClearIconVisible(false);
        // super is called because this class's overrides only store the listener and would not
        // register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.mOnFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.mOnTouchListener = l;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon shows only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (mOnFocusChangeListener != null) mOnFocusChangeListener.onFocusChange(view, hasFocus);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // The hit area runs from the right edge, less right padding and the icon's intrinsic
        // width, to the end of the view; every event in it is consumed while the icon is visible.
        if (mClearTextIcon.isVisible() && x > getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Clearing only on ACTION_UP means a press that lands on the icon but is not
                // released there does not erase the text.
                setError(null);
                setText("");
            }
            return true;
        }
        // Touches outside the icon go only to the stored listener; without one, false is returned.
        return mOnTouchListener != null && mOnTouchListener.onTouch(v, event);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused does not show the icon; focus gain rechecks it.
        if (isFocused()) setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setClearIconVisible(boolean visible) {
        // Records visibility on the drawable itself, since onTouch reads isVisible to decide hits.
        mClearTextIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? mClearTextIcon : null, compoundDrawables[3]);
    }
}
