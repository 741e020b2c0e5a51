/*
 * A text field that sends on the keyboard's action key and routes its three events through one
 * callback with an int code. The constructor sets the keyboard action to send. Text changes are
 * forwarded from a TextWatcher after each edit, and a touch down is forwarded before normal
 * editing handles it. notifyClick is the single exit and drops events while no callback is set.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The message input. Tells its listener: 1 send (the keyboard's send key), 2 the text changed
 * (with the text), 3 touched (menus close).
 */
public class IMChatInputView extends AppCompatEditText {

    public interface ChatInputViewOnClick {
        void onClick(int action, Object msg);
    }

    private ChatInputViewOnClick mChatInputViewOnClick;

    public IMChatInputView(Context context) {
        this(context, null);
    }

    public IMChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_SEND);
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // getText() is the field's own Editable, so a receiver that clears the field also
                // changes what it was given.
                notifyClick(1, getText());
                // Consuming the send action keeps the default editor action from running.
                return true;
            }
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, including text set in code, such as clearing the field
                // after a send.
                notifyClick(2, s);
            }
        });
    }

    public void setChatInputViewOnClick(ChatInputViewOnClick chatInputViewOnClick) {
        mChatInputViewOnClick = chatInputViewOnClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is reported, so one tap gives one event; super still runs so the
            // cursor and keyboard behave as usual.
            notifyClick(3, null);
        }
        return super.onTouchEvent(event);
    }

    private void notifyClick(int action, Object msg) {
        if (mChatInputViewOnClick != null) {
            mChatInputViewOnClick.onClick(action, msg);
        }
    }
}
