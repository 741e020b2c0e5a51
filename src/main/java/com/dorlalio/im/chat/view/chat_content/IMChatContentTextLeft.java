/*
 * Left-side variant of the shared text message item; it supplies only its own layout resource, and
 * binding is left to IMChatContentTextBaseItem.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;

import com.dorlalio.im.chat.R;

/**
 * A text message on the left (the other side's side).
 */
public class IMChatContentTextLeft extends IMChatContentTextBaseItem {

    public IMChatContentTextLeft(Context context) {
        super(context);
    }

    public IMChatContentTextLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_text_left;
    }
}
