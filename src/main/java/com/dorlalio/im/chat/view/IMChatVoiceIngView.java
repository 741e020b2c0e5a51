/*
 * A centered notice that starts hidden and is shown by onStart and hidden by onStop. It also
 * declares the callback through which the voice button reports each finished press. When a take is
 * dropped, that callback gets isSuccess false and a null sendObj.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.bean.IMChatSendObj;
import com.dorlalio.im.chat.R;

/**
 * The "recording" sign over the chat while a voice message is being recorded.
 */
public class IMChatVoiceIngView extends AppCompatTextView {

    public interface IMChatVoiceCallBackListener {
        void callBack(boolean isSuccess, IMChatSendObj sendObj);
    }

    public IMChatVoiceIngView(Context context) {
        this(context, null);
    }

    public IMChatVoiceIngView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.im_release_to_send);
        setVisibility(GONE);
    }

    public void onStart() {
        setVisibility(VISIBLE);
    }

    public void onStop() {
        setVisibility(GONE);
    }
}
