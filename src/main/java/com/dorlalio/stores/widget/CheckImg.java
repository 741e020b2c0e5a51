/*
 * Image toggle that shows an "on" or "off" switch icon for a boolean kept in the view itself. It
 * always starts off; setChecked stores the flag and swaps the icon, and getChecked reports it.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dorlalio.stores.R;

public class CheckImg extends ImageView {

    private boolean is_checked = false;

    public CheckImg(Context context) {
        super(context);
        init(context);
    }

    public CheckImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the super constructor while is_checked is still false, so it always shows the off
     * icon.
     */
    private void init(Context mContext){
        if(is_checked){
        	this.setImageResource(R.mipmap.ic_switch_on);
        }else{
        	this.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    /**
     * Stores the state before picking the icon, so getChecked matches what is shown.
     */
    public void setChecked(boolean checked){
        this.is_checked = checked;
        if(is_checked){
        	this.setImageResource(R.mipmap.ic_switch_on);
        }else{
        	this.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    public boolean getChecked(){
        return is_checked;
    }
}
