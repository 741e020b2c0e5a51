/*
 * A centered label that starts hidden and changes only through update. A positive queue count
 * shows it with that number in the im_in_line text; zero or a negative count hides it.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.chat.R;

/**
 * The queue sign of a customer-service chat: shown while others are ahead.
 */
public class IMChatLineUpView extends AppCompatTextView {

    public IMChatLineUpView(Context context) {
        this(context, null);
    }

    public IMChatLineUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /**
     * For example, update(3) formats the string with 3 and shows it, while update(0) hides the
     * label but leaves the old text in place.
     */
    public void update(int lineUpNum) {
        if (lineUpNum > 0) {
            setText(getContext().getString(R.string.im_in_line, lineUpNum));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
