/*
 * Renders a Q&A answer card and collects feedback on it. afterInitView looks up the four text
 * views, themes three of them and wires the two feedback buttons. fillData then parses the message
 * content into mChatQABean, fills the title and content, and clears both buttons' selected state.
 * A tap reports the bound message and the bean from the latest fillData through onClickCallBack.
 * fillData depends on the views found in afterInitView.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatQABean;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;

/**
 * Card for a Q&A answer: the ChatQABean parsed from the message's JSON content, its title and
 * content, with two feedback buttons and no head.
 */
public class IMChatContentTipsCard extends IMChatContentBaseItem {

    /**
     * Found once in afterInitView and reused on every bind.
     */
    private TextView mTvTitle, mTvContent, mTvNoUse, mTvCanUse;

    /**
     * Set by each fillData and read by the click handlers, so a tap sends the bean of the current
     * bind.
     */
    private ChatQABean mChatQABean;

    public IMChatContentTipsCard(@NonNull Context context) {
        super(context);
    }

    public IMChatContentTipsCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentTipsCard(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentTipsCard(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_tips_card;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        mTvTitle = findViewById(R.id.imChatContentItemTipsCardTitle);
        mTvTitle.setTextColor(IMChatThemeHelper.getBlackThemeTypeface(getContext()));
        mTvContent = findViewById(R.id.imChatContentItemTipsCardContent);

        mTvNoUse = findViewById(R.id.imChatContentItemTipsCardNoUse);
        mTvNoUse.setTextColor(IMChatThemeHelper.getBlackThemeTypeface(getContext()));
        mTvNoUse.setOnClickListener(v -> {
            // As on the Q&A list, a button already selected ignores further taps.
            if (mTvNoUse.isSelected()) {
                return;
            }
            // Setting the selected state before the callback blocks a second report from a double
            // tap.
            mTvNoUse.setSelected(true);
            onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_QA_ITEM_NO_USE, mChatMessage, mChatQABean);
        });

        mTvCanUse = findViewById(R.id.imChatContentItemTipsCardCanUse);
        mTvCanUse.setTextColor(IMChatThemeHelper.getBlackThemeTypeface(getContext()));
        mTvCanUse.setOnClickListener(v -> {
            // Each button tracks only its own state, so selecting one leaves the other tappable
            // and both kinds of feedback can be sent for one card.
            if (mTvCanUse.isSelected()) {
                return;
            }
            mTvCanUse.setSelected(true);
            onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_QA_ITEM_CAN_USE, mChatMessage, mChatQABean);
        });
    }

    @Override
    protected boolean showHead() {
        return false;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        // The content is the answer's ChatQABean as JSON (IMChatBusinessHelper.buildQAAnswerChatMessage).
        mChatQABean = IMGsonHelper.getGson().fromJson(chatMessage.content, ChatQABean.class);
        mTvTitle.setText(mChatQABean.title);
        mTvContent.setText(mChatQABean.content);
        // Rows are recycled, so the selected state left by a previous message is cleared on every
        // bind; otherwise a fresh card would ignore taps.
        mTvNoUse.setSelected(false);
        mTvCanUse.setSelected(false);
    }
}
