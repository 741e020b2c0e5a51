/*
 * A centred text view that shows the no-conversation string, padded 48 dp above and below, with dp
 * turned into pixels from the screen density.
 */
package com.dorlalio.im.conversation.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.chat.R;

public class IMConversationEmptyView extends AppCompatTextView {

    public IMConversationEmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.im_no_conversation);
        // The density converts dp to pixels, so density 3.0 gives 48 × 3 = 144 px; the int cast
        // drops any fraction.
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
