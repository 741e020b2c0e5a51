/*
 * Row for system tip messages, with no avatar, name or check box. It shows the text built by
 * IMChatBusinessHelper.getMessageContent from the message and the member list. For an invite
 * message in which the current user is the one invited, it appends a coloured, clickable link
 * unless the conversation's loadShareChatMessage is true. Tapping the link reports WHAT_LOAD_SHARE
 * with the row position through the base class callback.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.chat.IMChatBusinessHelper;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.helper.IMChatThemeHelper;

import java.util.List;

public class IMChatContentDefaultTips extends IMChatContentBaseItem {

    protected TextView mTvTipsValue;

    public IMChatContentDefaultTips(Context context) {
        super(context);
    }

    public IMChatContentDefaultTips(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentDefaultTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentDefaultTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_default_tips;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        // Found here because the base constructor inflates the body before this hook runs. The
        // field has no initializer, so this assignment is not overwritten afterwards.
        mTvTipsValue = findViewById(R.id.imChatContentItemDefaultTipsValue);
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int totalCount, int position) {
        List<IMUser> userList = getUserList();
        String chatContent = IMChatBusinessHelper.getMessageContent(getContext(), chatMessage, userList);

        // Empty content is set as it is, and no link or movement method is added.
        if (TextUtils.isEmpty(chatContent)) {
            mTvTipsValue.setText(chatContent);
            return;
        }

        SpannableStringBuilder stringBuffer = new SpannableStringBuilder(chatContent);

        // The link needs both conditions: an invite-type message and the current user being the
        // one invited.
        if (chatMessage.isInviteContentType() && chatMessage.isBeInvite()) {
            beInviteLoadShareMessage(chatMessage, stringBuffer, position);
        }

        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        mTvTipsValue.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTipsValue.setText(stringBuffer);
    }

    /**
     * Does nothing when there is no conversation or when loadShareChatMessage already returns
     * true.
     */
    private void beInviteLoadShareMessage(ChatMessage chatMessage, SpannableStringBuilder stringBuffer, int position) {
        ChatConversationBean chatConversationBean = getCurrentConversationDetail();
        if (chatConversationBean == null) {
            return;
        }

        if (chatConversationBean.loadShareChatMessage()) {
            return;
        }

        stringBuffer.append(getContext().getString(R.string.im_space));

        // The start is taken after the separator is appended, so only the link text is styled.
        // Example: 10 characters of content plus a one-character space gives a start of 11, and
        // the spans cover 11 up to 11 plus the link length.
        int start = stringBuffer.length();
        String loadTips = getContext().getString(R.string.im_invited_join_group_load_share);
        stringBuffer.append(loadTips);

        stringBuffer.setSpan(new ForegroundColorSpan(IMChatThemeHelper.getThemeTypeface(getContext())), start, start + loadTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_LOAD_SHARE, chatMessage, position);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default underline, leaving the colour from the ForegroundColorSpan
                // as the only marking.
                ds.setUnderlineText(false);
            }
        }, start, start + loadTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected boolean showHead() {
        return false;
    }

    /**
     * Tips are never checkable, so in check mode their check box is INVISIBLE.
     */
    @Override
    protected boolean isCanCheck() {
        return false;
    }
}
