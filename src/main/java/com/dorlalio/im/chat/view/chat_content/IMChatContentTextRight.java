/*
 * Right-side variant of the shared text message item; it supplies only its own layout resource,
 * and binding is left to IMChatContentTextBaseItem.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;

import com.dorlalio.im.chat.R;

/**
 * A text message on the right (the user's own side).
 */
public class IMChatContentTextRight extends IMChatContentTextBaseItem {

    public IMChatContentTextRight(Context context) {
        super(context);
    }

    public IMChatContentTextRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_text_right;
    }
}
