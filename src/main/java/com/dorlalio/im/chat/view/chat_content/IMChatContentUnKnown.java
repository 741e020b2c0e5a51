/*
 * Placeholder chat item with no head that also returns false from isCanCheck. Its first text view
 * is looked up but never set here, so it shows whatever its layout defines. The second text view
 * is hidden at init and on every bind. Only outside release builds does fillData fill it with the
 * message's toString and show it, as a debug aid.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMDataManager;

public class IMChatContentUnKnown extends IMChatContentBaseItem {

    public IMChatContentUnKnown(@NonNull Context context) {
        super(context);
    }

    public IMChatContentUnKnown(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentUnKnown(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentUnKnown(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected TextView mTvTipsValue;
    protected TextView mTvTipsValue2;

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_unknown;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mTvTipsValue = findViewById(R.id.imChatContentItemUnKnownValue);
        mTvTipsValue2 = findViewById(R.id.imChatContentItemUnKnownValue2);
        // Hidden from the start; only fillData shows it, and only when IMDataManager.isRelease()
        // is false.
        mTvTipsValue2.setVisibility(GONE);
    }

    @Override
    protected boolean isCanCheck() {
        return false;
    }

    @Override
    protected boolean showHead() {
        return false;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        mTvTipsValue2.setVisibility(GONE);

        if (!IMDataManager.isRelease()) {
            // 测试环境下才展示
            String value = chatMessage.toString();
            // The new text is appended to what the view already holds, so each bind of the same
            // view adds another line: after two binds it reads "\n<first>\n<second>".
            value = mTvTipsValue2.getText().toString() + "\n" + value;
            mTvTipsValue2.setText(value);
            mTvTipsValue2.setVisibility(VISIBLE);
        }
    }
}
