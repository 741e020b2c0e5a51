/*
 * Base for voice message bubbles whose subclasses supply the static and animated icons. fillData
 * sets the bubble width from the duration, shows the duration and the dot, and registers the view
 * with the adapter's voice controller. onAttachedToWindow registers it again. The controller can
 * call startPlayVoiceAnim and stopPlayVoiceAnim, which swap between the animation and the static
 * icon; stop works even if start never ran.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.utils.IMChatUtils;

public abstract class IMChatContentVoiceBaseItem extends IMChatContentBaseItem {

    public IMChatContentVoiceBaseItem(Context context) {
        super(context);
    }

    public IMChatContentVoiceBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentVoiceBaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentVoiceBaseItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * MaxWidth
     */
    private int mMaxWidth = IMChatUtils.dp2px(getContext(), 100); // 最大宽度
    /**
     * Bubble width for a zero-length message.
     */
    private int mDx = IMChatUtils.dp2px(getContext(), 80); // 基础值

    protected TextView mTvVoiceLength;
    protected ViewGroup mLlItemVoice;
    protected ImageView mAnimImage;
    private AnimationDrawable mAnimationDrawable;
    protected View mRedHot;

    public ViewGroup getVoiceLayout() {
        return mLlItemVoice;
    }

    @Override
    protected View getLongClickClickView() {
        return getVoiceLayout();
    }

    @Override
    protected boolean isCanWithdraw() {
        if (!super.isCanWithdraw()) {
            return false;
        }
        return true;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        mTvVoiceLength = findViewById(R.id.imChatContentItemVoiceLengthValue);
        mLlItemVoice = findViewById(R.id.imChatContentItemVoiceLayout);
        mAnimImage = findViewById(R.id.imChatContentItemVoiceImg);
        mAnimImage.setImageResource(getDefaultImage());

        mRedHot = findViewById(R.id.imChatContentItemVoiceRedDot);
        mRedHot.setVisibility(GONE);
    }

    @Override
    protected boolean isCanCheck() {
        return true;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        int videoOrVideoDuration = chatMessage.getVideoOrVideoDuration();
        // Width grows linearly with no cap: 30 s gives 80 + 50 = 130dp, 60 s gives 180dp, 120 s
        // gives 280dp.
        float x = (videoOrVideoDuration / 60.0f) * mMaxWidth;

        // The duration is followed by a double quote, e.g. 15".
        mTvVoiceLength.setText(videoOrVideoDuration + "\"");
        mLlItemVoice.getLayoutParams().width = (int) (mDx + x);

        updateRedHot();
        getIMChatContentAdapter().mPlayVoiceForAdapterController.init(this,
                chatMessage,
                position);


    }


    public abstract int getDefaultImage();

    public abstract int getAnimImage();

    public void startPlayVoiceAnim() {
        // The foreground image is cleared so the animation set as background is visible; the
        // background resource must be an AnimationDrawable, or the cast throws ClassCastException.
        mAnimImage.setImageResource(0);
        mAnimImage.setBackgroundResource(getAnimImage());
        mAnimationDrawable = (AnimationDrawable) mAnimImage.getBackground();
        mAnimationDrawable.start();
    }

    public void stopPlayVoiceAnim() {
        // Null when startPlayVoiceAnim has not run on this view.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        // Restores the static icon and clears the background so no animation frame stays behind
        // it.
        mAnimImage.setImageResource(getDefaultImage());
        mAnimImage.setBackgroundResource(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again with mChatMessage and getPosition() on each attach, so the controller is
        // bound to this view and its current message after it returns to the window.
        getIMChatContentAdapter().mPlayVoiceForAdapterController
                .init(this, mChatMessage, getPosition());
    }

    public void updateRedHot() {
        mRedHot.setVisibility(GONE);
        // The dot is reset to GONE first so a reused view does not keep it; it shows only for
        // messages not sent by self whose voiceIsNoPlay() returns false.
        if (!mChatMessage.isSendSelf()) {
            // 非自己的消息提醒
            boolean voiceIsNoPlay = mChatMessage.voiceIsNoPlay();
            if (!voiceIsNoPlay) {
                mRedHot.setVisibility(VISIBLE);
            }
        }
    }
}
