/*
 * Shows the translate_text of a bound message, and content arrives only through updateTextValue. A
 * null message, a null text or an empty text clears the view and hides it.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.bean.ChatMessage;

/**
 * A message's translation under its text; hidden while there is none.
 */
public class IMChatTranslateView extends AppCompatTextView {

    public IMChatTranslateView(Context context) {
        this(context, null);
    }

    public IMChatTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextValue(ChatMessage chatMessage) {
        String text = chatMessage == null ? null : chatMessage.translate_text;
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
