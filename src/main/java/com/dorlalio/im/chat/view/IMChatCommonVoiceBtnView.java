/*
 * Records a voice message for as long as the button is held. A press starts IMRecordManager on a
 * new file in the app's cache directory, shows the activity's IMChatVoiceIngView and swaps the
 * label. Release or cancel stops the recorder, restores the indicator and label, and decides
 * whether the take counts. The outcome goes to the listener set through
 * setIMChatVoiceCallBackListener, if one is set. The one recorder instance is reused for every
 * press.
 */
package com.dorlalio.im.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorlalio.im.bean.IMChatSendObj;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.recorder.IMRecordManager;
import com.dorlalio.im.utils.IMChatUtils;

import java.io.File;

/**
 * "Hold to talk": records while pressed and hands the file (type 2, with its length) to the
 * listener on release; a press under a second, or a release off the button, is dropped.
 */
public class IMChatCommonVoiceBtnView extends AppCompatTextView {

    /**
     * Null until set; a release is still processed without it, but nobody is told the result.
     */
    private IMChatVoiceIngView.IMChatVoiceCallBackListener mListener;
    private final IMRecordManager mRecordManager = new IMRecordManager();

    public IMChatCommonVoiceBtnView(Context context) {
        this(context, null);
    }

    public IMChatCommonVoiceBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.im_hold_to_talk);
    }

    public void setIMChatVoiceCallBackListener(IMChatVoiceIngView.IMChatVoiceCallBackListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The millisecond timestamp keeps file names apart between presses; the extension
                // comes from the recorder's default format.
                File file = new File(getContext().getCacheDir(), System.currentTimeMillis() + IMRecordManager.getDefaultVoiceFormat());
                mRecordManager.start(file);
                showIngView(true);
                setText(R.string.im_release_to_send);
                // Returning true claims the gesture, so this view also receives the matching UP or
                // CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The recorder is stopped first on both UP and CANCEL, so it does not keep running
                // once the finger leaves, even when the take is dropped.
                long duration = mRecordManager.stop();
                showIngView(false);
                setText(R.string.im_hold_to_talk);
                // A CANCEL never counts. An UP counts only inside the view's bounds, because the
                // event coordinates are local to the view. For example, on a 300×120 button an UP
                // at (310, 50) is outside and the recording is dropped.
                boolean inside = event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
                // With the 1000 threshold, a take of 999 fails and a take of 1000 passes.
                boolean success = inside && duration >= 1000 && mRecordManager.getFile() != null;
                IMChatSendObj sendObj = null;
                if (success) {
                    sendObj = new IMChatSendObj();
                    sendObj.type = 2;
                    sendObj.content = mRecordManager.getFile().getAbsolutePath();
                    sendObj.duration = duration;
                }
                if (mListener != null) {
                    // On failure the listener receives false with a null sendObj, so it must not
                    // read sendObj in that case.
                    mListener.callBack(success, sendObj);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Looks the indicator up by id in the hosting activity on every call. If the context has no
     * activity or the layout has no such view, recording still works without the indicator.
     */
    private void showIngView(boolean show) {
        Activity activity = IMChatUtils.getActivity(getContext());
        IMChatVoiceIngView ingView = activity == null ? null : activity.findViewById(R.id.imChatVoiceIngView);
        if (ingView != null) {
            if (show) {
                ingView.onStart();
            } else {
                ingView.onStop();
            }
        }
    }
}
