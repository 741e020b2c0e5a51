/*
 * Text label showing a connected or not-connected string for a boolean held in the view. It starts
 * not connected; setChecked updates the flag, the text and the text colour, and getChecked returns
 * the flag.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlalio.stores.R;

public class CheckTextView extends TextView {

    private boolean is_checked = false;
    private Context mContext;

    public CheckTextView(Context context) {
        super(context);
        init(context);
        // Kept for setChecked's colour lookup; init does not read this field, so assigning it
        // after init is harmless.
        this.mContext = context;
    }

    public CheckTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.mContext = context;
    }

    public CheckTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.mContext = context;
    }

    /**
     * Sets only the text, so the text colour stays whatever the layout gave it until setChecked is
     * first called.
     */
    private void init(Context mContext){
        if(is_checked){
        	this.setText(R.string.已连接);
        }else{
        	this.setText(R.string.未连接);
        }
    }

    public void setChecked(boolean checked){
        this.is_checked = checked;
        if(is_checked){
        	this.setText(R.string.已连接);
        	// Connected text uses the theme blue and disconnected text black, so the colour
        	// changes only through this method.
        	this.setTextColor(mContext.getResources().getColor(R.color.blu_theme));
        }else{
        	this.setText(R.string.未连接);
        	this.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
        }
    }

    public boolean getChecked(){
        return is_checked;
    }
}
