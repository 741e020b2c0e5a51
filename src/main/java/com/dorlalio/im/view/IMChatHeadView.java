/*
 * An AppCompatImageView whose display method passes the URL and fallback image to
 * IMChatUtils.displayHead, so it loads nothing until an image module is configured.
 */
package com.dorlalio.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorlalio.im.utils.IMChatUtils;

/**
 * A chat partner's round-less avatar, loaded through the app's image module.
 */
public class IMChatHeadView extends AppCompatImageView {

    public IMChatHeadView(Context context) {
        this(context, null);
    }

    public IMChatHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void display(String url, int defaultRes) {
        IMChatUtils.displayHead(this, url, defaultRes);
    }
}
