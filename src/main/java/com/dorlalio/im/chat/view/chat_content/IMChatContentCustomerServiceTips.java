/*
 * Builds the text of a tip row from a message. Content types
 * MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS and MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2 get a fixed
 * string, and any other type gets the message's derived text. The text is followed by a space and
 * a highlighted contact link. Tapping the link reports WHAT_CONTACT_CUSTOMER_SERVICE with the
 * bound message through the base item's onClickCallBack. mTvTipsValue is inherited from
 * IMChatContentDefaultTips, and only fillData is overridden.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.IMChatBusinessHelper;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.helper.IMChatThemeHelper;

/**
 * Tip row that offers to contact customer service: after an unanswered question (content_type
 * 101), after an answer or an unhelpful Q&A list (102), or when a service chat hangs up.
 */
public class IMChatContentCustomerServiceTips extends IMChatContentDefaultTips {

    public IMChatContentCustomerServiceTips(Context context) {
        super(context);
    }

    public IMChatContentCustomerServiceTips(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentCustomerServiceTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentCustomerServiceTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int totalCount, int position) {
        String tips;
        // Two tip types get fixed wording. Any other type falls back to the text
        // IMChatBusinessHelper derives from the message and the chat's user list.
        if (chatMessage.content_type == IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS) {
            tips = getContext().getString(R.string.im_qa_no_answer_tips);
        } else if (chatMessage.content_type == IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2) {
            tips = getContext().getString(R.string.im_qa_not_solved_tips);
        } else {
            tips = IMChatBusinessHelper.getMessageContent(getContext(), chatMessage, getUserList());
        }

        SpannableStringBuilder stringBuffer = new SpannableStringBuilder(tips);
        stringBuffer.append(getContext().getString(R.string.im_space));

        // start is taken after the space, so the color and click spans cover the link text only.
        // If the tip has 20 characters and the space is one, start is 21, and a 4-character link
        // spans 21 to 25.
        int start = stringBuffer.length();
        String contactTips = getContext().getString(R.string.im_contact_customer_service);
        stringBuffer.append(contactTips);

        // Both spans cover the same range with exclusive ends, so text appended after it would not
        // inherit them.
        stringBuffer.setSpan(new ForegroundColorSpan(IMChatThemeHelper.getThemeTypeface(getContext())), start, start + contactTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // chatMessage comes from this bind. A rebind builds a new span and replaces the
                // text, so a tap reports the message currently shown.
                onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_CONTACT_CUSTOMER_SERVICE, chatMessage, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline while keeping the theme color set by the span
                // above.
                ds.setUnderlineText(false);
            }
        }, start, start + contactTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps in a TextView only with a link movement method.
        mTvTipsValue.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTipsValue.setText(stringBuffer);
    }
}
