/*
 * A centred text view that shows the no-more string, padded 16 dp above and below, with dp turned
 * into pixels from the screen density.
 */
package com.dorlalio.im.conversation.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.chat.R;

public class IMConversationFooterView extends AppCompatTextView {

    public IMConversationFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.im_no_more);
        // At density 2.75, 16 × 2.75 = 44 px; at 1.5 it gives 24, and the int cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
